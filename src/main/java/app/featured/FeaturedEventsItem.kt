/*
 * Plain holder for a featured event's type, name, category, link and image path, all nullable.
 */
package app.featured

data class FeaturedEventsItem(
    val type: String?,
    val name: String?,
    val category: String?,
    val url: String?,
    val imagePath: String?
)
