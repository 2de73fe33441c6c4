package app.ui3

import dk.zenmero.networking.ArticleListResponseDTO
import dk.zenmero.networking.SearchResponseDTO

/**
 * Holds the zipped team search and article list; only articles supplies pagination.
 */
data class ArticleSearchResult(val teams: SearchResponseDTO, val articles: ArticleListResponseDTO)
