package app.ui2

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

/**
 * Reuses the activity's SessionViewModel, so every fragment in the same activity shares one
 * instance.
 */
abstract class BaseLiveDataFragment : BaseFragment() {
    private lateinit var liveDataViewModel: SessionViewModel

    private val observer = Observer<List<*>> { onItemsLoaded(it) }

    final override fun loadData() {
        // viewLifecycleOwner throws without a view, so this subscribes only on later launches once
        // a view exists.
        if (isNotFirstLaunch() && view != null) {
            liveDataViewModel.observe(endpoint = endpoint, owner = viewLifecycleOwner)
        }
    }

    abstract fun onItemsLoaded(data: List<*>)

    abstract val endpoint: String

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveDataViewModel = ViewModelProvider(requireActivity())[SessionViewModel::class]
    }

    override fun onStart() {
        super.onStart()
        liveDataViewModel.lazyValue.observe(viewLifecycleOwner, observer)
    }

    override fun onStop() {
        super.onStop()
        // Removing the same observer instance stops delivery until the next onStart.
        liveDataViewModel.lazyValue.removeObserver(observer)
    }
}
