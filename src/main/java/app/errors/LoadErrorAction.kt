/*
 * RxJava error consumer for the article load: any throwable, whatever its type, sets
 * ARTICLE_DATA_ERROR, and nothing happens when articleState is null.
 */
package app.errors

import app.article.ArticleCommentsViewModel
import dk.zenmero.article.ArticleStateEnum
import io.reactivex.rxjava3.functions.Consumer

/** The article could not be loaded: the page shows its error. */
class LoadErrorAction(private val viewModel: ArticleCommentsViewModel, val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.articleState?.l(ArticleStateEnum.ARTICLE_DATA_ERROR)
    }
}
