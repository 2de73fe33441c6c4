/*
 * Logs in through the authentication API with network and timeout retries, and never throws to the
 * caller. Any failure is logged and turned into an empty UserLoginResponseDTO whose errors list
 * holds one ErrorsItem.
 */
package app.auth

import logging.BundleLogger as AppLog
import dk.zenmero.networking.ErrorsItem
import dk.zenmero.networking.LoginDTO
import dk.zenmero.networking.UserLoginResponseDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.networking.retrofit.retryOnNetworkAndTimeoutError
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

suspend fun CoroutineScope.loginRetry(loginDto: LoginDTO): UserLoginResponseDTO {
    var result = kotlin.runCatching {
        retryOnNetworkAndTimeoutError {
            RetrofitServiceProvider.authenticationApi.login(loginDto)
        }
    }.fold(
        onSuccess = { it },
        onFailure = { throwable ->
            AppLog.error()
            UserLoginResponseDTO().apply {
                // HTTP failures keep only their status code, for example 401. Any other throwable,
                // such as a timeout left after the retries, keeps its message and gets statusCode
                // -1.
                errors = if (throwable is HttpException) listOf(
                    ErrorsItem(
                        statusCode = throwable.code()
                    )
                ) else listOf(ErrorsItem(message = throwable.message, statusCode = -1))
            }
        })

    return result
}
