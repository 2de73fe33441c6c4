/*
 * Immutable login snapshot: tokens plus granted roles, all empty by default.
 */
package app.auth

import app.auth.AuthStateManager.Role

data class AuthState(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val roles: List<Role> = emptyList()
)
