/*
 * Refreshes the auth token, retrying on network and timeout errors. When the call still fails, the
 * error is logged and reported to Crashlytics and then rethrown to the caller.
 */
package app.auth

import com.google.firebase.crashlytics.FirebaseCrashlytics
import dk.zenmero.networking.RefreshTokenDTO
import dk.zenmero.networking.UserLoginResponseDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.networking.retrofit.retryOnNetworkAndTimeoutError
import logging.BundleLogger as AppLogger

suspend fun refreshTokenCoroutine(refreshToken: String): UserLoginResponseDTO =
    runCatching { retryOnNetworkAndTimeoutError { RetrofitServiceProvider.authenticationApi.refreshToken(RefreshTokenDTO(refreshToken)) } }
            .onFailure {
                AppLogger.log("Auth: Failed refresh with error")

                // Only a short prefix of the token goes into the crash report
                val token = refreshToken.take(5) + "..."

                // The key, log line and exception are all recorded in one report for the same
                // failure.
                FirebaseCrashlytics.getInstance().apply {
                    setCustomKey("refresh-token", token)
                    log("Failed refresh with error${it.message}")
                    recordException(it)
                }
            }
            .getOrThrow()
