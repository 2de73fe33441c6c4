/*
 * Gives fragments a list of matches fed by an activity-scoped SessionViewModel. onCreate fetches
 * the view model, onStart registers one observer on its lazily built LiveData, and onStop removes
 * that observer. loadData starts a request for the subclass's endpoint only when shouldLoad holds
 * and the view exists. Each delivered value is cast to a list of matches and passed to
 * onItemsLoaded.
 */
package app.ui2

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import dk.zenmero.networking.MatchesItem

abstract class BaseLiveDataFragment : BaseFragment() {
    private lateinit var liveDataViewModel: SessionViewModel

    /**
     * Kept as a single instance, so removeObserver in onStop detaches the same observer that
     * onStart attached.
     */
    private val observer = Observer<Any> { onItemsLoaded(it as List<MatchesItem?>) }

    final override fun loadData() {
        if (shouldLoad() && view != null) {
            // Requires a view, because viewLifecycleOwner is only available while the fragment has
            // one.
            SessionViewModel.observe(liveDataViewModel, null, getEndpoint(), viewLifecycleOwner, 1)
        }
    }

    abstract fun onItemsLoaded(matches: List<MatchesItem?>)

    abstract fun getEndpoint(): String

    /** The page's name as it is tracked. */
    open fun getFragmentName(): String = getScreenName()

    /** Whether the page lists live matches: only those refresh while shown. */
    open fun isLiveFilter(): Boolean = false

    /**
     * By default only live-filter pages load data.
     */
    override fun shouldLoad(): Boolean = isLiveFilter()

    /** The filter the page was made for (its page data). */
    fun getFilter(): Any = pageItem()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so all fragments in it share this view model and its LiveData.
        liveDataViewModel = ViewModelProvider(requireActivity())[SessionViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        (liveDataViewModel.lazyValue.value as MutableLiveData<Any>).observe(viewLifecycleOwner, observer)
    }

    override fun onStop() {
        super.onStop()
        (liveDataViewModel.lazyValue.value as MutableLiveData<Any>).removeObserver(observer)
    }
}
