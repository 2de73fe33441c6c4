/*
 * Turns one server response into a paging result: kind 2 takes its page number from the LoadParams
 * key, while any other kind treats the response as page 1 and passes no previous key. The pager's
 * state is posted before the callback gets the items.
 */
package chips

import androidx.paging.PageKeyedDataSource
import app.featured.ArticlePager
import dk.zenmero.networking.ArticleListResponseDTO
import dk.zenmero.news.State
import io.reactivex.rxjava3.functions.Consumer

/**
 * A news page's loaded articles (ArticlePager): kind 2 a next page (params are the page's), kind 3
 * the first page. The next page's key is the page after this one while the server has more pages
 * and this one was not empty; a first page without articles makes the list EMPTY.
 */
internal class ChipSelectionHandler(
    private val pager: ArticlePager,
    private val kind: Int,
    private val params: Any,
    private val callback: Any
) : Consumer<ArticleListResponseDTO> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(response: ArticleListResponseDTO) {
        val items: List<Any> = response.articlelist.orEmpty()
        val page = if (kind == 2) ((params as PageKeyedDataSource.LoadParams<Int>).key as Number).toInt() else 1
        val pageCount = response.totalPageCount ?: page
        // Example: page 2 with totalPageCount 5 and items gives next key 3; page 5 of 5, an empty
        // page, or a missing count on page 1 gives null.
        val nextPage = if (items.isNotEmpty() && page < pageCount) page + 1 else null
        if (kind == 2) {
            pager.state.postValue(State.INITIAL_LOAD)
            (callback as PageKeyedDataSource.LoadCallback<Int, Any>).onResult(items, nextPage)
        } else {
            pager.state.postValue(if (items.isEmpty()) State.EMPTY else State.INITIAL_LOAD)
            (callback as PageKeyedDataSource.LoadInitialCallback<Int, Any>).onResult(items, null, nextPage)
        }
    }
}
