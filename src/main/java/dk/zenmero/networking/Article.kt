package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isPlusContent is derived from featureId each time it is read, also after Gson has set the fields.
 * For example, 26 gives true, while null or 25 gives false.
 */
data class Article(
        @SerializedName("feature_id") val featureId: Int? = null,
        @SerializedName("image_name") val imageName: String? = null,
        @SerializedName("picture_url") val pictureUrl: String? = null,
        @SerializedName("feature_name") val featureName: String? = null,
        @SerializedName("feature") val feature: Feature? = null,
        @SerializedName("own") val own: Int? = null,
        @SerializedName("id") val id: Int? = null,
        @SerializedName("picture_byline") val pictureByline: String? = null,
        @SerializedName("video") val video: Video? = null) : Serializable {
    val isPlusContent : Boolean get() = featureId != null && featureId == 26
}
