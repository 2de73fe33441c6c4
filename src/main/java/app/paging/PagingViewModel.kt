/*
 * Backs a paged article list. The constructor hands the superclass a bridge built from the
 * dispatchers, the config and an empty result page, then keeps its own copies of those inputs.
 * Loading runs as one job launched in the app scope on the main dispatcher, and load keeps at most
 * one job reference.
 */
package app.paging

import androidx.lifecycle.d0_2
import app.featured.DispatchingFunction
import df.y_2
import tasks.AppScope
import tasks.CancellableTask
import tasks.TaskHandle
import tasks.WorkDispatcher

class PagingViewModel(
    config: ListConfig,
    pagingSourceFactory: SourceFactory,
    dispatcher: WorkDispatcher,
    mainCoroutineContext: WorkDispatcher
) : d0_2(
    UcSdkBridge(
        DispatchedFactory(dispatcher, CollectFavoritesLambda(2)),
        AppScope.instance,
        dispatcher,
        mainCoroutineContext,
        config,
        ResultPage.empty,
        null
    )
) {
    val scope: AppScope
    val config: ListConfig
    val dispatcher: WorkDispatcher
    var job: TaskHandle? = null
    val mainDispatcher: WorkDispatcher
    val pagingSourceFactory: SourceFactory
    var snapshot: ArticleList
    /**
     * Both this field and refreshTask are built before the init block runs, so they receive a this
     * whose scope, config and dispatchers are still unassigned.
     */
    val invalidateCallback: DispatchingFunction =
        DispatchingFunction(this, 10)
    val refreshTask = TaskRunnable(this, 0)

    init {
        this.scope = AppScope.instance
        this.config = config
        this.pagingSourceFactory = pagingSourceFactory
        this.dispatcher = dispatcher
        this.mainDispatcher = mainCoroutineContext
        // The superclass value must already be a non-null ArticleList: a null throws here, and any
        // other type throws a cast error.
        snapshot = d()!! as ArticleList
    }

    override fun g() {
        load(false)
    }

    fun load(force: Boolean) {
        val current: CancellableTask? = job
        // With force false, any stored job, finished or not, blocks a new launch, because nothing
        // in this class clears job. So g starts loading only once.
        if (current == null || force) {
            current?.cancel(null)
            val containerBindingBase =
                ContainerBindingBase(this, null)
            job = y_2.q(
                scope,
                mainDispatcher,
                null,
                containerBindingBase,
                2
            )
        }
    }
}
