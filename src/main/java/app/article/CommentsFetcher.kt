package app.article

import app.ui2.ApiRepository
import dk.zenmero.networking.CommentResponseDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider

internal class CommentsFetcher(val viewModel: ArticleCommentsViewModel): io.reactivex.rxjava3.functions.Function<CommentResponseDTO, Any> {
    override fun apply(response: CommentResponseDTO): Any {
        // Clears any earlier error before the request is made.
        viewModel.errorText.set("")
        val loggedIn = ApiRepository.isLoggedIn

        // The offset sent is commentsOffset plus 50, so an offset of 0 requests from 50.
        return RetrofitServiceProvider.aggregatorAndStatsApi.getCommentsForArticle(viewModel.commentsOffset + 50, 1, viewModel.commentsPage)
    }
}
