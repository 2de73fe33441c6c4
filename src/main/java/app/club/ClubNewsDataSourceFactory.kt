/*
 * Creates a new ClubNewsDataSource each time paging asks for one. Every source gets the same
 * query, filters, page size and disposable bag. Each new source is also posted to sourceLiveData,
 * so observers can reach the current source and its state.
 */
package app.club

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.consent.CallbackReference
import dk.zenmero.networking.MatchesItem
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag

class ClubNewsDataSourceFactory(
    val compositeDisposable: DisposableBag,
    val query: String?,
    val categoryId: Int?,
    val sortId: Int?,
    val pageSize: Int?,
    val callbackTotalCount: CallbackReference
) : DataSource.Factory<Int, MatchesItem>() {

    val sourceLiveData = MutableLiveData<ClubNewsDataSource>()

    override fun create(): DataSource<Int, MatchesItem> {
        val baseTestDataSource =
            ClubNewsDataSource(
                this.compositeDisposable,
                query,
                categoryId,
                sortId,
                pageSize,
                callbackTotalCount
            )
        // Posted before returning, so observers may receive the source after paging has already
        // started using it.
        sourceLiveData.postValue(baseTestDataSource)
        return baseTestDataSource
    }
}
