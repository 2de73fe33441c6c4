/*
 * Retrofit endpoints for articles, replies, clubs, matches, tournaments, the TV guide and search,
 * under the aggregator and stats paths. Every method takes an AuthorizationType through @Tag,
 * which Retrofit stores on the OkHttp request under that type so interceptors can read it. Each
 * endpoint has its own default, ACCESS_TOKEN or NONE, and a caller can pass another value. The
 * returned Observable or Single is cold, so no request is sent until it is subscribed, and each
 * new subscription sends a new request. An error status reaches the subscriber through onError.
 */
package dk.zenmero.networking.retrofit.apis

import dk.zenmero.networking.ArticleListResponseDTO
import dk.zenmero.networking.ArticleResponseDTO
import dk.zenmero.networking.ClubResponseDTO
import dk.zenmero.networking.FavoritStandingsResponseDTO
import dk.zenmero.networking.FeatureTournamentResponse
import dk.zenmero.networking.FeaturedFavoritesResponse
import dk.zenmero.networking.FrontPageResponseDTO
import dk.zenmero.networking.MatchDetailsResponseDTO
import dk.zenmero.networking.MatchesResponseDTO
import dk.zenmero.networking.ReplyResponseDTO
import dk.zenmero.networking.SearchResponseDTO
import dk.zenmero.networking.TournamentPageResponseDTO
import dk.zenmero.networking.TvGuideResponseDTO
import dk.zenmero.networking.retrofit.AuthorizationType

import io.reactivex.rxjava3.core.Observable as m_2
import io.reactivex.rxjava3.core.Single as y_2

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

interface AggregatorAndStatsApi {
    /**
     * The id is an Int here, while getMatchDetails takes its id as a String; the tag defaults to
     * ACCESS_TOKEN.
     */
    @GET("aggregator/v1/apps/page/article")
    fun getArticleById(
        @Query("id") id: Int,
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): m_2<ArticleResponseDTO>

    /**
     * Because keyword and tag_ids are marked encoded, Retrofit sends them exactly as given, so the
     * caller must percent-encode them first; a list such as "1,2" goes out as tag_ids=1,2. A null
     * value leaves that parameter out of the URL.
     */
    @GET("aggregator/v1/apps/list/articles")
    @Headers("Content-Type:application/json")
    fun getArticles(
        @Query(
            "keyword",
            encoded = true,
        ) keyword: String? = null,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query(
            "tag_ids",
            encoded = true,
        ) tagIds: String? = null,
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): y_2<ArticleListResponseDTO>

    /**
     * The clubId value is percent-encoded into the path. The default objects value is sent
     * verbatim because it is marked encoded, giving objects=country,venue,tag,squads.
     */
    @GET("stats/v1/teams/{clubId}")
    @Headers("Content-Type:application/json")
    fun getClub(
        @Path("clubId") clubId: String,
        @Query(
            "objects",
            encoded = true,
        ) objects: String = "country,venue,tag,squads",
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): m_2<ClubResponseDTO>

    /**
     * Replies are paged by limit and page within the thread chosen by thread_id.
     */
    @GET("aggregator/v1/apps/list/replies")
    fun getCommentsForArticle(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("thread_id") threadId: Int,
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): m_2<ReplyResponseDTO>

    /**
     * The only featured endpoint here that defaults to ACCESS_TOKEN; getFeaturedTournaments
     * defaults to NONE.
     */
    @GET("aggregator/v1/apps/featured/favorites")
    @Headers("Content-Type:application/json")
    fun getFeaturedFavorites(
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): y_2<FeaturedFavoritesResponse>

    @GET("aggregator/v1/apps/featured/tournaments")
    @Headers("Content-Type:application/json")
    fun getFeaturedTournaments(
        @Tag type: AuthorizationType = AuthorizationType.NONE,
    ): y_2<FeatureTournamentResponse>

    @GET("aggregator/v1/apps/page/front")
    @Headers("Content-Type:application/json")
    fun getFrontPage(
        @Tag type: AuthorizationType = AuthorizationType.NONE,
    ): y_2<FrontPageResponseDTO>

    /**
     * The id is a String here, unlike getArticleById, and the tag defaults to NONE.
     */
    @GET("aggregator/v1/apps/page/match")
    @Headers("Content-Type:application/json")
    fun getMatchDetails(
        @Query("id") id: String,
        @Tag type: AuthorizationType = AuthorizationType.NONE,
    ): y_2<MatchDetailsResponseDTO>

    /**
     * Every parameter is nullable but most have non-null defaults, and Retrofit leaves out only
     * null values. A call with no arguments therefore sends fixtures=0, limit=10000, livescore=0,
     * page=1, results=0 and upcoming=0, and leaves out date and the four id lists. To drop a
     * parameter such as limit, pass null explicitly.
     */
    @GET("aggregator/v1/apps/page/matches")
    @Headers("Content-Type:application/json")
    fun getMatches(
        @Query(
            "date",
        ) date: String? = null,
        @Query(
            "fixtures",
        ) fixtures: Int? = 0,
        @Query(
            "limit",
        ) limit: Int? = 10_000,
        @Query(
            "livescore",
        ) livescore: Int? = 0,
        @Query(
            "match_ids",
        ) matchIds: String? = null,
        @Query(
            "page",
        ) page: Int? = 1,
        @Query(
            "phase_ids",
        ) phaseIds: String? = null,
        @Query(
            "results",
        ) results: Int? = 0,
        @Query(
            "team_ids",
        ) teamIds: String? = null,
        @Query(
            "tournament_ids",
        ) tournamentIds: String? = null,
        @Query(
            "upcoming",
        ) upcoming: Int? = 0,
        @Tag type: AuthorizationType = AuthorizationType.NONE,
    ): y_2<MatchesResponseDTO>

    /**
     * Both ids are encoded by Retrofit as usual, unlike the encoded lists in getArticles; a null id
     * (not given) is left out.
     */
    @GET("aggregator/v1/apps/page/tournament")
    @Headers("Content-Type:application/json")
    fun getTournamentPage(
        @Query("season_ids") seasonIds: String?,
        @Query("tournament_ids") tournamentIds: String?,
        @Tag type: AuthorizationType = AuthorizationType.NONE,
    ): y_2<TournamentPageResponseDTO>

    /**
     * Unlike most list and page calls here, this one returns an Observable. Both filters are
     * optional, and a null filter is left out.
     */
    @GET("aggregator/v1/apps/list/tournaments")
    @Headers("Content-Type:application/json")
    fun getTournamentsList(
        @Query("active_team_id") activeTeamId: String? = null,
        @Query("tournament_ids") tournamentIds: String? = null,
        @Tag type: AuthorizationType = AuthorizationType.NONE,
    ): m_2<FavoritStandingsResponseDTO>

    /**
     * Unlike the other page endpoints except the article page, this one defaults to ACCESS_TOKEN.
     */
    @GET("aggregator/v1/apps/page/tv")
    @Headers("Content-Type:application/json")
    fun getTvGuide(
        @Tag type: AuthorizationType = AuthorizationType.ACCESS_TOKEN,
    ): y_2<TvGuideResponseDTO>

    /**
     * All four query values are required and are encoded normally, so commas in objects are not
     * passed through verbatim as they are in getClub.
     */
    @GET("stats/v1/search?")
    @Headers("Content-Type:application/json")
    fun search(
        @Query("keyword") keyword: String,
        @Query("limit") limit: Int,
        @Query("objects") objects: String,
        @Query("page") page: Int,
        @Tag type: AuthorizationType = AuthorizationType.NONE,
    ): y_2<SearchResponseDTO>
}
