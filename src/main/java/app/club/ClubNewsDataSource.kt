package app.club

import androidx.lifecycle.MutableLiveData
import app.ui2.ApiRepository
import app.callback.ClubNewsLoadSuccess
import app.consent.CallbackReference
import app.core2.ContainerBindingBase
import app.core2.InitialPageCallback
import app.core2.InitialPageRequest
import app.core2.PageCallback
import app.core2.PageRequest
import app.rx.DisposableBag
import dk.zenmero.news.State

/**
 * Pages news through ApiRepository.fetchMatches, and every subscription is handed to
 * compositeDisposable, which then owns it.
 */
class ClubNewsDataSource(
    val compositeDisposable: DisposableBag,
    val query: String?,
    val categoryId: Int?,
    val sortId: Int?,
    val pageSize: Int?,
    val callbackTotalCount: CallbackReference
) : ContainerBindingBase(2) {

    val stateLiveData = MutableLiveData<State>()

    /**
     * postValue allows calls from any thread, but states posted in quick succession may coalesce,
     * so observers see only the last one.
     */
    fun setState(state: State) {
        this.stateLiveData.postValue(
            state)
    }

    override fun loadInitial(params: PageRequest, callback: PageCallback) {
        setState(State.LOADING)

        // The page key must be a Number, and any other key type throws at the cast.
        compositeDisposable.add(

            ApiRepository.fetchMatches(
                    query,
                    pageSize,
                    categoryId,
                    sortId,
                    params.loadSize,
                    (params.key as Number).toInt()
                )
                .subscribe(
                    ClubNewsLoadSuccess(this, 12, params, callback),
                    { setState(State.ERROR) }
                )
        )
    }

    /**
     * Range loads are not supported, and the callback is never invoked.
     */
    override fun loadRange(params: PageRequest, callback: PageCallback) {}

    /**
     * Always requests page 1 and reports INITIAL_LOAD, whatever key params carries.
     */
    override fun loadAfter(params: InitialPageRequest, callback: InitialPageCallback) {
        setState(State.INITIAL_LOAD)
        compositeDisposable.add(

            ApiRepository.fetchMatches(
                    query,
                    pageSize,
                    categoryId,
                    sortId,
                    params.loadSize,
                    1
                )
                .subscribe(
                    ClubNewsLoadSuccess(this, 13, params, callback),
                    { setState(State.ERROR) }
                )
        )
    }
}
