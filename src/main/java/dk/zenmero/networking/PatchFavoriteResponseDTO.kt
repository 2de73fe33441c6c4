/*
 * Parsed reply holding the "api" and "message" strings; either may be null.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class PatchFavoriteResponseDTO(
        @SerializedName("api") var api: String? = null,
        @SerializedName("message") var messageText: String? = null
)
