/*
 * When an article arrives, builds its body's web view holder through ArticleLambda and stores it
 * on the page's view model.
 */
package app.callbacks

import app.article.ArticlePagerItemFragment
import app.article.WebViewHolder
import article.ui.ArticleLambda
import dk.zenmero.networking.ArticleResponseDTO

/**
 * The article is loaded: its body goes into a web view (ArticleLambda kind 4), which builds the
 * page's rows (ArticleLambda's row kind) once the body has loaded.
 */
class ArticleLoadedAction(private val fragment: ArticlePagerItemFragment, val kind: Int) : (ArticleResponseDTO) -> Unit {
    override fun invoke(article: ArticleResponseDTO) {
        // If the page has no view model yet, the article is dropped and no web view is built.
        val viewModel = fragment.articleViewModel ?: return
        viewModel.webViewHolder = ArticleLambda(fragment, 4).invoke(article, ArticleLambda(viewModel, 5)) as WebViewHolder
    }
}
