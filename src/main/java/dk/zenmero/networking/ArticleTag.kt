/*
 * Holds one article tag as Gson reads it from JSON; every field is nullable and defaults to null,
 * so missing keys leave nulls.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * color and pivot are nested objects, while deletedAt is typed Any, so Gson fills it with
 * whichever JSON type arrives, such as null or a string.
 */
data class ArticleTag(
    @SerializedName("api_id") val apiId: Int? = null,
    @SerializedName("image_name") val imageName: String? = null,
    @SerializedName("api_object") val apiObject: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("color") val color: Color? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("pivot") val pivot: Pivot? = null,
    @SerializedName("pretty_url") val prettyUrl: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("deleted_at") val deletedAt: Any? = null,
    @SerializedName("tag_type_id") val tagTypeId: Int? = null
)
