/*
 * Gson model of one featured tag, where name, id and type are nullable with null defaults.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class FeaturedTagsItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("type") val type: String? = null
)
