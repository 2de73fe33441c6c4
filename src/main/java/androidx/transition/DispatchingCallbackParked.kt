package androidx.transition

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import featured.ScrollCallback
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import session.SessionState
import tracking.TrackingHelper
import dk.zenmero.R
import dk.zenmero.club.ClubFragment
import dk.zenmero.matches.MatchesFragment
import dk.zenmero.news.NewsFragment
import dk.zenmero.profile.ProfileFragment
import dk.zenmero.search.SearchDetailsFragment
import dk.zenmero.search.SearchFragment
import dk.zenmero.tabledetails.TableDetailsFragment
import dk.zenmero.tables.TablesFragment

/**
 * DispatchingCallback's role that acts on screens not built yet (the tab reselect actions on the
 * tab screens). It moves back into DispatchingCallback once its screens build: the reselect block
 * in onNavigationItemSelected, after `val current = ...`.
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
}
