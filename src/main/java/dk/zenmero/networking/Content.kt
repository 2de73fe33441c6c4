/*
 * Holds one content record decoded by Gson, which matches each snake_case JSON key to a property
 * through the field-targeted SerializedName annotation. Every property is nullable and defaults to
 * null, so a key absent from the JSON leaves that property null instead of failing the decode.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets a whole record, with its nested Contentable, be written by Java serialization;
 * timestamps stay raw strings and active stays an Int, both left for callers to interpret.
 */
data class Content(

        @field:SerializedName("contentable_type")
        val contentableType: String? = null,

        @field:SerializedName("contentable")
        val contentable: Contentable? = null,

        @field:SerializedName("active")
        val active: Int? = null,

        @field:SerializedName("created_at")
        val createdAt: String? = null,

        @field:SerializedName("pretty_url")
        val prettyUrl: String? = null,

        @field:SerializedName("contentable_id")
        val contentableId: Int? = null,

        @field:SerializedName("canonical")
        val canonical: String? = null,

        @field:SerializedName("thread_id")
        val threadId: Int? = null,

        @field:SerializedName("updated_at")
        val updatedAt: String? = null,

        @field:SerializedName("user_id")
        val userId: Int? = null,

        @field:SerializedName("name")
        val name: String? = null,

        @field:SerializedName("get_authors")
        val getAuthors: List<GetAuthorsItem>? = null,

        @field:SerializedName("id")
        val id: Int? = null,

        @field:SerializedName("text")
        val text: String? = null,

        @field:SerializedName("published_at")
        val publishedAt: String? = null
) : Serializable
