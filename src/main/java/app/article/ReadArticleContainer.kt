/*
 * Holds the set of read articles as one object for Gson serialization.
 */
package app.article

data class ReadArticleContainer (
    val readArticles: Set<String>,
)
