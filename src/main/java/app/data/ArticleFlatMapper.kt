/*
 * Second step of an RxJava chain. It records the loaded article in a shared Ref for later steps,
 * then switches to a comments request for the article's thread, limited to COMMENTS_LIMIT entries.
 * Both the no-thread path and the failure path emit a single empty ReplyResponseDTO, so the chain
 * goes on with no comments instead of ending in an error.
 */
package app.data

import dk.zenmero.networking.ArticleResponseDTO
import dk.zenmero.networking.ReplyResponseDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

/**
 * The article page's second request: keeps the loaded article in [articleRef] and asks for the
 * comments of its thread (none when it has no thread or the comments can't be had, so the article
 * still shows).
 */
class ArticleFlatMapper(private val articleRef: Ref.ObjectRef<Any?>) :
    Function<ArticleResponseDTO, ObservableSource<ReplyResponseDTO>> {
    override fun apply(article: ArticleResponseDTO): ObservableSource<ReplyResponseDTO> {
        // Written before the comments request, so a later step can read the article even when the
        // comments come back empty.
        articleRef.element = article
        val threadId = article.content?.threadId ?: return Observable.just(ReplyResponseDTO())
        return RetrofitServiceProvider.aggregatorAndStatsApi.getCommentsForArticle(COMMENTS_LIMIT, 1, threadId)
            .onErrorReturnItem(ReplyResponseDTO())
    }

    companion object {
        /** The comments of one thread the page holds; it shows them a page at a time. */
        const val COMMENTS_LIMIT = 200
    }
}
