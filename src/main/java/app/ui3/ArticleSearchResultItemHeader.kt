/*
 * A section header row, holding an id and its text.
 */
package app.ui3

data class ArticleSearchResultItemHeader(val id: Int, val text: String) : Identifiable(id)
