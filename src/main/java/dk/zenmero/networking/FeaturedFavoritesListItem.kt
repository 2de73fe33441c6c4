/*
 * Gson model of one favorite: its object_type and object_id keys plus the nested object payload.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class FeaturedFavoritesListItem(
    @SerializedName("object_type") val objectType: String? = null,
    @SerializedName("object_id") val objectId: Int? = null,
    @SerializedName("object") val item: Object? = null
)
