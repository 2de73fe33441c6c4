/*
 * Holds a tag's name, id and type, any of which may be null.
 */
package app.featured

data class FeaturedTagsItem(
    val name: String?,
    val id: Int?,
    val type: String?
)
