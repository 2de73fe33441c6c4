/*
 * Sends a user registration request, retrying it on network and timeout errors.
 */
package app.auth

import dk.zenmero.networking.RegisterUserDTO
import dk.zenmero.networking.retrofit.retryOnNetworkAndTimeoutError

suspend fun registerUserWithRetry(registerDto: RegisterUserDTO) =
    retryOnNetworkAndTimeoutError { registerUserCall(registerDto) }
