package categories

/** A category of services on the banner: its title, its items and the text shown under it. */
class CategoryGroup(val title: String, val items: List<Any?>, val description: String?)
