/*
 * Tests the 401 handling apart from the app's provider by building its own Retrofit clients
 * against the stub server. A plain client serves AuthenticationApi. The user client's OkHttp
 * interceptor adds the access token held by a Tokens instance, and its authenticator asks that
 * instance to refresh. Tokens counts its refreshes, so each test can check that one refused call
 * leads to exactly one refresh: when the refresh succeeds the call is sent again, and when it
 * fails the 401 reaches the caller.
 */
package dk.zenmero.networking.retrofit

import dk.zenmero.networking.LoginDTO
import dk.zenmero.networking.RefreshTokenDTO
import dk.zenmero.networking.ServerUrls
import dk.zenmero.networking.retrofit.apis.AuthenticationApi
import dk.zenmero.networking.retrofit.apis.UserAndForumApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stub.server.StubServer

/** Job 41: a call refused with 401 refreshes the access token once and is sent again with the new one. */
class TokenRefreshTest {
    /** Holds the tokens as the app's AuthStateManager does, and refreshes through the app's AuthenticationApi. */
    private inner class Tokens(var access: String?, val refresh: String) : AuthorizationHandler {
        /**
         * Read by both tests to show that a refused call triggers exactly one refresh.
         */
        var refreshes = 0
        override fun getAccessToken() = access
        /**
         * runCatching turns a failed refresh call into null. The null is stored as the access
         * token and returned, and the second test expects the authenticator then to give the 401
         * back to the caller.
         */
        override suspend fun refreshAccessToken(): String? {
            refreshes++
            access = runCatching { auth.refreshToken(RefreshTokenDTO(refresh)).accessToken }.getOrNull()
            return access
        }
    }

    /**
     * The default client has no interceptor or authenticator, so calls made through auth never
     * carry a token.
     */
    private fun retrofit(client: OkHttpClient = OkHttpClient()) = Retrofit.Builder()
        .baseUrl(ServerUrls.of("https://api.service.example/"))
        .client(client)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Property initializers and init blocks run in declaration order, so the stub server is
     * started before auth is built on the next property.
     */
    init {
        StubServer.ensureStarted()
    }

    /**
     * Unauthenticated AuthenticationApi, used for the login and, through Tokens, for the refresh.
     */
    private val auth = retrofit().create(AuthenticationApi::class.java)

    /**
     * The interceptor gets a function reference rather than a value, so each request reads the
     * current token, including the repeated request after a refresh.
     */
    private fun userApi(tokens: Tokens) = retrofit(
        OkHttpClient.Builder()
            .addInterceptor(OkHttpAuthorizationInterceptor(tokens::getAccessToken))
            .authenticator(OkHttpTokenRefreshAuthenticator(tokens))
            .build()
    ).create(UserAndForumApi::class.java)

    @Test
    fun unknownAccessTokenIsRefreshedAndTheCallRepeated() {
        val login = runBlocking { auth.login(LoginDTO(password = "hemmelig1", username = "jens")) }
        // The !! expects the server's login response to include a refresh token.
        val tokens = Tokens("expired-token", login.refreshToken!!)

        val favorites = userApi(tokens).getFavorites().blockingGet()

        // The expected names are the stub server's favourites for this user, so the list only
        // arrives if the repeated call carried the refreshed token.
        assertEquals(listOf("Nordby FC", "Superligaen"), favorites.data!!.map { it.name })
        assertEquals(1, tokens.refreshes)
        assertNotEquals("expired-token", tokens.access)
    }

    @Test
    fun failedRefreshHandsThe401ToTheCaller() {
        val tokens = Tokens("expired-token", "unknown-refresh-token")

        val error = runCatching { userApi(tokens).getProfile().blockingGet() }.exceptionOrNull()

        // The cast throws a ClassCastException, not an assertion failure, if the error is anything
        // other than an HttpException.
        assertEquals(401, (error as HttpException).code())
        assertEquals(1, tokens.refreshes)
    }
}
