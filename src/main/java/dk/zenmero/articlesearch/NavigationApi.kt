/*
 * NavigationRequest is a fun interface, so a request can be written as a lambda that calls one
 * NavigationApi method once route supplies the implementation.
 */
package dk.zenmero.articlesearch

/** A row that links to a state of the app (a screen with its item). */
interface LinkableItem

/** The navigation the article search's view model asks of the screen that shows it. */
interface NavigationApi {
    fun navigateToAppStateItem(item: LinkableItem)
    fun navigateToArticle(articleId: String)
    fun navigateToArticleSearch()
    fun navigateBack()
}

/** One navigation request of the view model: route hands it to the screen's [NavigationApi]. */
fun interface NavigationRequest {
    fun route(handler: NavigationApi)
}
