/*
 * Routes callbacks from four listener interfaces through one class, reading the meaning of first
 * and second from the interface being called. An ad request result is logged, tracked with first
 * as the ad unit id, and then the FeaturedCallback in second is invoked. A completed token task
 * sends the token to deleteDeviceToken, and the reply is observed under first's lifecycle by a
 * LogoutObserverCallback built from second. Bottom navigation taps and chip selections drive
 * navigation, scrolling and list filtering on the fragments held in first or second. Of the four
 * listeners, only onCheckedChanged uses kind.
 */
package androidx.transition

import account.LogoutHandler
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.match.MatchesAdapter
import app.match.MatchesCallback
import dk.zenmero.tabledetails.TableDetailsFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import core.LogoutObserverCallback
import featured.FeaturedCallback
import logging.BundleLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.lifecycle.b1_2
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui2.ErrorHandlers
import app.ui2.ResultConsumer
import session.SessionState
import tracking.TrackingHelper
import dk.zenmero.MainActivity
import dk.zenmero.club.ClubFragment
import dk.zenmero.matches.MatchesFragment
import dk.zenmero.profile.ProfileFragment
import dk.zenmero.search.SearchDetailsFragment
import dk.zenmero.search.SearchFragment
import dk.zenmero.tables.TablesFragment
import dk.zenmero.R
import dk.zenmero.common.enums.MatchStateEnum
import dk.zenmero.common.enums.PhaseTypeEnum
import dk.zenmero.common.enums.RewardColorEnum
import dk.zenmero.networking.LogoutRequestDTO
import dk.zenmero.networking.MatchesResponseDTO
import dk.zenmero.networking.PhasesItem
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import com.gemius.sdk.audience.BaseEvent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.prebid.mobile.OnCompleteListener as AdRequestListener
import org.prebid.mobile.ResultCode

/**
 * Shared callback that routes each interface call to the action selected by [kind],
 * using [first] and [second] as the captured values.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingCallback(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : OnCompleteListener<Any?>,
    AdRequestListener,
    BottomNavigationView.OnNavigationItemSelectedListener,
    ChipGroup.OnCheckedChangeListener {

    /**
     * Both outcomes log the same empty argument array, so success and failure differ only in which
     * branch runs; tracking and the FeaturedCallback run either way.
     */
    override fun onAdRequestResult(code: ResultCode) {
        if (code == ResultCode.SUCCESS) {
            BundleLogger.logDebug(emptyArray<Any?>())
        } else {
            code.name
            BundleLogger.logDebug(emptyArray<Any?>())
        }
        TrackingHelper.logMappedEvent("ad_requested", mapOf("adUnitId" to (first as String)))
        (second as FeaturedCallback).invoke()
    }

    /**
     * Only a successful task leads to a network call; a failed one is logged and nothing else
     * happens.
     */
    override fun onComplete(task: Task<Any?>) {
        if (!task.isSuccessful) {
            task.exception
            BundleLogger.logError(emptyArray<Any?>())
        } else {
            // The task's result is cast to a nullable String and wrapped in a LogoutRequestDTO as
            // the device token to delete.
            val token = task.result as String?
            val request = LogoutRequestDTO(token)
            val response = MutableLiveData<Any>()
            // The request runs on the IO scheduler and its results are delivered on the Android
            // main thread, where LiveData observers run. Results go to a ResultConsumer built over
            // response, and errors go to ErrorHandlers.deviceToken.
            RetrofitServiceProvider.userAndForumService.deleteDeviceToken(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultConsumer(0, response), ErrorHandlers.deviceToken)
            // Observing with first as the LifecycleOwner ties the LogoutObserverCallback on
            // second's LogoutHandler to that owner's lifecycle.
            response.observe(
                first as LifecycleOwner,
                androidx.lifecycle.b1_2(LogoutObserverCallback(second as LogoutHandler, 0), 1)
            )
        }
    }

    /**
     * first must be the MainActivity and second its NavController. Every path returns true, so the
     * tapped item is always accepted as the selected one.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val bundle = Bundle()
        val itemId = item.itemId
        val activity = first as MainActivity
        val activityBinding = activity.binding
        val navRouter = second as NavController
        if (activityBinding != null) {
            val navigationView = activityBinding.bottomNav
            // An item id equal to the bar's current selection means the tab already showing was
            // tapped again. Reselect handling is skipped when the binding or the bottom nav is
            // null, and the tap then falls through to a plain navigate.
            if (navigationView != null && itemId == navigationView.selectedItemId) {
                // The selected tab was tapped again: act on the fragment currently shown in it.
                val current = activity.navHost()?.childFragmentManager?.fragments?.get(0)
                // current is the first child fragment of the nav host, meaning the screen shown
                // inside the tab. Its type decides whether the tap scrolls, renavigates or does
                // nothing.
                when (item.itemId) {
                    R.id.matchesFragment -> {
                        if (current is MatchesFragment) {
                            current.scrollToTopRequested = true
                            current.binding.recycler.smoothScrollToPosition(0)
                            return true
                        }
                        if (current is ClubFragment) {
                            // Popping up to and including matchesFragment without saving state,
                            // then navigating to it, replaces the club screen with a fresh matches
                            // screen. Example: a back stack of matches, then club, becomes a
                            // single new matches entry.
                            val options = NavOptions.Builder().setLaunchSingleTop(false).setRestoreState(false).setPopUpTo(R.id.matchesFragment, true, false).build()
                            bundle.putString("match_referrer", "bottom_navigation")
                            navRouter.navigate(R.id.matchesFragment, bundle, options)
                        }
                        // Any other screen under the matches tab consumes the reselect without
                        // acting.
                        return true
                    }
                    R.id.newsFragment -> {
                        // The news screen's own scroll to the top stands in DispatchingCallbackParked.kt.
                        if (current is ClubFragment) {
                            val options = NavOptions.Builder().setLaunchSingleTop(false).setRestoreState(false).setPopUpTo(R.id.newsFragment, true, false).build()
                            bundle.putString("news_referrer", "bottom_navigation")
                            navRouter.navigate(R.id.newsFragment, bundle, options)
                        }
                        return true
                    }
                    R.id.profileFragment -> {
                        // The reselected profile tab is scrolled smoothly back to the top (over a screen
                        // opened from it, such as the favourites configuration, the reselect is consumed).
                        val profile = current as? ProfileFragment ?: return true
                        // Smooth scrolling is switched on before scrolling to (0, 0), so the jump
                        // to the top is animated.
                        profile.binding.scrollView.isSmoothScrollingEnabled = true
                        profile.binding.scrollView.smoothScrollTo(0, 0)
                        return true
                    }
                    R.id.tablesFragment -> {
                        if (current is TablesFragment) {
                            // scrollResetPending and SessionState.tablesReselected are set before
                            // the scroll starts, so that code reading them sees the reselect while
                            // the scroll is still running.
                            current.scrollResetPending = true
                            SessionState.tablesReselected = true
                            current.binding.scrollView.smoothScrollTo(0, 0)
                            return true
                        }
                        // Search, search details and table details screens keep their position
                        // when the tables tab is reselected.
                        if (current is SearchFragment) {
                            return true
                        }
                        if (current is SearchDetailsFragment) {
                            return true
                        }
                        if (current is TableDetailsFragment) {
                            return true
                        }
                        // As in the matches tab, a club screen is popped inclusively and replaced
                        // by a fresh tables screen carrying the bottom_navigation referrer.
                        if (current is ClubFragment) {
                            val options = NavOptions.Builder().setLaunchSingleTop(false).setRestoreState(false).setPopUpTo(R.id.tablesFragment, true, false).build()
                            bundle.putString("table_referrer", "bottom_navigation")
                            navRouter.navigate(R.id.tablesFragment, bundle, options)
                        }
                        return true
                    }
                    else -> return true
                }
            }
        }
        // A plain tab switch navigates with default options and passes a per-tab referrer key.
        // Item ids outside these four are accepted without navigating.
        if (itemId == R.id.newsFragment) {
            bundle.putString("news_referrer", "bottom_navigation")
            navRouter.navigate(R.id.newsFragment, bundle, null)
        } else if (itemId == R.id.tablesFragment) {
            bundle.putString("table_referrer", "bottom_navigation")
            navRouter.navigate(R.id.tablesFragment, bundle, null)
        } else if (itemId == R.id.matchesFragment) {
            bundle.putString("match_referrer", "bottom_navigation")
            navRouter.navigate(R.id.matchesFragment, bundle, null)
        } else if (itemId == R.id.profileFragment) {
            bundle.putString("profile_referrer", "bottom_navigation")
            navRouter.navigate(R.id.profileFragment, bundle, null)
        }
        return true
    }

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        // kind 24 filters the match list by match state. Any other kind switches the shown phase.
        when (kind) {
            24 -> {
                val fragment = first as TableDetailsFragment
                fragment.viewModel.empty.set(false)
                // The chip's tag is cast to MatchStateEnum and becomes the adapter's filter. empty
                // is cleared first, and the list is scrolled to position 0 after applyFilter runs.
                val view: View = group.findViewById(checkedId)
                val matchState = (view as Chip).tag as MatchStateEnum
                val adapter = second as MatchesAdapter
                adapter.selectedState = matchState
                adapter.applyFilter()
                fragment.binding.firstList.scrollToPosition(0)
                // hasAutoScrolled is cleared and a full Gemius page view named tournament is
                // tracked after every change.
                fragment.hasAutoScrolled = false
                TrackingHelper.trackGemiusPageView("tournament", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)
            }
            else -> {
                val view: View = group.findViewById(checkedId)
                val tag = (view as Chip).tag
                // first maps each chip tag to its list of phases. A tag with no entry gives null
                // phases.
                val phases = (first as LinkedHashMap<*, *>)[tag] as List<PhasesItem>?
                var response: MatchesResponseDTO? = null
                // The key is the distinct phase ids joined by ", ". Example: phases with ids 3, 3
                // and 5 give "3, 5".
                val phaseIds = if (phases != null) {
                    phases.map { it.phaseId }.toSet().joinToString(", ")
                } else {
                    null
                }
                val fragment = second as TableDetailsFragment
                fragment.viewModel
                // The type of the first phase decides the layout. When phases is null or empty,
                // phaseType is null, equals returns false, and the standings branch runs.
                val phaseType = phases?.firstOrNull()?.phaseType
                val knockout = PhaseTypeEnum.KNOCKOUT_PHASE
                // Knockout phases hide contentLayout and show their matches only through
                // knockoutAdapter.
                if (phaseType.equals(knockout.value, ignoreCase = false)) {
                    fragment.binding.contentLayout.visibility = View.GONE
                    val byPhase = fragment.viewModel.standingsMap.value as Map<*, *>?
                    if (byPhase != null) {
                        // A response cached in standingsMap under the joined ids is used directly.
                        // Without one, fetchMatches loads the data.
                        response = byPhase[phaseIds ?: ""] as MatchesResponseDTO?
                    }
                    if (response != null) {
                        val matches = response.matches
                        if (matches != null) {
                            val phaseAdapter = fragment.knockoutAdapter
                            if (phaseAdapter != null) {
                                // The phase type is set before the match list is replaced and the
                                // adapter is notified, so it is in place when the adapter redraws.
                                phaseAdapter.phaseType = knockout
                                val items = phaseAdapter.knockoutMatches
                                items.clear()
                                items.addAll(matches)
                                phaseAdapter.notifyDataSetChanged()
                            }
                        }
                        fragment.viewModel.loading.set(true)
                    } else {
                        // The MatchesCallback built with 0 handles the knockout result under the
                        // fragment's view lifecycle. The standings branch below builds it with 1.
                        fragment.viewModel.fetchMatches(phaseIds).observe(
                            fragment.viewLifecycleOwner,
                            b1_2(MatchesCallback(fragment, phaseIds, 0), 6)
                        )
                    }
                } else {
                    // For non-knockout phases, each non-null reward's colour is resolved from its
                    // colour class before updatePhases runs. An unknown class keeps the reward's
                    // existing colour.
                    if (phases != null) {
                        val phaseAdapter = fragment.knockoutAdapter
                        if (phaseAdapter != null) {
                            phaseAdapter.phaseType = PhaseTypeEnum.DEFAULT_PHASE
                            for (phase in phases) {
                                val rewards = phase.tournamentPageStandings?.rewards
                                if (rewards != null) {
                                    for (reward in rewards) {
                                        if (reward != null) {
                                            // Map the reward's colour class to its display colour.
                                            reward.color = when (reward.colorClass) {
                                                "bad1" -> RewardColorEnum.bad1.color
                                                "bad2" -> RewardColorEnum.bad2.color
                                                "positive1" -> RewardColorEnum.positive1.color
                                                "positive2" -> RewardColorEnum.positive2.color
                                                "positive3" -> RewardColorEnum.positive3.color
                                                "positive4" -> RewardColorEnum.positive4.color
                                                "positive5" -> RewardColorEnum.positive5.color
                                                "positive6" -> RewardColorEnum.positive6.color
                                                "positive7" -> RewardColorEnum.positive7.color
                                                else -> reward.color
                                            }
                                        }
                                    }
                                }
                            }
                            phaseAdapter.updatePhases(phases)
                        }
                    }
                    // Standings phases keep contentLayout visible and hand cached matches to
                    // matchAdapter.split. They use the same cache lookup and fetch fallback as the
                    // knockout branch.
                    fragment.binding.contentLayout.visibility = View.VISIBLE
                    val byPhase = fragment.viewModel.standingsMap.value as Map<*, *>?
                    if (byPhase != null) {
                        response = byPhase[phaseIds ?: ""] as MatchesResponseDTO?
                    }
                    if (response != null) {
                        val matches = response.matches
                        if (matches != null) {
                            fragment.matchAdapter?.split(matches)
                        }
                        fragment.viewModel.loading.set(true)
                    } else {
                        // Same fetch as the knockout branch, but the MatchesCallback is built with
                        // 1 instead of 0.
                        fragment.viewModel.fetchMatches(phaseIds).observe(
                            fragment.viewLifecycleOwner,
                            b1_2(MatchesCallback(fragment, phaseIds, 1), 6)
                        )
                    }
                }
            }
        }
    }
}
