/*
 * An RxJava consumer that joins the comments response with an article stored earlier in a shared
 * reference, and passes both to one callback.
 */
package app.preference

import dk.zenmero.networking.ArticleResponseDTO
import dk.zenmero.networking.ReplyResponseDTO
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/** Hands the article (kept in [articleRef] by the first request) and its comments on together. */
class ArticleResultConsumer(
    val kind: Int,
    private val onResponse: (ArticleResponseDTO, ReplyResponseDTO) -> Unit,
    private val articleRef: Ref.ObjectRef<Any?>
) : Consumer<ReplyResponseDTO> {
    override fun accept(replies: ReplyResponseDTO) {
        // Throws if no article was stored before the comments arrive.
        onResponse(articleRef.element as ArticleResponseDTO, replies)
    }
}
