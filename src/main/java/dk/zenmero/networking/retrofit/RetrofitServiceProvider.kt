/*
 * Builds a single Retrofit instance on first use and creates the API proxies from it on demand.
 * Its OkHttp client adds the access token through OkHttpAuthorizationInterceptor and logs headers
 * with Authorization hidden. On authentication challenges it uses OkHttpTokenRefreshAuthenticator.
 * Both share authorizationHandler, which reads and refreshes the tokens kept in AuthStateManager.
 */
package dk.zenmero.networking.retrofit

import app.auth.AuthStateManager
import app.auth.refreshTokenCoroutine
import dk.zenmero.networking.ServerUrls
import dk.zenmero.networking.retrofit.apis.AggregatorAndStatsApi
import dk.zenmero.networking.retrofit.apis.AuthenticationApi
import dk.zenmero.networking.retrofit.apis.UserAndForumApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import logging.BundleLogger
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitServiceProvider {
    /**
     * Each proxy is created once, on first read of its public property below.
     */
    private val _authenticationApi = lazy { createRetrofitApiFor(AuthenticationApi::class.java) }
    private val _userAndForumApi = lazy { createRetrofitApiFor(UserAndForumApi::class.java) }
    private val _aggregatorAndStatsApi = lazy { createRetrofitApiFor(AggregatorAndStatsApi::class.java) }

    /**
     * Being lazy, this runs after the object's initializer has assigned authorizationHandler,
     * which is declared further down; an eager initializer here would read that field before it is
     * set.
     */
    private val retrofit = lazy {
        Retrofit.Builder()
            .baseUrl(ServerUrls.of("https://api.service.example/"))
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(OkHttpAuthorizationInterceptor(authorizationHandler::getAccessToken))
                    .addInterceptor(HttpLoggingInterceptor().apply {
                        // HEADERS logs request and response headers but no bodies.
                        level = HttpLoggingInterceptor.Level.HEADERS
                        redactHeader("Authorization")
                    })
                    .authenticator(OkHttpTokenRefreshAuthenticator(authorizationHandler))
                    .build()
            )
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val authorizationHandler = object : AuthorizationHandler {
        // Reads the current state snapshot each time, so a token refreshed below is picked up by
        // later requests.
        override fun getAccessToken(): String? = AuthStateManager.authState.value.accessToken

        override suspend fun refreshAccessToken(): String? {
            // Not logged in yields null, which the authenticator turns into giving up on the
            // request.
            if (AuthStateManager.isLoggedIn()) {
                val refreshToken = AuthStateManager.authState.value.refreshToken
                    ?: throw IllegalStateException("We cant be signed in with a null refresh token")
                val result = runCatching {
                    withContext(Dispatchers.IO) {
                        refreshTokenCoroutine(refreshToken)
                    }.also { userLoginResponseDTO ->
                        BundleLogger.log()
                        // Only accessToken is replaced; the refresh token and other fields are
                        // kept. update may rerun its lambda under contention, so persistAuthState
                        // can be called more than once.
                        AuthStateManager.mutableAuthState.update { authState ->
                            authState.copy(
                                accessToken = userLoginResponseDTO.accessToken
                            ).also { AuthStateManager.persistAuthState(it) }
                        }
                    }
                }
                // Any failure of the refresh call or the state update signs the user out on the
                // main dispatcher and yields null.
                if (result.isFailure) {
                    withContext(Dispatchers.Main) {
                        AuthStateManager.signOut()
                    }
                }
                return result.getOrNull()?.accessToken
            } else {
                return null
            }
        }
    }

    /**
     * Every API shares the same Retrofit instance and therefore the same client, interceptors and
     * authenticator.
     */
    private fun <T> createRetrofitApiFor(c: Class<T>): T = retrofit.value.create(c)

    val aggregatorAndStatsApi: AggregatorAndStatsApi
        get() = _aggregatorAndStatsApi.value

    val authenticationApi: AuthenticationApi
        get() = _authenticationApi.value

    val userAndForumService: UserAndForumApi
        get() = _userAndForumApi.value
}
