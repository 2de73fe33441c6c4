package app.ui3

import dk.zenmero.networking.ArticleListResponseDTO
import dk.zenmero.networking.SearchResponseDTO

/**
 * Holds the zipped team search and article list; only articles supplies pagination.
 */
data class ArticleSearchResult(val teams: SearchResponseDTO, val articles: ArticleListResponseDTO) {
    /** The first page's rows: the teams found under their header, then the articles under theirs. */
    fun transform(): List<Any> {
        val rows = ArrayList<Any>()
        // Each team is identified by its id (the JSON reader sets the id after the row's id was taken).
        val teamRows = teams.data.orEmpty().onEach { it.uuid = it.id }
        if (teamRows.isNotEmpty()) {
            rows.add(ArticleSearchResultItemHeader(TEAMS_HEADER_ID, "Hold"))
            rows.addAll(teamRows)
        }
        val articleRows = articles.getTransformedSearchResponse()
        if (articleRows.isNotEmpty()) {
            rows.add(ArticleSearchResultItemHeader(ARTICLES_HEADER_ID, "Artikler"))
            rows.addAll(articleRows)
        }
        return rows
    }

    companion object {
        const val TEAMS_HEADER_ID = -1
        const val ARTICLES_HEADER_ID = -2
    }
}
