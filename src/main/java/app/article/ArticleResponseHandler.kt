/*
 * Runs when an article and its replies arrive. It fills the comments view model in a fixed order
 * and calls onLoaded last, so the callback sees a view model that is already filled.
 */
package app.article

import app.auth.AuthStateManager
import dk.zenmero.networking.ArticleResponseDTO
import dk.zenmero.networking.ReplyResponseDTO

/**
 * Keeps a loaded article and its comments in the page's view model, publishes its header (the
 * TopElement the page's kind 0 handler shows) and hands the article on to [onLoaded].
 */
class ArticleResponseHandler(
    private val viewModel: ArticleCommentsViewModel,
    private val onLoaded: (ArticleResponseDTO) -> Unit
) : (ArticleResponseDTO, ReplyResponseDTO) -> Unit {
    override fun invoke(article: ArticleResponseDTO, replies: ReplyResponseDTO) {
        viewModel.articleResponse = article
        viewModel.commentsSource = replies.replies
        // A null replies list counts as 0 comments. A list of 3 replies counts as 3.
        viewModel.commentsTotal = replies.replies?.size ?: 0
        // The count shown comes from the article's own replies field, not from the loaded list,
        // and falls back to "0".
        viewModel.commentCount.set(article.replies?.replies ?: "0")
        // If topElement is null, no header is published, but the steps below still run.
        viewModel.topElement?.value = TopElement(
            article.article?.pictureUrl,
            article.article?.video,
            article.article?.pictureByline,
            article.content?.name,
            article.content?.canonical,
            article.authors?.firstOrNull()?.name,
            article.article?.featureName,
            article.content?.publishedAt,
            AuthStateManager.isLoggedIn(),
            article.isPlusContent
        )
        // The article can be shared from now on.
        viewModel.awaitsArticle.set(false)
        onLoaded(article)
    }
}
