/*
 * Describes one season, keeping its start and end dates as raw strings.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field defaults to null, so any of them may be left out.
 */
data class StandingSeason(
    @SerializedName("end_date")
    val endDate: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("start_date")
    val startDate: String? = null
) : Serializable
