package dk.zenmero.networking.retrofit

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import logging.BundleLogger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class OkHttpTokenRefreshAuthenticator(
    private val authorizationHandler: AuthorizationHandler
) : Authenticator {

    // Async-safe means of restricting refreshing of token to one coroutine only
    private val mutex = Mutex(locked = false)

    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null tells OkHttp not to retry, so the 401 goes back to the caller.
        if (!response.request.hasAuthorizationTypeAccessToken()) {
            return null
        }
        BundleLogger.log()
        // Blocks the OkHttp thread until the refresh or the wait below is done.
        return runBlocking {
            // Whoever takes the lock refreshes; the others poll every 150 ms until it is released,
            // then reuse the token it stored.
            if (!mutex.tryLock()) {
                // There is another thread currently refreshing the access token, don't try it again,
                // just wait for that thread to finish
                delay(150L)
                while (mutex.isLocked) {
                    delay(150L)
                }
                val nextAccessToken = authorizationHandler.getAccessToken() // We can assume that we have a new access token
                BundleLogger.log()
                if (nextAccessToken != null) {
                    response.request.updateRequestAccessToken(nextAccessToken)
                } else null
            } else {
                // Unlocking in finally keeps waiters from polling forever when the refresh throws.
                val nextAccessToken: String? = try {
                    // Refresh token, mutex is locked while we do that
                    authorizationHandler.refreshAccessToken()
                } finally {
                    mutex.unlock()
                }
                BundleLogger.log()
                if (nextAccessToken != null) {
                    response.request.updateRequestAccessToken(nextAccessToken)
                } else null
            }
        }
    }
}
