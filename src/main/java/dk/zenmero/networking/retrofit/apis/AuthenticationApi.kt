/*
 * Retrofit endpoints for registration, login, token refresh and password reset. All four methods
 * are suspend functions and default the AuthorizationType tag to NONE. Each returns the parsed
 * body directly, so an error status is thrown as an HttpException rather than returned. Login,
 * refresh and registration all produce the same UserLoginResponseDTO.
 */
package dk.zenmero.networking.retrofit.apis

import dk.zenmero.networking.ApiResponse
import dk.zenmero.networking.LoginDTO
import dk.zenmero.networking.RefreshTokenDTO
import dk.zenmero.networking.RegisterUserDTO
import dk.zenmero.networking.UserLoginResponseDTO
import dk.zenmero.networking.retrofit.AuthorizationType

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag

interface AuthenticationApi {
    /**
     * The email becomes a path segment, which Retrofit percent-encodes because encoded is not set.
     */
    @GET("user/v2/auth/forgot-password/{EMAIL}")
    @Headers("Content-Type:application/json")
    suspend fun forgotPassword(
        @Path("EMAIL") email: String,
        @Tag type: AuthorizationType = AuthorizationType.NONE,
    ): ApiResponse

    @POST("user/v2/auth/login")
    @Headers("Content-Type:application/json")
    suspend fun login(
        @Body dto: LoginDTO,
        @Tag type: AuthorizationType = AuthorizationType.NONE,
    ): UserLoginResponseDTO

    /**
     * The refresh token travels in the JSON body.
     */
    @POST("user/v2/auth/token/refresh")
    @Headers("Content-Type:application/json")
    suspend fun refreshToken(
        @Body dto: RefreshTokenDTO,
        @Tag type: AuthorizationType = AuthorizationType.NONE,
    ): UserLoginResponseDTO

    @POST("user/v2/auth/register")
    @Headers("Content-Type:application/json")
    suspend fun registerUser(
        @Body dto: RegisterUserDTO,
        @Tag type: AuthorizationType = AuthorizationType.NONE,
    ): UserLoginResponseDTO
}
