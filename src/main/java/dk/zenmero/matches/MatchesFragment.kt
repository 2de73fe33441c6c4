/*
 * Shows a day's matches in a list below a week pager. On view creation it sets the pager page,
 * then either reuses the response cached in the activity-scoped MatchesViewModel or fetches the
 * selected date; fetch results reach showMatches through matchesObserver, which rebuilds sections
 * and adapter and ends loading after a delay. Because the view models outlive the view, the cached
 * response, selected date and saved scroll value survive view re-creation. Callbacks on the
 * selected date and scroll progress are attached in onStart and removed in onStop.
 */
package dk.zenmero.matches

import tracking.TrackingHelper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gemius.sdk.audience.BaseEvent
import app.ui2.ListBaseFragment as BaseFragment
import app.ui2.ApiRepository
import app.ui.binding.HomeFragmentBinding as FragmentMatchesBinding
import dk.zenmero.R
import dk.zenmero.networking.MatchesItem
import dk.zenmero.networking.MatchesResponseDTO
import dk.zenmero.tracking.TrackingEvents
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import matches.MatchesRowBuilder as MatchFilter
import matches.MatchesRow as MatchRow
import matches.MatchesSections as MatchSections
import matches.MatchesAdapter
import matches.CalendarItemDecoration as MatchesItemDecoration
import matchlist.MatchesPagerAdapter
import matches.MatchesViewModel
import matches.DatePickerListener as SelectedDateCallback
import app.auth.AuthStateManager
import app.ui2.EmptyViewModel as UserViewModel
import app.media.LocaleHolder as DateFormats
import app.media.DateUtils2 as DateUtils
import app.consent.ConsentCallbackReference
import app.backevent.TaskRunnable

class MatchesFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreateView from the activity's provider; reading either before then throws.
     */
    lateinit var viewModel: MatchesViewModel
    lateinit var userViewModel: UserViewModel
    lateinit var binding: FragmentMatchesBinding

    var resumedOnce = false
    // Set by the tab reselect (DispatchingCallback) as it scrolls the list back to the top.
    var scrollToTopRequested = false
    var resumed = true
    /**
     * Rebuilt by each showMatches; showItems returns early while it or the adapter is null.
     */
    var matchesSections: MatchSections? = null
    var matchesAdapter: MatchesAdapter? = null

    override fun getItemId(): String {
        return ""
    }

    override fun getScreenName(): String {
        return "MatchesFragment"
    }

    val scrollPositionCallback = androidx.databinding.r_2(this, 2)

    val matchesObserver = androidx.lifecycle.Observer<Any> { showMatches(it as MatchesResponseDTO) }

    val selectedDateCallback = SelectedDateCallback(this)

    /**
     * Reloads whatever date is currently selected and logs the refresh as a full page view.
     */
    override fun onRefresh() {
        loadMatchesForDate(viewModel.observableValue.get() as Date?)
        TrackingHelper.trackGemiusPageView("matches", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)
    }

    override fun onReselected() {}

    /**
     * Needs a selected date on the same calendar day as now, so a selection at 23:59 yesterday
     * gives false even at 00:01 today.
     */
    override fun shouldLoad(): Boolean {
        val selectedTime = viewModel.observableValue.get() as Date? ?: return false
        val currentTime = Calendar.getInstance().time
        return DateUtils.isSameDay(selectedTime, currentTime)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(requireActivity()).get(MatchesViewModel::class.java)
        userViewModel = ViewModelProvider(requireActivity()).get(UserViewModel::class.java)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_matches, container, false)
        binding.setViewModel(viewModel)
        TrackingHelper.logFirebaseEvent(null, TrackingEvents.matches_frontpage.name)
        return binding.root
    }

    /**
     * Halts any fling so the list does not keep scrolling while paused.
     */
    override fun onPause() {
        super.onPause()
        binding.recycler.stopScroll()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /**
     * Paired with the removals in onStop, so property changes reach the fragment only while it is
     * started.
     */
    override fun onStart() {
        super.onStart()
        viewModel.progress.addOnPropertyChangedCallback(scrollPositionCallback)
        viewModel.observableValue.addOnPropertyChangedCallback(selectedDateCallback)
    }

    override fun onStop() {
        super.onStop()
        viewModel.progress.removeOnPropertyChangedCallback(scrollPositionCallback)
        viewModel.observableValue.removeOnPropertyChangedCallback(selectedDateCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TrackingHelper.trackEvent(TrackingEvents.show_page, mapOf(
            Pair("Page_type", "Matches")
        ))
        // Keeps three pages alive on each side of the current one.
        binding.pager.offscreenPageLimit = 3
        binding.pager.adapter = activity?.let {
            MatchesPagerAdapter(it.supportFragmentManager, it.lifecycle)
        }

        // On Sundays the start page moves by one week, depending on leap years
        val era = Calendar.getInstance().get(Calendar.ERA)
        // The ERA field value is used as a year here, and more than 365 days in that year marks it
        // a leap year.
        val eraCalendar = Calendar.getInstance()
        eraCalendar.set(Calendar.YEAR, era)
        val eraYearIsLeap = eraCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) > 365
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val currentYearCalendar = Calendar.getInstance()
        currentYearCalendar.set(Calendar.YEAR, currentYear)
        val currentYearIsLeap = currentYearCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) > 365
        // Off Sundays the page is 52; on a Sunday it is 52 when both years are leap, 53 when only
        // the current year is, and 51 otherwise.
        val weekOffset = if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY &&
            (!eraYearIsLeap || !currentYearIsLeap)
        ) {
            if (!eraYearIsLeap && currentYearIsLeap) -1 else 1
        } else {
            0
        }
        binding.pager.setCurrentItem(52 - weekOffset, false)

        // A cached response is shown without a network call; only without one is the selected date
        // fetched.
        viewModel.matchesResponse?.let {
            showMatches(it)
        } ?: run {
            val dateSelection = viewModel.observableValue
            loadMatchesForDate(dateSelection.get() as Date?)
        }

        binding.swipeRefresh.setOnRefreshListener(this)
        viewModel.callback = ConsentCallbackReference(this, 4)

        TrackingHelper.trackGemiusPageView("matches", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)
    }

    /**
     * Loads the matches of the given date; does nothing when no date is given.
     */
    fun loadMatchesForDate(date: Date?) {
        setLoading(true)

        date?.let {
            SimpleDateFormat("yyyy-MM-dd", DateFormats.locale).format(it)?.let {
                // Only the day, formatted as four-digit year, two-digit month and two-digit day,
                // narrows the fetch while the other filters are null, and observing with
                // viewLifecycleOwner ends delivery when the view is destroyed.
                ApiRepository.fetchMatchesFiltered(it, null, null, null, null, null).observe(viewLifecycleOwner, matchesObserver)
            }
        }
    }

    fun showMatches(dto: MatchesResponseDTO) {
        viewModel.matchesResponse = dto
        // A null list counts as empty, turning on the no-matches state.
        viewModel.isLoading.set(dto.matches.isNullOrEmpty())
        matchesSections = MatchSections(
            dto.matches?.toMutableList() ?: emptyList(),
            MatchFilter(userViewModel),
            AuthStateManager.isLoggedIn()
        )

        val onFavoritesClickListener = k3.d_2(this, 23)

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        matchesAdapter = MatchesAdapter(matchesSections!!, binding.recycler, onFavoritesClickListener)
        // The count check keeps repeated calls from stacking decorations on the same RecyclerView.
        if (binding.recycler.itemDecorationCount == 0) binding.recycler.addItemDecoration(MatchesItemDecoration())
        // PREVENT stops the RecyclerView restoring its own saved scroll state; the offset comes
        // from viewModel.progress instead.
        matchesAdapter?.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT)
        binding.recycler.adapter = matchesAdapter
        binding.recycler.addOnScrollListener(androidx.recyclerview.widget.v_2(this, 1))

        val afterLayoutListener = TaskRunnable(this, 5)

        // The saved offset is read once and reset to 0 so a later call does not reuse it; null
        // reads as 0 and 812.7 truncates to 812.
        val scrollY = viewModel.progress.get()
            .let { (it as Float?) ?: 0f }
            .also { viewModel.progress.set(0.0f) }
            .toInt()
        binding.recycler.post(androidx.profileinstaller.a_2(binding.recycler, scrollY, afterLayoutListener, 4))
        setLoading(false)
    }

    /**
     * Copies each updated match into the cached response by match id, then notifies the adapter at
     * each section holding a row with an updated item's id.
     */
    override fun showItems(matches: List<MatchesItem?>) {
        val adapter = matchesAdapter ?: return

        matches.forEach { matchItem ->
            viewModel.matchesResponse?.matches?.forEach {
                if (matchItem?.match?.id == it?.match?.id && it != null) it.match = matchItem?.match
            }
        }

        val updatedItems = matches.toMutableList()

        val sections = matchesSections ?: return
        val countBefore = sections.countVisibleSections()
        sections.filteredSectionsWithHeaders.forEach { section ->
            val isUpdated = section.rows.filterIsInstance<MatchRow>().any { row ->
                updatedItems.any { item ->
                    row.id == item?.id
                }
            }
            if (isUpdated) {
                // The section's index in filteredSectionsWithHeaders serves as its adapter
                // position.
                val position = sections.filteredSectionsWithHeaders.indexOf(section)
                adapter.notifyItemChanged(position)
            }
        }

        // A change in the visible section count also refreshes position 0.
        if (countBefore != sections.countVisibleSections()) {
            adapter.notifyItemChanged(0)
        }
    }

    fun setLoading(isLoading: Boolean) {
        when (isLoading) {
            // The binding shows the shimmer and hides the list on isEmpty, and the empty state on isLoading
            // (the day has no matches), which a new load clears.
            true -> { viewModel.isEmpty.set(true); viewModel.isLoading.set(false) }
            false -> {
                val handler = Handler(Looper.getMainLooper())
                // Loading is ended only after a 500 ms delay on the main looper, while starting it
                // acts at once.
                handler.postDelayed(androidx.lifecycle.j0_2(this, 22), 500L)
            }
        }
    }
}
