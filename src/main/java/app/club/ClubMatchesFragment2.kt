/*
 * Shows a club's matches for one filter as a paged list. onViewCreated creates the adapter and the
 * LiveData of paged lists, onStart submits each emitted list to the adapter, and onStop removes
 * the observers. Ads and month headers are enabled unless the filter is the live one. On each
 * resume, every adVisibility entry is set to true and the ad rows are rebound. Live updates arrive
 * through onItemsLoaded, which replaces the match of each loaded row that has the same match id.
 */
package app.club

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.MatchFilter
import app.ui.binding.RecyclerListBinding
import app.ui2.BaseLiveDataFragment
import dk.zenmero.R
import dk.zenmero.networking.MatchesItem

class ClubMatchesFragment2 : BaseLiveDataFragment() {
    private lateinit var binding: RecyclerListBinding
    private lateinit var clubMatchesAdapter: ClubMatchesAdapter

    private val viewModel by viewModels<ClubViewModel>()

    override fun getFragmentName(): String = ClubMatchesFragment2::class.java.simpleName

    override fun isLiveFilter(): Boolean = (getFilter() as MatchFilter).filterName == getString(R.string.club_match_filter_live)

    override fun getEndpoint(): String = (getFilter() as MatchFilter).filterId.toString()

    /**
     * Each incoming match is compared against every row. All rows sharing its id are updated, and
     * rows with no item are skipped.
     */
    override fun onItemsLoaded(matches: List<MatchesItem?>) {
        matches.forEach { newItem ->
            val adapter = clubMatchesAdapter
            val match = newItem?.match
            if (match != null) {
                val lastIndex = adapter.itemCount - 1
                for (i in 0..lastIndex) {
                    if (adapter.getItem(i)?.match?.id == match.id) {
                        adapter.getItem(i)?.match = match
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_club_matches_page, container, false)
        // Creates the view model together with the view
        viewModel

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This depends on clubMatchesAdapter having been set in onViewCreated, which the fragment
        // lifecycle runs before onResume.
        val visibilityMap = clubMatchesAdapter.adVisibility.c as LinkedHashMap<Int, Boolean>
        visibilityMap.keys.forEach {
            visibilityMap[it] = true
        }

        // Refresh the adapter to update ad status in the UI
        for (i in 0..<clubMatchesAdapter.itemCount) {
            // View types are recomputed for each row, so only the rows currently at ad slots are
            // rebound.
            val viewType = clubMatchesAdapter.getItemViewType(i)
            when (viewType) {
                clubMatchesAdapter.viewTypeAdLive1,
                clubMatchesAdapter.viewTypeBreaker,
                clubMatchesAdapter.viewTypeAdLive2,
                clubMatchesAdapter.viewTypeAdLive3,
                clubMatchesAdapter.viewTypeMatchAd1,
                clubMatchesAdapter.viewTypeMatchAd2,
                clubMatchesAdapter.viewTypeMatchAd3,
                clubMatchesAdapter.viewTypeMatchAd4,
                -> clubMatchesAdapter.notifyItemChanged(i)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with the removal in onStop, so each start adds one observer that lives on the view
        // lifecycle.
        viewModel.tabsController?.observe(viewLifecycleOwner) { pagedList ->
            clubMatchesAdapter.submitList(pagedList)
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.tabsController?.removeObservers(viewLifecycleOwner)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val clubId = (getFilter() as MatchFilter).filterId.toString()
        // Headers and ads are enabled for every filter except the live one.
        val isShowAdIds = (getFilter() as MatchFilter).filterName != getString(R.string.club_match_filter_live)
        clubMatchesAdapter = ClubMatchesAdapter(clubId, isShowAdIds, binding.clubMatchesRcv)
        viewModel.let {
            // This must be set before the factory is built below, because the factory reads
            // callbackTotalCount and passes it on to report totals to the adapter.
            it.callbackTotalCount = clubMatchesAdapter::updateTotalCount
        }

        binding.clubMatchesRcv.layoutManager = LinearLayoutManager(context)
        binding.clubMatchesRcv.adapter = clubMatchesAdapter

        val isLatest = (getFilter() as MatchFilter).filterName == getString(R.string.club_match_filter_latest)
        val isUpcoming = (getFilter() as MatchFilter).filterName == getString(R.string.club_match_filter_fixtures)
        val isLive = (getFilter() as MatchFilter).filterName == getString(R.string.club_match_filter_live)

        viewModel.let {
            // Pages hold pageLimit items, the first load asks for one page, and with pageLimit 20
            // the next page is fetched 40 items before the end. Placeholders are off.
            val config =
                PagedList.Config.Builder()
                    .setPageSize(it.pageLimit)
                    .setPrefetchDistance(it.pageLimit * 2)
                    .setInitialLoadSizeHint(it.pageLimit)
                    .setEnablePlaceholders(false)
                    .build()
            // Each flag is 1 only when the filter name equals that flag's resource string; any
            // other filter sends all three as 0.
            val dataSourceFactory =
                ClubNewsDataSourceFactory(
                    it.service,
                    clubId,
                    if (isLatest) 1 else 0,
                    if (isUpcoming) 1 else 0,
                    if (isLive) 1 else 0,
                    it.callbackTotalCount,
                )

            // A new LiveData replaces the previous one each time the view is created, and onStart
            // observes whichever one is current.
            it.tabsController = LivePagedListBuilder(dataSourceFactory, config).build()
        }
    }
}
