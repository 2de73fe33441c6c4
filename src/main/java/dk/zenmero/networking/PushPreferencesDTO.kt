package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Which pushes a favourite sends; the settings screens change the flags in place.
 */
data class PushPreferencesDTO(
    @SerializedName("news") var news: Boolean? = null,
    @SerializedName("videos") var videos: Boolean? = null,
    @SerializedName("results") var results: Boolean? = null,
    @SerializedName("live") var live: Boolean? = null
) : Serializable
