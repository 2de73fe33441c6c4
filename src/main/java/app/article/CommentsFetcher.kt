/*
 * Rx flat-map step that runs after a comment response. It clears the view model's error text and
 * returns the request for the comment thread, so the chain continues with that thread's replies.
 */
package app.article

import app.ui2.ApiRepository
import dk.zenmero.networking.CommentResponseDTO
import dk.zenmero.networking.ReplyResponseDTO
import io.reactivex.rxjava3.core.ObservableSource
import dk.zenmero.networking.retrofit.RetrofitServiceProvider

internal class CommentsFetcher(val viewModel: ArticleCommentsViewModel): io.reactivex.rxjava3.functions.Function<CommentResponseDTO, ObservableSource<ReplyResponseDTO>> {
    override fun apply(response: CommentResponseDTO): ObservableSource<ReplyResponseDTO> {
        viewModel.errorText.set("")
        val loggedIn = ApiRepository.isLoggedIn

        // The thread's comments as the server now has them, the new one among them.
        return RetrofitServiceProvider.aggregatorAndStatsApi.getCommentsForArticle(viewModel.commentsOffset + 50, 1, viewModel.threadId)
    }
}
