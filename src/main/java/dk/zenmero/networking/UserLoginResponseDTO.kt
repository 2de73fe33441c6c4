/*
 * Holds the token fields that Gson reads from a login response, as an ApiResponse subtype.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * Only roles is a var, so it can be reassigned after parsing while the other fields stay fixed.
 */
data class UserLoginResponseDTO(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("roles")
    var roles: List<String>? = null,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Long? = null,
    @SerializedName("flow")
    val flow: String? = null,
) : ApiResponse()
