package dk.zenmero.networking

import app.ui3.Identifiable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One search hit: type is an ObjectTypeEnum value ("team", "tournament" ...), source and url
 * say where an article or club page lives.
 */
data class SearchResult(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image_name") val imageName: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("color") val color: Color? = null
) : Identifiable(id), Serializable
