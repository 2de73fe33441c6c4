/*
 * Serializes the refresh token under the JSON key "refresh_token"; it stays null when unset.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class RefreshTokenDTO(
    @SerializedName("refresh_token") val refreshToken: String? = null
)
