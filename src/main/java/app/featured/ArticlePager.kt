package app.featured

import androidx.lifecycle.MutableLiveData

import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.networking.retrofit.apis.AggregatorAndStatsApi
import dk.zenmero.news.State

import chips.ChipSelectionHandler
import app.wrapper.FocusChangeListener
import app.wrapper.TaggedWrapper

/**
 * Each request goes into disposables, so whoever holds that container can cancel requests still in
 * flight.
 */
internal class ArticlePager(
        private val disposables: sc.a_2,
        private val categoryId: String,
        private val autoLoad: Boolean
) : androidx.appcompat.app.j0_2(2) {

    private val api: AggregatorAndStatsApi = RetrofitServiceProvider.aggregatorAndStatsApi

    internal val state = MutableLiveData<State>()

    private fun setState(state: State) {
        this.state.i(state)
    }

    override fun g(request: androidx.constraintlayout.widget.z_2, listener: b2.r_2) {
        setState(State.LOADING)
        // The page number must be numeric, or the cast throws.
        val pageNumber = (request.c as Number).toInt()
        val observable = api.getArticles(null, request.b, pageNumber, categoryId)
        val disposable = observable.b(
            ChipSelectionHandler(this, 2, request, listener),
            TaggedWrapper(this, request, listener)
        )
        disposables.a(disposable)
    }

    override fun h(request: androidx.constraintlayout.widget.z_2, listener: b2.r_2) {}

    /**
     * The first load always asks for page 1. With autoLoad false nothing is requested, the state
     * stays unset and the callback is never called.
     */
    override fun i(item: kf.j, callback: mf.b_2) {
        if (autoLoad) {
            setState(State.INITIAL_LOAD)
            val disposable = api.getArticles(null, item.a, 1, categoryId).b(
                ChipSelectionHandler(this, 3, item, callback),
                FocusChangeListener(this, item, callback)
            )
            disposables.a(disposable)
        }
    }
}
