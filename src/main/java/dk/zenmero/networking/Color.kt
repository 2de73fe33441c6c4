package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A team's or tag's colours as "#RRGGBB" strings; a missing colour stays null and the app uses
 * its theme colour.
 */
data class Color(
    @SerializedName("background") val colorBackground: String? = null,
    @SerializedName("text") val colorText: String? = null,
    @SerializedName("dark") val colorDark: String? = null
) : Serializable
