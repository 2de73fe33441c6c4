/*
 * Shows a TV guide list. Each time the view is created, the page is selected or the user pulls to
 * refresh, the guide is fetched on an IO thread and a fresh adapter is installed on the recycler
 * on the main thread. Opening the view also logs the screen to several trackers. showItems instead
 * patches matches already held by the current adapter, so it needs an adapter from an earlier
 * load. binding must be set in onCreateView before any of the loading or refresh paths run.
 */
package dk.zenmero.tvguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.ui2.ListBaseFragment
import tvguide.TvGuideAdapter
import tvguide.TvGuideViewModel
import java.time.LocalDate as CalendarDate
import com.gemius.sdk.audience.BaseEvent
import app.ui.binding.ListFragmentBinding as FragmentTvGuideBinding
import dk.zenmero.R
import dk.zenmero.networking.MatchesItem
import dk.zenmero.networking.retrofit.AuthorizationType
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as PagerHost
import io.reactivex.rxjava3.schedulers.Schedulers
import tracking.TrackingHelper
import app.ui2.EmptyViewModel as UserViewModel

class TvGuideFragment : ListBaseFragment(), PagerHost {

    /**
     * Replaced by a new instance on every load, and null until the first response arrives, so
     * refreshAds calls made before then are skipped.
     */
    private var adapter: TvGuideAdapter? = null
    lateinit var binding: FragmentTvGuideBinding
    /**
     * Scoped to the activity, so it outlives this fragment and is shared with other fragments of
     * the same activity.
     */
    private val viewModel: TvGuideViewModel by activityViewModels()

    fun onPageSelected() {
        adapter?.refreshAds()
        loadTvGuide()
    }

    override fun getScreenName(): String {
        return "TvGuideFragment"
    }

    override fun onRefresh() {
        adapter?.refreshAds()
        loadTvGuide()
    }

    fun hasAds(): Boolean {
        return true
    }

    override fun getItemId(): String? {
        return null
    }

    /**
     * For each incoming item, every adapter item with the same match id takes the new match and is
     * redrawn by its position; items with no counterpart are neither added nor removed.
     */
    override fun showItems(matches: List<MatchesItem?>) {
        if (binding.recycler.adapter != null) {
            val adapter: TvGuideAdapter = binding.recycler.adapter as TvGuideAdapter
            val matchItem: MutableList<MatchesItem?> = matches.toMutableList()
            for (item in matchItem) {
                for (adapterMatchItem in adapter.items) {
                    if (item?.match?.id == adapterMatchItem?.id) {
                        adapterMatchItem?.match = item?.match
                        adapter.notifyItemChanged(adapter.items.indexOf(adapterMatchItem))
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        @Suppress("UNUSED_VARIABLE") val userViewModel = ViewModelProvider(
            requireActivity()
        )[UserViewModel::class.java]
        with(Bundle()) {
            // The day is today's local date in ISO form, year-month-day.
            putString("day", CalendarDate.now().toString())
            TrackingHelper.logFirebaseEvent(this, "tv_program")
        }
        TrackingHelper.logScreenView("tv_program", null, null)

        TrackingHelper.trackGemiusPageView(
            "TV",
            mapOf("day" to CalendarDate.now().toString()),
            BaseEvent.EventType.FULL_PAGEVIEW
        )

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tv_guide, container, false)
        binding.setViewModel(viewModel)
        binding.swipeRefresh.setOnRefreshListener(this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        adapter?.refreshAds()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadTvGuide()
    }

    private fun loadTvGuide() {
        // A new LiveData is made on each call and observed with viewLifecycleOwner, so its
        // observer is dropped when the view is destroyed.
        val tvGuide = MutableLiveData<List<MatchesItem?>>()
        RetrofitServiceProvider.aggregatorAndStatsApi
            .getTvGuide(AuthorizationType.ACCESS_TOKEN)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tvGuide.value = it.matches }, { })
        tvGuide.observe(viewLifecycleOwner) {
            adapter = TvGuideAdapter(it, binding.recycler)
            binding.recycler.adapter = adapter
        }
    }
}
