/*
 * Supplies pages of match items to the Paging library from ApiRepository.fetchMatches. loadInitial
 * asks for page 1, and loadAfter asks for the page that params.key holds. Each result is handed to
 * ClubNewsLoadSuccess together with the paging callback. Every request joins the shared disposable
 * bag, so clearing the bag cancels pending loads. Progress is published through stateLiveData.
 */
package app.club

import androidx.lifecycle.MutableLiveData
import app.ui2.ApiRepository
import app.callback.ClubNewsLoadSuccess
import androidx.paging.PageKeyedDataSource
import app.consent.CallbackReference
import dk.zenmero.networking.MatchesItem
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag
import dk.zenmero.news.State

class ClubNewsDataSource(
    val compositeDisposable: DisposableBag,
    val query: String?,
    val categoryId: Int?,
    val sortId: Int?,
    val pageSize: Int?,
    val callbackTotalCount: CallbackReference
) : PageKeyedDataSource<Int, MatchesItem>() {

    /**
     * Set with postValue, so any thread may update it, and observers may see only the latest of
     * quick successive states.
     */
    val stateLiveData = MutableLiveData<State>()

    fun setState(state: State) {
        this.stateLiveData.postValue(
            state)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, MatchesItem>) {
        setState(State.LOADING)

        // A failure only posts ERROR and never calls the callback, so the page stays unloaded.
        compositeDisposable.add(

            ApiRepository.fetchMatches(
                    query,
                    pageSize,
                    categoryId,
                    sortId,
                    params.requestedLoadSize,
                    (params.key as Number).toInt()
                )
                .subscribe(
                    ClubNewsLoadSuccess(this, 12, params, callback),
                    { setState(State.ERROR) }
                )
        )
    }

    /**
     * Left empty, so pages are only added after the first one.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, MatchesItem>) {}

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, MatchesItem>) {
        setState(State.INITIAL_LOAD)
        compositeDisposable.add(

            ApiRepository.fetchMatches(
                    query,
                    pageSize,
                    categoryId,
                    sortId,
                    params.requestedLoadSize,
                    1
                )
                .subscribe(
                    ClubNewsLoadSuccess(this, 13, params, callback),
                    { setState(State.ERROR) }
                )
        )
    }
}
