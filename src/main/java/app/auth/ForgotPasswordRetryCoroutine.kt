/*
 * Sends a forgot-password request for the given email through the authentication API, retrying
 * network and timeout errors with a count of 3.
 */
package app.auth

import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.networking.retrofit.retryOnNetworkAndTimeoutError
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.forgotPasswordRetry(email: String) =
    retryOnNetworkAndTimeoutError(3) {
        RetrofitServiceProvider.authenticationApi.forgotPassword(
            email
        )
    }
