/*
 * Describes the object that a Content record points to, decoded by Gson from snake_case keys into
 * nullable properties that default to null.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Content embeds this type, so it is Serializable too; a non-null feature must also be
 * Serializable at runtime, or serializing the enclosing record throws NotSerializableException.
 */
data class Contentable(

        @field:SerializedName("feature_id")
        val featureId: Int? = null,

        @field:SerializedName("image_name")
        val imageName: String? = null,

        @field:SerializedName("picture_url")
        val pictureUrl: String? = null,

        @field:SerializedName("feature_name")
        val featureName: String? = null,

        @field:SerializedName("feature")
        val feature: Feature? = null,

        @field:SerializedName("own")
        val own: Int? = null,

        @field:SerializedName("id")
        val id: Int? = null,

        @field:SerializedName("picture_byline")
        val pictureByline: String? = null
) : Serializable
