/*
 * Retrofit endpoints for the signed-in user's profile, password, favorites, push preferences,
 * match votes, device tokens and forum posts. Nearly all default the AuthorizationType tag to
 * ACCESS_TOKEN; flagPost defaults to NONE. Paths that begin with "/" resolve against the host root
 * and drop any path in the base URL, while the others are appended to it. Most methods return an
 * Rx Single or Observable that sends nothing until subscribed. The fetch and save calls for
 * favorites also have suspend twins that return the body or throw.
 */
package dk.zenmero.networking.retrofit.apis

import dk.zenmero.networking.ApiResponse
import dk.zenmero.networking.CommentRequestDTO
import dk.zenmero.networking.CommentResponseDTO
import dk.zenmero.networking.FlagCommentRequestDTO
import dk.zenmero.networking.LogoutRequestDTO
import dk.zenmero.networking.MatchPushPreferenceDTO
import dk.zenmero.networking.MatchVoteRequestDTO
import dk.zenmero.networking.MatchVoteResponseDTO
import dk.zenmero.networking.PatchFavoriteRequestDTO
import dk.zenmero.networking.PatchFavoriteResponseDTO
import dk.zenmero.networking.PatchPasswordRequestDTO
import dk.zenmero.networking.PatchUserResponseDTO
import dk.zenmero.networking.ProfileResponseDTO
import dk.zenmero.networking.SaveFavoritesRequestDTO
import dk.zenmero.networking.SaveFavoritesResponseDTO
import dk.zenmero.networking.SetDeviceTokenRequestDTO
import dk.zenmero.networking.UserFavoritesResponseDTO
import dk.zenmero.networking.retrofit.AuthorizationType

import kotlin.Unit as x_2

import io.reactivex.rxjava3.core.Observable as m_2
import io.reactivex.rxjava3.core.Single as y_2

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag

interface UserAndForumApi {
    /**
     * Logging out a device is a POST with a body, not a DELETE. The leading slash makes the path
     * absolute.
     */
    @POST("/user/v2/auth/device/logout")
    fun deleteDeviceToken(
        @Body dto: LogoutRequestDTO,
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): y_2<ApiResponse>

    /**
     * The Unit result means any response body is discarded. This call defaults to NONE, unlike
     * postComment.
     */
    @POST("forum/v1/reactions")
    fun flagPost(
        @Body dto: FlagCommentRequestDTO,
        @Tag type: AuthorizationType = AuthorizationType.NONE,
    ): y_2<x_2>

    /** The logged-in user's new password (the profile's change-password screen). */
    @PATCH("user/v2/auth/password")
    @Headers("Content-Type:application/json")
    fun changePassword(
        @Body dto: PatchPasswordRequestDTO,
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): y_2<PatchUserResponseDTO>

    /** Deletes the logged-in user (the profile's delete-account dialog). */
    @DELETE("user/v2/auth/profile")
    fun deleteUser(
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): y_2<PatchUserResponseDTO>

    /**
     * The same endpoint as susGetFavorites, but wrapped in a Single.
     */
    @GET("user/v2/favorites")
    @Headers("Content-Type:application/json")
    fun getFavorites(
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): y_2<UserFavoritesResponseDTO>

    /**
     * This path is absolute because of its leading slash, unlike getFavorites, which is relative
     * to the base URL.
     */
    @GET("/user/v2/favorites/match/{matchId}")
    @Headers("Content-Type:application/json")
    fun getMatchDetailsPushPreferences(
        @Path("matchId") matchId: String,
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): y_2<MatchPushPreferenceDTO>

    /**
     * This path is also absolute because of its leading slash.
     */
    @GET("/user/v2/votes/match/{id}")
    @Headers("Content-Type:application/json")
    fun getMatchVote(
        @Path("id") id: String, // matchId
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): y_2<MatchVoteResponseDTO>

    @GET("user/v2/auth/profile")
    @Headers("Content-Type:application/json")
    fun getProfile(
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): y_2<ProfileResponseDTO>

    /**
     * patchMatchDetailsPushPreferences patches the same favorites path with a different body and
     * response. Its path has a leading slash, so the two requests reach the same URL only when the
     * base URL has no path of its own.
     */
    @PATCH("user/v2/favorites")
    @Headers("Content-Type:application/json")
    fun patchFavorite(
        @Body dto: PatchFavoriteRequestDTO,
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): y_2<PatchFavoriteResponseDTO>

    /**
     * The body is the same DTO type that getMatchDetailsPushPreferences returns, so a fetched
     * preference can be changed and sent back.
     */
    @PATCH("/user/v2/favorites")
    @Headers("Content-Type:application/json")
    fun patchMatchDetailsPushPreferences(
        @Body dto: MatchPushPreferenceDTO,
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): y_2<PatchUserResponseDTO>

    /**
     * The comment is returned through an Observable rather than a Single.
     */
    @POST("forum/v1/posts")
    fun postComment(
        @Body dto: CommentRequestDTO,
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): m_2<CommentResponseDTO>

    /**
     * The whole list is sent as a JSON array body, so an empty list sends [].
     */
    @POST("user/v2/favorites")
    @Headers("Content-Type:application/json")
    fun saveFavorites(
        @Body list: List<SaveFavoritesRequestDTO>,
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): y_2<SaveFavoritesResponseDTO>

    /**
     * The device token is registered under an absolute path; deleteDeviceToken undoes this.
     */
    @POST("/user/v2/auth/device/token/register")
    fun setDeviceToken(
        @Body dto: SetDeviceTokenRequestDTO,
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): y_2<ApiResponse>

    @POST("/user/v2/votes/match")
    fun setMatchVote(
        @Body dto: MatchVoteRequestDTO,
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): y_2<ApiResponse>

    /**
     * Suspend form of getFavorites: it returns the body directly and throws on an error status
     * instead of calling onError.
     */
    @GET("user/v2/favorites")
    @Headers("Content-Type:application/json")
    suspend fun susGetFavorites(
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): UserFavoritesResponseDTO

    /**
     * Suspend form of saveFavorites, with the same list body and error handling as
     * susGetFavorites.
     */
    @POST("user/v2/favorites")
    @Headers("Content-Type:application/json")
    suspend fun susSaveFavorites(
        @Body list: List<SaveFavoritesRequestDTO>,
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): SaveFavoritesResponseDTO
}
