package app.ui3

import androidx.appcompat.app.j0_2
import androidx.constraintlayout.widget.z_2
import androidx.lifecycle.MutableLiveData
import disposables.DisposeBag
import dk.zenmero.common.enums.ObjectTypeEnum
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.news.State
import initialcallback.InitialLoadCallback
import initialload.InitialLoadParams
import mapping.ResponseMapper
import pageload.PageLoadCallback
import reactive.EventStream

/**
 * Every subscription goes into disposables, so the requests end when that bag is disposed.
 */
class ArticleSearchViewModel(private val disposables: DisposeBag, private val query: String?, private val initialLoad: Boolean) : j0_2(2) {
    internal val state = MutableLiveData<State>()

    override fun h(params: z_2, callback: PageLoadCallback) {
        // ignored
    }

    override fun g(params: z_2, callback: PageLoadCallback) {
        setState(State.LOADING)
        // params.c must be a Number; it is truncated to Int for the page argument.
        val disposable = RetrofitServiceProvider.aggregatorAndStatsApi.getArticles(query, params.b, (params.c as Number).toInt(), null).subscribe({
            setState(State.INITIAL_LOAD)
            val response = it.data
            val pagination = response.pagination
            callback.result(response.getTransformedSearchResponse(), pagination.id, pagination.currentPage)
        }, {
            setState(State.LOADING_ERROR)
            callback.error()
        })
        disposables.add(disposable)
    }

    /**
     * With initialLoad false, nothing is requested and callback gets no call.
     */
    override fun i(params: InitialLoadParams, callback: InitialLoadCallback) {
        if(initialLoad){
            setState(State.INITIAL_LOAD)
            // A null query becomes "" for the team search, while getArticles still receives the
            // null as is.
            val teams = RetrofitServiceProvider.aggregatorAndStatsApi.search(query ?: "", 3, ObjectTypeEnum.TEAM.value, 0)
                    .map(ResponseMapper.DEFAULT)
            val articles = RetrofitServiceProvider.aggregatorAndStatsApi
                    .getArticles(query, params.loadSize, 1, null)
            // zip emits only after both teams and articles arrive; failure of either goes to the
            // error branch. Pagination comes from the articles response alone.
            val disposable = EventStream.zip(teams.toObservable(), articles.toObservable()) { teams, articles -> ArticleSearchResult(teams, articles) }
                    .subscribe({ result ->
                        setState(State.INITIAL_LOAD)
                        val response = result.articles.data
                        val pagination = response.pagination
                        callback.result(result.transform(), pagination.id, pagination.currentPage)
                    }, {
                        setState(State.INITIAL_LOAD_ERROR)
                        callback.error()
                    })
            disposables.add(disposable)

        }
    }

    private fun setState(state: State) {
        // LiveData setValue must run on the main thread, so both subscribe callbacks must be
        // delivered there.
        this.state.value = state
    }
}
