/*
 * Carries a date plus start, first-half, second-half and end timestamps, each decoded by Gson from
 * its snake_case key.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Values stay unparsed strings, and a missing key stays null, so callers must handle both before
 * comparing times.
 */
data class Dates(

        @field:SerializedName("date")
        val date: String? = null,

        @field:SerializedName("firsthalf_ended")
        val firsthalfEnded: String? = null,

        @field:SerializedName("secondhalf_ended")
        val secondhalfEnded: String? = null,

        @field:SerializedName("ended")
        val ended: String? = null,

        @field:SerializedName("started")
        val started: String? = null
) : Serializable
