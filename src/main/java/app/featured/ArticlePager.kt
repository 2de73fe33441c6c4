/*
 * Fetches one category's articles from the aggregator API one page at a time as a
 * PageKeyedDataSource keyed by page number. The first page is 1. Each load posts a State to state
 * first. It then subscribes to the request with result and error handlers built from this source,
 * the params and the Paging callback. Each subscription goes into the shared CompositeDisposable
 * so the owner can dispose in-flight requests. Only forward pages are loaded.
 */
package app.featured

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.networking.retrofit.apis.AggregatorAndStatsApi
import dk.zenmero.news.State

import chips.ChipSelectionHandler
import app.featured.ArticlePageFailure as FocusChangeListener
import app.wrapper.TaggedWrapper
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class ArticlePager(
        private val disposables: CompositeDisposable,
        private val categoryId: String,
        private val autoLoad: Boolean
) : PageKeyedDataSource<Int, Any>() {

    private val api: AggregatorAndStatsApi = RetrofitServiceProvider.aggregatorAndStatsApi

    internal val state = MutableLiveData<State>()

    internal fun setState(state: State) {
        // postValue works from Rx threads, but only the last value posted before the main thread
        // runs is delivered.
        this.state.postValue(state)
    }

    override fun loadAfter(request: LoadParams<Int>, listener: LoadCallback<Int, Any>) {
        setState(State.LOADING)
        val pageNumber = (request.key as Number).toInt()
        val observable = api.getArticles(null, request.requestedLoadSize, pageNumber, categoryId)
        val disposable = observable.subscribe(
            ChipSelectionHandler(this, 2, request, listener),
            TaggedWrapper(this, request, listener)
        )
        disposables.add(disposable)
    }

    override fun loadBefore(request: LoadParams<Int>, listener: LoadCallback<Int, Any>) {}

    override fun loadInitial(item: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Any>) {
        // With autoLoad false nothing is requested and the callback is never called from here.
        if (autoLoad) {
            setState(State.INITIAL_LOAD)
            val disposable = api.getArticles(null, item.requestedLoadSize, 1, categoryId).subscribe(
                ChipSelectionHandler(this, 3, item, callback),
                FocusChangeListener(this, item, callback)
            )
            disposables.add(disposable)
        }
    }
}
