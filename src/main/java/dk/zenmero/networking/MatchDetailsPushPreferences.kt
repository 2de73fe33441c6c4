/*
 * Holds four on/off push notification switches for a match, mapped to JSON keys.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * Each switch defaults to false but stays nullable, so an explicit JSON null stays null.
 */
data class MatchDetailsPushPreferences (

    @SerializedName("news") val news: Boolean? = false,
    @SerializedName("videos") val videos: Boolean? = false,
    @SerializedName("results") var results: Boolean? = false,
    @SerializedName("live") var live: Boolean? = false

)
