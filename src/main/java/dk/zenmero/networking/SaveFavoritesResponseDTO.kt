package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import dk.zenmero.favorites.Favorite

/**
 * The favourites as saved, in their saved order.
 */
data class SaveFavoritesResponseDTO(
    @SerializedName("data") val favorites: List<Favorite>? = null
) : ApiResponse()
