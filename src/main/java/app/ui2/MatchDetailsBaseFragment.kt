package app.ui2

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui2.SessionViewModel as LiveDataViewModel
import dk.zenmero.networking.MatchDetailsResponseDTO

abstract class MatchDetailsBaseFragment : BaseFragment() {

    lateinit var liveDataViewModel: LiveDataViewModel
    val observer =
        Observer<Any> { value ->
            if (value != null) showMatchDetails(value as MatchDetailsResponseDTO)
        }

    abstract fun getMatchId(): String
    abstract fun showMatchDetails(dto: MatchDetailsResponseDTO)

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
            ApiRepository.fetchMatchDetails(getMatchId())
                .observe(viewLifecycleOwner) { value -> viewModel.liveData.value = value }
        }
    }

    override fun onStop() {
        super.onStop()
        liveDataViewModel.liveData.removeObserver(observer)
    }
}
