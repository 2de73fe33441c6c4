package app.ui2

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

abstract class ListBaseFragment : BaseFragment() {

    lateinit var liveDataViewModel: LiveDataViewModel
    val observer =
        Observer<Any> { value ->
                showItems((value as? List<*>))
        }

    abstract fun getItemId(): String
    abstract fun showItems(items: List<*>?)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveDataViewModel = ViewModelProvider(requireActivity()).get(LiveDataViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        (liveDataViewModel.lazyValue.value as MutableLiveData<Any>)
            .observe(viewLifecycleOwner,observer)
    }

    final override fun loadData() {
        if (shouldLoad() && view != null) {
            liveDataViewModel.observe(getItemId(), lifecycleOwner = viewLifecycleOwner)
        }
    }

    override fun onStop() {
        super.onStop()
        (liveDataViewModel.lazyValue.value as MutableLiveData<Any>)
            .removeObserver(observer)
    }
}
