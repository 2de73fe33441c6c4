/*
 * Gson response holding the favorites array as FeaturedFavoritesListItem entries.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class FeaturedFavoritesResponse(
    @SerializedName("favorites") val favorites: List<FeaturedFavoritesListItem>? = null
) : ApiResponse()
