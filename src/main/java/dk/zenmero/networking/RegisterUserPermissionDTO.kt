package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * A permission the new user grants, such as ("medielogin", version 1, accepted).
 */
data class RegisterUserPermissionDTO(
    @SerializedName("name") val name: String? = null,
    @SerializedName("version") val version: Int? = null,
    @SerializedName("accepted") val accepted: Boolean? = null
)
