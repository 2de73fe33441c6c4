/*
 * Maps the front-page response into the lists the news screen reads, turning missing lists into
 * empty ones.
 */
package app.featured

import dk.zenmero.networking.FeaturedTagsItem
import dk.zenmero.networking.FrontPageResponseDTO

/**
 * The front page as the news screen shows it: headlines (today's events), articles, the featured
 * articles and the sections (featured tags) that become the news pages.
 */
data class FrontPage(
    val headlines: List<Item>,
    val articles: List<Item>,
    val features: List<FeaturedArticlesItem>,
    val sections: List<FeaturedTagsItem?>
) {
    /**
     * An entry of the headlines or articles: the id of what it opens (an article, or the match of a
     * /kampdetaljer/{id} [url]), its image and its title.
     */
    data class Item(val articleId: Int?, val imageUrl: String?, val contentName: String?, val category: String? = null, val url: String? = null)

    /**
     * Each featured event becomes an Item whose id is the link's last segment: "/kampdetaljer/123"
     * gives 123, while a link ending in a slash or in non-digits gives null. The articles list
     * always starts empty, and features and sections are passed through as they came.
     */
    companion object {
        /** Missing lists of the response are empty lists here; an event's id is the last part of its link. */
        fun of(response: FrontPageResponseDTO) = FrontPage(
            response.featuredEvents.orEmpty().map { Item(it.url?.substringAfterLast('/')?.toIntOrNull(), it.imagePath, it.name, it.category, it.url) },
            emptyList(),
            response.featuredArticles.orEmpty(),
            response.featuredTags.orEmpty()
        )
    }
}
