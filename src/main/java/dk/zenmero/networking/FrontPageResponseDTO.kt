/*
 * Gson response for the front page, bundling featured articles, tags and events lists, and each
 * list stays null when its key is absent from the JSON.
 */
package dk.zenmero.networking

import app.featured.FeaturedArticlesItem
import app.featured.FeaturedEventsItem
import com.google.gson.annotations.SerializedName

data class FrontPageResponseDTO(
    @SerializedName("featured_articles") val featuredArticles: List<FeaturedArticlesItem>? = null,
    @SerializedName("featured_tags") val featuredTags: List<FeaturedTagsItem>? = null,
    @SerializedName("featured_events") val featuredEvents: List<FeaturedEventsItem>? = null
) : ApiResponse()
