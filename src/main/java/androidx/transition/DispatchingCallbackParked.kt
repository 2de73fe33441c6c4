package androidx.transition

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import featured.ScrollCallback
import app.match.MatchesAdapter
import app.match.MatchesCallback
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.lifecycle.b1_2
import session.SessionState
import tracking.TrackingHelper
import dk.zenmero.R
import dk.zenmero.club.ClubFragment
import dk.zenmero.common.enums.MatchStateEnum
import dk.zenmero.common.enums.PhaseTypeEnum
import dk.zenmero.common.enums.RewardColorEnum
import dk.zenmero.matches.MatchesFragment
import dk.zenmero.networking.MatchesResponseDTO
import dk.zenmero.networking.PhasesItem
import dk.zenmero.news.NewsFragment
import dk.zenmero.profile.ProfileFragment
import dk.zenmero.search.SearchDetailsFragment
import dk.zenmero.search.SearchFragment
import dk.zenmero.tabledetails.TableDetailsFragment
import dk.zenmero.tables.TablesFragment
import com.gemius.sdk.audience.BaseEvent
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * DispatchingCallback's roles that act on screens not built yet (table details chips; the tab
 * reselect actions on the tab screens). Each moves back into DispatchingCallback once its screens
 * build: the chip listener (ChipGroup.OnCheckedChangeListener) and the reselect block in
 * onNavigationItemSelected, after `val current = ...`.
 */
@Suppress("UNCHECKED_CAST")
internal object DispatchingCallbackParked {
    fun DispatchingCallback.onTabReselected(item: MenuItem, current: Fragment?, navRouter: NavController, bundle: Bundle): Boolean {
                when (item.itemId) {
                        R.id.matchesFragment -> {
                            if (current is MatchesFragment) {
                                current.scrollToTopRequested = true
                                current.binding.matchesList.smoothScrollToPosition(0)
                                return true
                            }
                            // From a club screen, a reselect navigates to the tab's root instead of
                            // scrolling.
                            if (current is ClubFragment) {
                                val options = NavOptions.Builder().setLaunchSingleTop(false).setRestoreState(false).setPopUpTo(R.id.matchesFragment, true, false).build()
                                bundle.putString("match_referrer", "bottom_navigation")
                                navRouter.navigate(R.id.matchesFragment, bundle, options)
                            }
                            return true
                        }
                        R.id.newsFragment -> {
                            if (current is NewsFragment) {
                                current.viewModel.scrollToTop.set(true)
                                // The callback is attached after the flag is set.
                                current.viewModel.scrollToTop.addCallback(ScrollCallback(current, 1))
                                return true
                            }
                            if (current is ClubFragment) {
                                val options = NavOptions.Builder().setLaunchSingleTop(false).setRestoreState(false).setPopUpTo(R.id.newsFragment, true, false).build()
                                bundle.putString("news_referrer", "bottom_navigation")
                                navRouter.navigate(R.id.newsFragment, bundle, options)
                            }
                            return true
                        }
                        R.id.profileFragment -> {
                            // The reselected profile tab is scrolled smoothly back to the top.
                            val profile = current as ProfileFragment
                            profile.binding.scrollView.isSmoothScrollingEnabled = true
                            profile.binding.scrollView.smoothScrollTo(0, 0)
                            return true
                        }
                        R.id.tablesFragment -> {
                            if (current is TablesFragment) {
                                current.scrollResetPending = true
                                // The global flag is set along with the fragment's own flag before
                                // scrolling.
                                SessionState.tablesReselected = true
                                current.binding.scrollView.smoothScrollTo(0, 0, false)
                                return true
                            }
                            // On these screens, reselecting the tab is consumed without any action.
                            if (current is SearchFragment) {
                                return true
                            }
                            if (current is SearchDetailsFragment) {
                                return true
                            }
                            if (current is TableDetailsFragment) {
                                return true
                            }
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

    /**
         * The roles of first and second differ by kind. For kind 24, first is the fragment and second
         * the adapter. Otherwise first is the tag-to-phases map and second the fragment.
         */
        fun DispatchingCallback.onCheckedChanged(group: ChipGroup, checkedId: Int) {
            when (kind) {
                24 -> {
                    val fragment = first as TableDetailsFragment
                    // Loading is cleared before the adapter is re-filtered by the chip's match state.
                    fragment.viewModel.isLoading.set(false)
                    val view: View = group.findViewById(checkedId)
                    // The checked chip's tag must be a MatchStateEnum.
                    val matchState = (view as Chip).tag as MatchStateEnum
                    val adapter = second as MatchesAdapter
                    adapter.matchState = matchState
                    adapter.applyFilter()
                    fragment.binding.matchesList.scrollToPosition(0)
                    // Cleared after the jump to position 0, so the list counts as not yet
                    // auto-scrolled under the new filter.
                    fragment.hasAutoScrolled = false
                    TrackingHelper.trackPageView("tournament", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)
                }
                else -> {
                    val view: View = group.findViewById(checkedId)
                    val tag = (view as Chip).tag
                    // A tag with no entry yields null phases, so phaseIds is null and neither adapter
                    // is refilled.
                    val phases = (first as LinkedHashMap<*, *>)[tag] as List<PhasesItem>?
                    var response: MatchesResponseDTO? = null
                    val phaseIds = if (phases != null) {
                        // Ids are de-duplicated in first-seen order and joined with ", ". For example,
                        // phases with ids 5, 7, 5 give "5, 7". This string is the key into
                        // matchesByPhase and the argument to fetchMatches.
                        phases.map { it.phaseId }.toSet().joinToString(", ")
                    } else {
                        null
                    }
                    val fragment = second as TableDetailsFragment
                    fragment.viewModel
                    val phaseType = phases?.firstOrNull()?.phaseType
                    val knockout = PhaseTypeEnum.KNOCKOUT_PHASE
                    // A null phaseType compares unequal, so missing phases take the non-knockout path.
                    // The comparison is case-sensitive.
                    if (phaseType.equals(knockout.value, ignoreCase = false)) {
                        fragment.binding.matchesSection.visibility = View.GONE
                        val byPhase = fragment.viewModel.matchesByPhase.value as Map<*, *>?
                        if (byPhase != null) {
                            // A null phaseIds is looked up under the empty-string key.
                            response = byPhase[phaseIds ?: ""] as MatchesResponseDTO?
                        }
                        if (response != null) {
                            val matches = response.matches
                            if (matches != null) {
                                val phaseAdapter = fragment.phaseAdapter
                                if (phaseAdapter != null) {
                                    phaseAdapter.phaseType = knockout
                                    val items = phaseAdapter.items
                                    // Items are replaced in place, and a full refresh follows because
                                    // the list object itself does not change.
                                    items.clear()
                                    items.addAll(matches)
                                    phaseAdapter.notifyDataSetChanged()
                                }
                            }
                            // Content is marked loaded whenever a cached response exists, even if it
                            // has no matches or the phase adapter is absent.
                            fragment.viewModel.isContentLoaded.set(true)
                        } else {
                            // On a cache miss the matches are fetched and observed with the view
                            // lifecycle owner, so the observer is dropped when the fragment's view is
                            // destroyed.
                            fragment.viewModel.fetchMatches(phaseIds).observe(
                                fragment.viewLifecycleOwner,
                                b1_2(MatchesCallback(fragment, phaseIds, 0), 6)
                            )
                        }
                    } else {
                        if (phases != null) {
                            val phaseAdapter = fragment.phaseAdapter
                            if (phaseAdapter != null) {
                                phaseAdapter.phaseType = PhaseTypeEnum.DEFAULT_PHASE
                                for (phase in phases) {
                                    val rewards = phase.tournamentPageStandings?.rewards
                                    if (rewards != null) {
                                        for (reward in rewards) {
                                            // Null rewards are skipped. A colour class not listed
                                            // below keeps the reward's current colour.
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
                                // Colours are assigned first so that the adapter receives phases that
                                // already carry them.
                                phaseAdapter.setPhases(phases)
                            }
                        }
                        // The matches section is shown only for non-knockout phases. The knockout
                        // branch hides it.
                        fragment.binding.matchesSection.visibility = View.VISIBLE
                        val byPhase = fragment.viewModel.matchesByPhase.value as Map<*, *>?
                        if (byPhase != null) {
                            response = byPhase[phaseIds ?: ""] as MatchesResponseDTO?
                        }
                        if (response != null) {
                            val matches = response.matches
                            if (matches != null) {
                                fragment.matchesAdapter?.submitMatches(matches)
                            }
                            fragment.viewModel.isContentLoaded.set(true)
                        } else {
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
