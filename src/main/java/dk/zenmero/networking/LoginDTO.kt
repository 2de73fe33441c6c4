/*
 * Pairs a username and password for login, with Gson key names fixed by SerializedName.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class LoginDTO(
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("username")
    val username: String? = null
)
