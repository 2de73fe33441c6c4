package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * The news tag of a club: apiId is the club's id in the stats API, sourceId the tag id that
 * articles are filtered by.
 */
data class ClubTag(
    @SerializedName("api_id") val apiId: Int? = null,
    @SerializedName("source_id") val sourceId: Int? = null
)
