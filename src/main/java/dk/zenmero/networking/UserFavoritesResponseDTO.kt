/*
 * Carries the user's favorites list, read from the JSON data key.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import dk.zenmero.favorites.Favorite

data class UserFavoritesResponseDTO(
    @SerializedName("data")
    val data: List<Favorite>? = null,
) : ApiResponse()
