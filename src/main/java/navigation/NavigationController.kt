/*
 * NavController extensions for list rows: a guarded wrapper for any step, and two steps that open
 * a team's club graph or a search result's article.
 */
package navigation

import androidx.navigation.NavController
import app.ui2.ActionGlobalClubGraph
import dk.zenmero.articlesearch.ArticleSearchFragmentDirections
import dk.zenmero.networking.ArticlelistItem
import dk.zenmero.networking.SearchResult

/** The screen's NavController as a list's rows navigate with it. */
typealias NavigationController = NavController

/**
 * Runs a row's navigation step; a step the current destination has no action for (a second tap
 * while the first one already left the screen) is dropped.
 */
fun NavController.safeNavigate(step: (NavController) -> Unit) {
    // Only IllegalArgumentException is caught; any other exception from the step still propagates.
    try {
        step(this)
    } catch (e: IllegalArgumentException) {
    }
}

/** Opens a team's club page. */
fun NavController.navigateToTeam(team: SearchResult) {
    // A null name becomes an empty string, and the id goes as text: 42 becomes "42".
    navigate(ActionGlobalClubGraph(team.id.toString(), team.name ?: "", "article_search", team.color))
}

/** Opens an article of the search's list. */
fun NavController.navigateToArticle(item: ArticlelistItem?) {
    val action = ArticleSearchFragmentDirections.actionArticleSearchToArticle()
    // A null item, or an item without a content id, returns before any navigation.
    action.articleId = (item?.content?.id ?: return).toString()
    navigate(action)
}
