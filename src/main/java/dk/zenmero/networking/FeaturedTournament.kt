/*
 * Gson model of a featured tournament whose fields are all mutable and nullable, with shortname
 * and image_name mapped to camel-case properties.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class FeaturedTournament(
    @SerializedName("id") var id: Int?,
    @SerializedName("name") var name: String?,
    @SerializedName("priority") var priority: Int?,
    @SerializedName("shortname") var shortName: String?,
    @SerializedName("image_name") var imageName: String?,
) {
}
