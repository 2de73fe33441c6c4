package tags

/** A news page of the front page: the tag it lists (null for the latest news), its label and position. */
data class FeaturedTagItem(val tagId: String?, val label: String, val position: Int)
