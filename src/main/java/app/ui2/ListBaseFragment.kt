/*
 * Base for list screens that share one activity-scoped SessionViewModel. The live data behind its
 * lazyValue is observed only between onStart and onStop, and each value posted there goes to the
 * subclass's showItems.
 */
package app.ui2

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui2.SessionViewModel as LiveDataViewModel
import dk.zenmero.networking.MatchesItem

abstract class ListBaseFragment : BaseFragment() {

    lateinit var liveDataViewModel: LiveDataViewModel
    /**
     * Casts every value to a list of matches, so only such lists may be posted to the shared live
     * data.
     */
    val observer =
        Observer<Any> { value ->
                showItems(value as List<MatchesItem?>)
        }

    abstract fun getItemId(): String?
    abstract fun showItems(matches: List<MatchesItem?>)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveDataViewModel = ViewModelProvider(requireActivity()).get(LiveDataViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        (liveDataViewModel.lazyValue.value as MutableLiveData<Any>)
            .observe(viewLifecycleOwner,observer)
    }

    /**
     * The view check matters because viewLifecycleOwner throws when the fragment has no view.
     */
    final override fun loadData() {
        if (shouldLoad() && view != null) {
            LiveDataViewModel.observe(liveDataViewModel, getItemId(), null, viewLifecycleOwner, 2)
        }
    }

    override fun onStop() {
        super.onStop()
        (liveDataViewModel.lazyValue.value as MutableLiveData<Any>)
            .removeObserver(observer)
    }
}
