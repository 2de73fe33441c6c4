/*
 * Posts the refresh token to the authentication API once, without retries, and returns the untyped
 * response.
 */
package app.auth

import dk.zenmero.networking.RefreshTokenDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider

suspend fun refreshTokenCall(refreshToken: String): Any? {
    return RetrofitServiceProvider.authenticationApi.refreshToken(
        RefreshTokenDTO(
            refreshToken = refreshToken
        )
    )
}
