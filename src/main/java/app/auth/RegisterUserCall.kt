/*
 * Sends a user registration request once, with no retry or error handling.
 */
package app.auth

import dk.zenmero.networking.RegisterUserDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider

suspend fun registerUserCall(registerDto: RegisterUserDTO) =
    RetrofitServiceProvider.authenticationApi.registerUser(registerDto)
