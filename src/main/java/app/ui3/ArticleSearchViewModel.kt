/*
 * Paging source for article search, built from a query and an initialLoad flag. loadInitial
 * fetches team matches and the first article page together and turns them into rows grouped under
 * headers. loadAfter fetches the later article pages by page key, and loadBefore does nothing.
 * Each load reports its progress through state, and each subscription is added to the shared
 * disposables so their owner can cancel them.
 */
package app.ui3

import androidx.paging.PageKeyedDataSource as j0_2
import androidx.paging.PageKeyedDataSource.LoadParams
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposeBag
import dk.zenmero.common.enums.ObjectTypeEnum
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.news.State
import io.reactivex.rxjava3.core.Observable as EventStream

class ArticleSearchViewModel(private val disposables: DisposeBag, private val query: String?, private val initialLoad: Boolean) : j0_2<Int, Any>() {
    internal val state = MutableLiveData<State>()

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
        // ignored
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
        setState(State.LOADING)
        // The page key arrives boxed, so it is cast through Number before it is sent as the page.
        val disposable = RetrofitServiceProvider.aggregatorAndStatsApi.getArticles(query, params.requestedLoadSize, (params.key as Number).toInt(), null).subscribe({
            setState(State.INITIAL_LOAD)
            val response = it
            val rows = response.getTransformedSearchResponse()
            // For example, key 2 with rows and a totalPageCount of 3 gives next key 3, while key 3
            // gives null and ends paging.
            callback.onResult(rows, nextPage(params.key, rows, response.totalPageCount))
        }, {
            // On failure the callback is never called, so this page is not delivered.
            setState(State.LOADING_ERROR)
        })
        disposables.add(disposable)
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Any>) {
        // When initialLoad is false, no request is made and the callback is not called.
        if(initialLoad){
            setState(State.INITIAL_LOAD)
            // A null query becomes an empty string for the team search, while getArticles receives
            // the query unchanged.
            val teams = RetrofitServiceProvider.aggregatorAndStatsApi.search(query ?: "", 3, ObjectTypeEnum.TEAM.value, 0)
            val articles = RetrofitServiceProvider.aggregatorAndStatsApi
                    .getArticles(query, params.requestedLoadSize, 1, null)
            // zip emits only once both answers have arrived, and a failure in either one goes to
            // the error branch.
            val disposable = EventStream.zip(teams.toObservable(), articles.toObservable()) { teams, articles -> ArticleSearchResult(teams, articles) }
                    .subscribe({ result ->
                        setState(State.INITIAL_LOAD)
                        val response = result.articles
                        val rows = result.transform()
                        // EMPTY replaces the INITIAL_LOAD set just before it.
                        if (rows.isEmpty()) setState(State.EMPTY)
                        // A null previous key means nothing is loaded before page 1. The next key
                        // depends only on the articles, so team results alone never open page 2.
                        callback.onResult(rows, null, nextPage(1, response.articlelist.orEmpty(), response.totalPageCount))
                    }, {
                        setState(State.INITIAL_LOAD_ERROR)
                                })
            disposables.add(disposable)

        }
    }

    private fun setState(state: State) {
        // The answers arrive on the client's threads, so the state is posted to the main thread.
        this.state.postValue(state)
    }

    /** The page after [page] while the server has more pages and this one was not empty. */
    private fun nextPage(page: Int, rows: List<Any>, pageCount: Int?): Int? =
        if (rows.isNotEmpty() && page < (pageCount ?: page)) page + 1 else null
}
