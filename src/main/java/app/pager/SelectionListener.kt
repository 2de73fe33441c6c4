package app.pager

/**
 * The selection container of a header list's chips: value is the [MediaFragment] whose pager a
 * selected chip moves (PageSelectionItem.select).
 */
class SelectionListener(@JvmField val value: Any?)
