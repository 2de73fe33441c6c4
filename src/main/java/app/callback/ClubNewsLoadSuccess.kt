/*
 * Turns one loaded page of a club's matches into a paging callback result and a list state. The
 * page is the requested key for kind 12 and 1 for kind 13. The next key is page + 1 while items
 * came back and the server reports more pages. When there is no next page, the total is known and
 * is posted to the main thread.
 */
package app.callback

import android.os.Handler
import android.os.Looper
import androidx.paging.PageKeyedDataSource
import app.club.ClubNewsDataSource
import dk.zenmero.networking.MatchesItem
import dk.zenmero.networking.MatchesResponseDTO
import dk.zenmero.news.State
import io.reactivex.rxjava3.functions.Consumer

/**
 * A club's loaded matches (ClubNewsDataSource, one filter of the club's match list): kind 12 a next
 * page (params are the page's), kind 13 the first page, which also hands the list's total
 * (pages times page size) to the source's callbackTotalCount. The next page's key is the page after
 * this one while the server has more pages.
 */
class ClubNewsLoadSuccess(
    private val source: ClubNewsDataSource,
    private val kind: Int,
    private val params: Any,
    private val callback: Any
) : Consumer<MatchesResponseDTO> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(response: MatchesResponseDTO) {
        val items: List<MatchesItem> = response.matches.orEmpty()
        val page = if (kind == 12) ((params as PageKeyedDataSource.LoadParams<Int>).key as Number).toInt() else 1
        // A missing page count is taken as the current page, which ends paging here.
        val pageCount = response.totalPageCount ?: page
        // Page 2 of 5 with items gives 3. Page 5 of 5, or an empty page, gives null.
        val nextPage = if (items.isNotEmpty() && page < pageCount) page + 1 else null
        if (nextPage == null) {
            val pageSize = if (kind == 12) (params as PageKeyedDataSource.LoadParams<Int>).requestedLoadSize
                else (params as PageKeyedDataSource.LoadInitialParams<Int>).requestedLoadSize
            // Every earlier page counts as full. On last page 3, with page size 20 and 7 items,
            // the total is 2 * 20 + 7 = 47.
            val total = (page - 1) * pageSize + items.size
            // The list's adapter takes the total on the main thread (the answer comes on the network's).
            Handler(Looper.getMainLooper()).post { source.callbackTotalCount(total) }
        }
        if (kind == 12) {
            source.setState(State.INITIAL_LOAD)
            (callback as PageKeyedDataSource.LoadCallback<Int, MatchesItem>).onResult(items, nextPage)
        } else {
            // Only the first page can set EMPTY. An empty later page sets INITIAL_LOAD.
            source.setState(if (items.isEmpty()) State.EMPTY else State.INITIAL_LOAD)
            (callback as PageKeyedDataSource.LoadInitialCallback<Int, MatchesItem>).onResult(items, null, nextPage)
        }
    }
}
