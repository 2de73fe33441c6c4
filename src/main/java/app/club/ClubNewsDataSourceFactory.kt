package app.club

import androidx.lifecycle.MutableLiveData
import app.consent.CallbackReference
import app.core2.ContainerBindingBase
import app.datasource.DataSourceFactory
import app.rx.DisposableBag

class ClubNewsDataSourceFactory(
    val compositeDisposable: DisposableBag,
    val query: String?,
    val categoryId: Int?,
    val sortId: Int?,
    val pageSize: Int?,
    val callbackTotalCount: CallbackReference
) : DataSourceFactory() {

    val sourceLiveData = MutableLiveData<ClubNewsDataSource>()

    /**
     * Each call builds a fresh source that shares this factory's disposable bag and filters.
     */
    override fun create(): ContainerBindingBase {
        val baseTestDataSource =
            ClubNewsDataSource(
                this.compositeDisposable,
                query,
                categoryId,
                sortId,
                pageSize,
                callbackTotalCount
            )
        // postValue delivers later on the main thread, so the returned source may be in use before
        // observers receive it.
        sourceLiveData.postValue(baseTestDataSource)
        return baseTestDataSource
    }
}
