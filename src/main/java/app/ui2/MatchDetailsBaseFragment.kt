/*
 * Base for match detail pages that load one match through ApiRepository and hand it on through the
 * activity-scoped SessionViewModel's liveData. loadData starts a request and copies its result
 * into that shared liveData. The observer registered from onStart to onStop then receives it.
 * Subclasses supply the match id and the rendering, and can turn loading off through
 * shouldPollMatch.
 */
package app.ui2

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.sellanix.ObserverDispatcher
import app.ui2.SessionViewModel as LiveDataViewModel
import dk.zenmero.networking.MatchDetailsResponseDTO

abstract class MatchDetailsBaseFragment : BaseFragment() {

    lateinit var liveDataViewModel: LiveDataViewModel
    // The activity-wide live data holds the last match loaded: each page shows only its own match's.
    val observer = ObserverDispatcher(this, 5)

    abstract fun getMatchId(): String
    abstract fun showMatchDetails(dto: MatchDetailsResponseDTO)

    /** Whether the timed refresh loads the match again (e.g. not once it has finished). */
    open fun shouldPollMatch(): Boolean = true

    /**
     * If shouldPollMatch returns false, loadData does nothing.
     */
    override fun shouldLoad(): Boolean = shouldPollMatch()

    /** A pull to refresh: the screen loads its match again. */
    open fun observeMatchAndTrackPageView() {}

    /**
     * Only calls the hook, which does nothing unless a subclass overrides it.
     */
    fun onRefresh() {
        observeMatchAndTrackPageView()
    }

    open fun reloadTabs() {}

    /** The name the page's saved state (scroll offset) is kept under. */
    open fun getFragmentTag(): String = javaClass.simpleName

    open fun onPrepare() {}

    open fun shouldRetainState(): Boolean = true

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveDataViewModel = ViewModelProvider(requireActivity()).get(LiveDataViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        liveDataViewModel.liveData.observe(viewLifecycleOwner,observer)

    }

    final override fun loadData() {
        if (shouldLoad() && view != null) {
            val viewModel = liveDataViewModel
            // Each load observes a new live data for as long as the view lives. If the request
            // fails nothing is copied, so the shared value keeps the last match loaded.
            ApiRepository.fetchMatchDetails(getMatchId())
                .observe(viewLifecycleOwner) { value -> viewModel.liveData.value = value }
        }
    }

    override fun onStop() {
        super.onStop()
        liveDataViewModel.liveData.removeObserver(observer)
    }
}
