/*
 * Shows one match's details screen: tabs over a view pager, filled from a match-details response
 * that is fetched by match id and kept in the view model's `events` LiveData. `onCreateView` must
 * run first, because it obtains the view models and inflates the data-binding layout that every
 * other method reads. `onViewCreated` resets the tab counters and starts the fetch.
 * `showMatchDetails` stores each response in `events`, which is observed only between `onStart`
 * and `onStop`. `setupTabs` rebuilds the pager from that stored response and restores the tab
 * saved in `onPause`. Entering the screen gives it an opaque dark status bar, and detaching makes
 * the bar translucent again.
 */
package dk.zenmero.matchdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider as x0_2
import androidx.navigation.NavArgsLazy
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import app.sellanix.ObserverDispatcher
import app.sellanix.ObserverFunctionAdapter
import app.matchdetails.formation.AppBarOffsetListener
import app.matchdetails.formation.FragmentAnimationListener
import app.matchdetails.formation.MatchDetailsDataHandler
import app.matchdetails.formation.MatchDetailsFragmentArgs
import app.matchdetails.formation.MatchDetailsFragmentSupplier
import app.matchdetails.formation.MatchDetailsFragmentViewModel
import app.matchdetails.formation.MatchDetailsObserver
import app.matchdetails.formation.MatchDetailsPagerAdapter
import app.matchdetails.formation.MatchPushPreferenceViewModel
import app.matchdetails.formation.MatchFormationFragment
import app.ui.binding.MainActivityBinding2
import app.ui.binding.ProgressBarBinding
import app.ui2.ApiRepository
import app.ui2.CounterViewModel
import app.ui2.MatchDetailsBaseFragment
import app.media.DateUtils2
import com.gemius.sdk.audience.BaseEvent
import com.google.android.material.tabs.TabLayoutMediator
import dk.zenmero.R
import dk.zenmero.common.enums.MatchStateEnum
import dk.zenmero.networking.MatchDetailsResponseDTO
import java.util.Calendar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as PagerHost
import app.ui2.EmptyViewModel as SharedViewModel
import tracking.TrackingHelper
import ui.EventParams

class MatchDetailsFragment : MatchDetailsBaseFragment(), PagerHost {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel2: app.matchdetails.formation.MatchDetailsFragmentViewModel
    lateinit var binding: app.ui.binding.MainActivityBinding2
    /**
     * Taken from the activity's ViewModelStore, so the instance outlives this fragment and is
     * shared with anything asking the same activity for the same key.
     */
    lateinit var pushPreferenceViewModel: app.matchdetails.formation.MatchPushPreferenceViewModel

    /** The fragment's view model as its handlers read it. */
    val viewModel get() = viewModel2

    var dialogHost: androidx.appcompat.app.AlertDialog? = null

    override fun getScreenName(): String = "MatchDetailsFragment"

    /**
     * Zero restores the info tab in setupTabs; any other value restores the second tab.
     */
    var selectedTabPosition = 0

    /**
     * Polling stops when there is no match item, when DateUtils2.isOnOrAfter(now, matchDate) is
     * false, or when the status equals FINISHED. An empty date skips both checks, so polling goes
     * on.
     */
    override fun shouldPollMatch(): Boolean {
        val containingMatchDetailDTO = matchItemViewModel.matchItem ?: return false
        val matchDate = matchItemViewModel.matchItem?.match?.date ?: ""

        // cancel polling when the date check fails or the match has finished
        if (matchItemViewModel.matchItem != null && matchDate.isNotEmpty()) {
            val date = DateUtils2.parseDate(matchDate)
            val current = Calendar.getInstance().time!!
            if (!DateUtils2.isOnOrAfter(current, date)) {
                return false
            }
            if (matchItemViewModel.matchItem?.match?.statusType == MatchStateEnum.FINISHED.value) {
                return false
            }
        }

        return true
    }

    /**
     * Each call refetches the match by its current id and sends the result through
     * ObserverDispatcher on the view lifecycle. Each call also logs a full Gemius page view.
     */
    override fun observeMatchAndTrackPageView() {
        refreshing = true
        val viewModel3 = liveDataViewModel
        val matchId = getMatchId()
        ApiRepository.fetchMatchDetails(matchId).observe(viewLifecycleOwner, ObserverDispatcher(viewModel3, 4))
        TrackingHelper.trackGemiusPageView("match", EventParams.instance, BaseEvent.EventType.FULL_PAGEVIEW)
    }

    override fun getMatchId(): String {
        return matchItemViewModel.matchId.toString()
    }

    override fun reloadTabs() {
        setupTabs(true)
    }

    /**
     * Stops the pull-to-refresh spinner, then writes to events; the events observer registered in
     * onStart picks up the new value.
     */
    override fun showMatchDetails(match: MatchDetailsResponseDTO) {
        binding.refreshLayout.setRefreshing(false)

        val data = match
        viewModel2.events.value = data
    }

    /**
     * Despite its name, this holds the navigation arguments, which are resolved lazily on first
     * access.
     */
    val matchItemViewModel: MatchDetailsFragmentArgs by NavArgsLazy(
        MatchDetailsFragmentArgs::class,
        MatchDetailsFragmentSupplier(this, 3)
    )
    var refreshing = false
    var animationPending = true
    var secondaryBinding: app.ui.binding.ProgressBarBinding? = null
    val tabStateViewModel: CounterViewModel by createViewModelLazy(
        CounterViewModel::class,
        MatchDetailsFragmentSupplier(this, 0),
        MatchDetailsFragmentSupplier(this, 1),
        MatchDetailsFragmentSupplier(this, 2)
    )

    /**
     * When a transition animation is given, it is loaded with a listener that receives the enter
     * flag. Otherwise the call falls through to the default behaviour.
     */
    override fun onCreateAnimation(
        transit: Int,
        enter: Boolean,
        nextAnim: Int
    ): Animation? {
        if (nextAnim != 0) {
            val animation = AnimationUtils.loadAnimation(
                requireActivity(),
                nextAnim
            ).apply {
                setAnimationListener(
                    FragmentAnimationListener(
                        enter,
                        this@MatchDetailsFragment
                    )
                )
            }
            return animation
        } else {
            if (enter) {
                // With no animation to run, entering switches to the dark opaque status bar
                // straight away.
                setStatusBarTransparent(false)
            }

            return super.onCreateAnimation(
                transit,
                enter,
                nextAnim
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val requireActivity = this.requireActivity()
        pushPreferenceViewModel = x0_2(
            requireActivity.viewModelStore,
            requireActivity.defaultViewModelProviderFactory,
            requireActivity.defaultViewModelCreationExtras
        ).get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + (MatchPushPreferenceViewModel::class.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")),
            MatchPushPreferenceViewModel::class.java
        ) as app.matchdetails.formation.MatchPushPreferenceViewModel

        // Fragment-scoped, so this view model is tied to this fragment's own store rather than the
        // activity's.
        viewModel2 = x0_2(
            this.viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        ).get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + (MatchDetailsFragmentViewModel::class.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")),
            MatchDetailsFragmentViewModel::class.java
        ) as app.matchdetails.formation.MatchDetailsFragmentViewModel

        // The result is discarded; the call only makes sure the activity-scoped instance exists.
        x0_2(
            requireActivity.viewModelStore,
            requireActivity.defaultViewModelProviderFactory,
            requireActivity.defaultViewModelCreationExtras
        ).get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + (SharedViewModel::class.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")),
            SharedViewModel::class.java
        ) as SharedViewModel

        // The view model keeps a reference back to this fragment.
        viewModel2.fragment = this

        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_match_details,
            container,
            false
        )
        // The layout reads tab state from the details view model and push settings from the
        // activity-scoped one.
        binding.setTabItemModel(viewModel2)
        binding.setTabModel(pushPreferenceViewModel)
        binding.setLifecycleOwner(
            this.viewLifecycleOwner
        )
        return binding.root
    }

    /**
     * Puts back the translucent status bar before the fragment leaves its activity.
     */
    override fun onDetach() {
        setStatusBarTransparent(true)
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // Saved here so that a later setupTabs can reselect the same tab.
        selectedTabPosition = binding.tabLayout.getSelectedTabPosition()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so each start leaves exactly one handler attached to
        // events.
        viewModel2.events.observe(viewLifecycleOwner, ObserverFunctionAdapter(MatchDetailsDataHandler(this, 0), 1))
    }

    override fun onStop() {
        super.onStop()
        viewModel2.events.removeObservers(viewLifecycleOwner)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Both tab counters restart at 0 whenever a new view is created; they are keyed by each
        // tab fragment's simple class name.
        tabStateViewModel.counts
            .put(MatchDetailsInfoFragment::class.java.simpleName, Integer.valueOf(0))
        tabStateViewModel.counts
            .put(MatchFormationFragment::class.java.simpleName, Integer.valueOf(0))
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))
        // Fetches by the same id that getMatchId returns; MatchDetailsObserver handles the result.
        val matchDetails = ApiRepository.fetchMatchDetails(matchItemViewModel.matchId.toString())
        matchDetails.observe(viewLifecycleOwner, MatchDetailsObserver(this))
    }

    /**
     * true sets only the translucent flag. false needs an attached context: it clears
     * translucency, lets the window draw the bar background and paints the bar dark. With false
     * and no context, nothing changes.
     */
    fun setStatusBarTransparent(state: Boolean) {
        val localWindow = requireActivity().getWindow()
        val localContext = this.context
        if (state) {
            if (localWindow != null) {
                localWindow.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
            }
        } else if (localContext != null) {
            if (localWindow != null) {
                localWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            if (localWindow != null) {
                localWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            if (localWindow != null) {
                localWindow.setStatusBarColor(
                    ContextCompat.getColor(
                        localContext,
                        R.color.dark
                    )
                )
            }
        }
    }

    fun setupTabs(reloadAds: Boolean) {
        // Read before the adapter is replaced so the page shown before the rebuild is still known.
        val isOnFormationTab = binding.pager.getCurrentItem() == 1

        // don't attempt to reload tabs when matchDetail data isn't loaded
        if (viewModel2.events.getValue() == null) {
            return
        }

        binding.pager.setAdapter(
            MatchDetailsPagerAdapter(
                this,
                viewModel2.events.getValue() as MatchDetailsResponseDTO,
                reloadAds
            )
        )
        // The mediator creates one tab per adapter item. getTabAt can therefore return null when
        // the adapter has fewer pages, which is why the safe calls follow.
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager,
            com.google.android.exoplayer2.video.c_2(19)
        ).attach()
        val tabAt =
            binding.tabLayout.getTabAt(0)
        val tabAt2 =
            binding.tabLayout.getTabAt(1)
        tabAt?.setText(getString(R.string.info))
        tabAt2?.setText(getString(R.string.formation))
        // Example: the pager was on page 1 while selectedTabPosition is 0. The info tab is
        // selected first, then setCurrentItem(1) below moves the pager back to the formation page.
        val tabToSelect =
            if (selectedTabPosition == 0) tabAt else tabAt2
        binding.tabLayout.selectTab(tabToSelect)
        if (isOnFormationTab) {
            binding.pager.setCurrentItem(1)
        }
    }
}
