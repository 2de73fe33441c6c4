/*
 * Error consumer for a pager's first request. It posts ERROR to the pager's state and does not
 * look at the throwable.
 */
package app.featured

import dk.zenmero.news.State
import io.reactivex.rxjava3.functions.Consumer

/**
 * A news page's failed first article request (ArticlePager's initial load; a next page's failure goes through app.wrapper.TaggedWrapper): the list shows its
 * ERROR state and loads no more; the page's params and callback are left unanswered.
 */
internal class ArticlePageFailure(private val pager: ArticlePager, private val params: Any?, private val callback: Any?) :
    Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // postValue hands the state over to the main thread, so this may run on a background
        // thread.
        pager.state.postValue(State.ERROR)
    }
}
