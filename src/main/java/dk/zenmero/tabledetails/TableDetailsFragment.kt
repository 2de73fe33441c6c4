/*
 * Shows a tournament page: it fetches the page over Retrofit, hands each result to
 * TournamentPageObserver, keeps a scroll position across reloads and loads three banner ads as the
 * user scrolls. onCreateView must run first, because it copies the navigation arguments into
 * tournamentViewModel, resets the cached scroll offset and logs analytics; onViewCreated then
 * starts the first load. onStart registers the page observers and a callback on the loading flag
 * that scrolls back to the cached offset, and onStop removes that callback. showItems merges
 * updated matches into the knockout adapter, the standings map and the match adapter.
 */
package dk.zenmero.tabledetails

import app.ads.BannerAdLoader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui2.CounterViewModel
import app.ui2.ListBaseFragment
import com.gemius.sdk.audience.BaseEvent
import app.ui.binding.MatchListBinding as FragmentTableDetailsBinding
import dk.zenmero.common.ads.AdUnitType
import dk.zenmero.common.enums.MatchStateEnum
import dk.zenmero.common.enums.PhaseTypeEnum
import dk.zenmero.networking.MatchesItem
import dk.zenmero.networking.TournamentPageResponseDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.ui2.MainViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshListener
import app.match.MatchesAdapter
import app.match.PhaseStandingsAdapter
import app.match.TableDetailsFragmentArgs
import app.match.TableDetailsViewModel
import app.match.TournamentPageObserver
import app.match.FragmentViewModelSupplier
import androidx.lifecycle.ViewModelStoreOwner
import tracking.TrackingHelper

class TableDetailsFragment : ListBaseFragment(), RefreshListener {

    /**
     * Backing field for isScrolledToBottom; in this class it is written only through that
     * property.
     */
    var loading: Boolean = false
    /**
     * Both adapters start as null and are assigned outside this class; showItems does nothing
     * until both are set.
     */
    var matchAdapter: MatchesAdapter? = null
    var knockoutAdapter: PhaseStandingsAdapter? = null

    lateinit var binding: FragmentTableDetailsBinding

    // The view model under the name the chip listeners (DispatchingCallback) use.
    val viewModel: TableDetailsViewModel get() = tournamentViewModel
    // Cleared when a match-state chip re-filters the list.
    var hasAutoScrolled = false
    // Set by ScrollPositionListener once the page is scrolled to its end: only then does the match
    // list take touches (TouchForwardListener reads it as loading).
    var isScrolledToBottom: Boolean
        get() = loading
        set(value) { loading = value }

    /**
     * Each flag turns true once the scroll listener has requested its ad, is reset when the view
     * is recreated, and tells onResume which later ads to reload.
     */
    var ad2Enabled = false
    var ad3Enabled = false

    /**
     * Runs on each change of tournamentViewModel.loading; when loading is false it scrolls to the
     * offset cached under type, or to the top if nothing is cached.
     */
    val lifecycleObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Restores the cached scroll position once loading has finished
            if (!tournamentViewModel.loading.get()) {
                binding.scroll.scrollTo(0, scrollCacheViewModel.counts[type] ?: 0)
            }
        }
    }

    val scrollCacheViewModel: CounterViewModel by activityViewModels()
    /**
     * The owner comes from FragmentViewModelSupplier(this, 4), cast to ViewModelStoreOwner, so
     * this view model's scope is whatever that call returns.
     */
    val tournamentViewModel: TableDetailsViewModel by viewModels({ FragmentViewModelSupplier(this, 4)() as ViewModelStoreOwner })
    val args: TableDetailsFragmentArgs by navArgs()

    /**
     * Uses the first standing's id. Because toString is called on a nullable value, a missing page
     * or empty standings gives the text "null" rather than null.
     */
    override fun getItemId(): String? =
        tournamentViewModel.tournamentPage.value?.standings?.firstOrNull()?.id.toString()

    val type: String
        get() = "TableDetailsFragment"
    val showDate: Boolean
        get() = tournamentViewModel.isCurrentSeason()

    fun onReload() {
        loadTournament(tournamentViewModel.tournamentName, tournamentViewModel.seasonName)

        TrackingHelper.trackGemiusPageView("tournament", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Each new view starts with a cached offset of 0, so a restore before any refresh scrolls
        // to the top.
        scrollCacheViewModel.counts[type] = 0

        binding = FragmentTableDetailsBinding.inflate(layoutInflater, container, false)

        // -1 marks an absent id and becomes null; for example, seasonIds 17 becomes "17". Both
        // strings are later passed to getTournamentPage.
        tournamentViewModel.seasonName =
            if (args.seasonIds != -1) args.seasonIds.toString() else null
        tournamentViewModel.tournamentName =
            if (args.tournamentIds != -1) args.tournamentIds.toString() else null
        tournamentViewModel.tournamentTitle.set(args.tournamentTitle)
        tournamentViewModel.listener = this
        tournamentViewModel.loading.set(false)

        ViewModelProvider(requireActivity())[MainViewModel::class.java]

        binding.setMatchListModel(tournamentViewModel)

        binding.refreshLayout.setOnRefreshListener(this)

        ad2Enabled = false
        ad3Enabled = false

        val bundle = Bundle()
        // The analytics event records whether the screen was opened from favorites, plus the
        // tournament id string (possibly null) and the title.
        if (args.favorite) {
            bundle.putString("entered_from", "favorite")
        } else {
            bundle.putString("entered_from", "other")
        }
        bundle.putString("tournament_id", tournamentViewModel.tournamentName)
        bundle.putString("tournament_name", args.tournamentTitle)
        TrackingHelper.logFirebaseEvent(
            bundle,
            "tournament_selected"
        )

        TrackingHelper.logScreenViewWithClass(
            "TableDetailsFragment",
            "tournament",
            tournamentViewModel.tournamentName ?: ""
        )

        // Ad 2 is requested on the first scroll away from the top, and ad 3 when the view can no
        // longer scroll down. Each flag is set before its request, so the repeated scroll
        // callbacks trigger each ad only once per view.
        binding.scroll.setOnScrollChangeListener(View.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY > 0 && !ad2Enabled) {
                ad2Enabled = true
                showAd(AD_2)
            }
            if (!v.canScrollVertically(1) && !ad3Enabled) {
                ad3Enabled = true
                showAd(AD_3)
            }
        })

        TrackingHelper.trackGemiusPageView("tournament", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Every page emission clears loading, which can fire lifecycleObserver and restore the
        // cached offset.
        tournamentViewModel.tournamentPage.observe(viewLifecycleOwner) {
            tournamentViewModel.loading.set(false)
        }
        // Then the page is shown (title, season, players, matches, phases): a phase whose matches are cached shows
        // them at once, after the flag was cleared.
        tournamentViewModel.tournamentPage.observe(viewLifecycleOwner, TournamentPageObserver(this, 1))

        // Paired with the removal in onStop, so the scroll restore runs only while the fragment is
        // started.
        tournamentViewModel.loading.addOnPropertyChangedCallback(lifecycleObserver)
    }

    override fun onResume() {
        super.onResume()

        TrackingHelper.logScreenView(
            "tournament",
            "tournament-id",
            tournamentViewModel.tournamentName
        )

        // Reset the update flag of the last item so its ad is loaded again.
        matchAdapter?.let { adapter ->
            if (adapter.items.isNotEmpty()) {
                adapter.items.lastOrNull().let {
                    // Only an item whose flag is false is flagged and rebound, so an item that is
                    // already marked is not redrawn again.
                    if (it?.updateAd == false) {
                        it.updateAd = true
                        adapter.notifyItemChanged(adapter.items.size - 1)
                    }
                }
            }
        }

        // Ad 1 is reloaded on every resume; ads 2 and 3 are reloaded only once scrolling has
        // already enabled them.
        showAd(AD_1)
        if (ad2Enabled) showAd(AD_2)
        if (ad3Enabled) showAd(AD_3)
    }

    override fun onStop() {
        super.onStop()
        tournamentViewModel.loading.removeOnPropertyChangedCallback(lifecycleObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadTournament(tournamentViewModel.tournamentName, tournamentViewModel.seasonName)
    }

    override fun onRefresh() {
        if (isAdded) { // Check if the fragment is added to its parent Activity
            showAd(AD_1)
            // Saves the current offset for lifecycleObserver: a scrollY of 640 is stored under
            // "TableDetailsFragment" and applied with scrollTo(0, 640) when the loading flag next
            // changes to false.
            scrollCacheViewModel.counts[type] = binding.scroll.scrollY // cache refresh
            loadTournament(tournamentViewModel.tournamentName, tournamentViewModel.seasonName)
        }
    }

    /**
     * Every ad request carries a targeting map whose key 8 holds the tournament id, or an empty
     * string when the id is null. AD_1 to AD_3 go to the first, second and third chip containers;
     * other ids are ignored.
     */
    fun showAd(adID: Int) {
        val fromWhere = tournamentViewModel.tournamentName ?: ""

        when (adID) {
            AD_1 -> BannerAdLoader.loadAd(
                AdUnitType.AD_ID_LIVE_ADUNIT_1, requireActivity() as AppCompatActivity,
                binding.firstChip.adContainer, mapOf(8 to listOf(fromWhere))
            )
            AD_2 -> BannerAdLoader.loadAd(
                AdUnitType.AD_ID_LIVE_ADUNIT_2, requireActivity() as AppCompatActivity,
                binding.secondChip.adContainer, mapOf(8 to listOf(fromWhere))
            )
            AD_3 -> BannerAdLoader.loadAd(
                AdUnitType.AD_ID_LIVE_ADUNIT_3, requireActivity() as AppCompatActivity,
                binding.thirdChip.adContainer, mapOf(8 to listOf(fromWhere))
            )
            else -> {
            }
        }
    }

    override fun showItems(matches: List<MatchesItem?>) {
        if (knockoutAdapter == null || matchAdapter == null) return

        // Works on a copy of the incoming list and makes three passes, over knockout entries,
        // standings lists and match-list items, matching each by id.
        ArrayList(matches).apply {
            // Find matches in knockoutAdapter and update.
            knockoutAdapter?.let { adapter ->
                if (adapter.phaseType == PhaseTypeEnum.KNOCKOUT_PHASE) {
                    for (match in this) {
                        adapter.knockoutMatches.forEach {
                            if (match?.match?.id == it?.id) {
                                it?.match = match?.match
                                adapter.notifyItemChanged(adapter.knockoutMatches.indexOf(it))
                            }
                        }
                    }
                }
            }

            // update in table
            tournamentViewModel.standingsMap.value?.let { map ->
                map.entries.forEach {
                    (it.value.matches as MutableList<MatchesItem?>?)?.let { matches ->
                        for ((j, match) in matches.withIndex()) {
                            this.forEach { current ->
                                if (match?.id == current?.id) {
                                    matches[j] = current
                                }
                            }
                        }
                    }
                }
            }

            // Find match in adapter and update.
            matchAdapter?.let { adapter ->
                for (match in this) {
                    adapter.items?.forEach {
                        if (match?.match?.id == it?.id) {
                            it?.match = match?.match
                            // The inner match is always replaced, but the row is rebound only
                            // while the adapter shows in-progress matches; otherwise the new data
                            // appears at the next bind.
                            if (adapter.selectedState == MatchStateEnum.IN_PROGRESS) {
                                adapter.notifyItemChanged(adapter.items?.indexOf(it) ?: return)
                            }
                        }
                    }
                }
            }
        }
    }

    fun loadTournament(tournamentName: String?, seasonName: String?) {
        // Each call creates a fresh LiveData. The response is delivered on the main thread and
        // posted into it, errors are only printed, and the observer is tied to viewLifecycleOwner,
        // so delivery stops with the view.
        val tournamentPage = MutableLiveData<TournamentPageResponseDTO>()
        RetrofitServiceProvider.aggregatorAndStatsApi
            .getTournamentPage(seasonName, tournamentName)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tournamentPage.postValue(it) }, { it.printStackTrace() })

        tournamentPage.observe(viewLifecycleOwner, TournamentPageObserver(this, 0))
    }

    companion object {
        // The statistics sheet's stage argument (PlayersPagerFragment).
        const val TOURNAMENTS_STAGE_ARG_KEY = "tournamentsStage"
        /**
         * Ad slot ids used by showAd.
         */
        private const val AD_1 = 1
        private const val AD_2 = 2
        private const val AD_3 = 3
    }
}
