/*
 * Registration body; Gson sends repeatPassword as "password_repeat" and permissions as an array of
 * RegisterUserPermissionDTO objects, leaving null fields out by default.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class RegisterUserDTO(
    @SerializedName("email") val email: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("password_repeat") val repeatPassword: String? = null,
    @SerializedName("permissions") val permissions: List<RegisterUserPermissionDTO>? = null
)
