/*
 * Wraps one of several small UI actions as a no-argument function: invoke switches on kind, casts
 * task to the type that branch expects and runs the action on it. A task of the wrong type, or
 * null, makes the cast throw. Branches return null, Unit, an iterator or a view model, and any
 * kind without a branch hands back task unchanged.
 */
package app.backevent

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import dk.zenmero.R
import dk.zenmero.favoritesconfiguration.FavoritesConfigurationFragment
import dk.zenmero.intro.LoginOrCreateBottomDialogFragment
import dk.zenmero.login.LoginBottomDialogFragment
import dk.zenmero.matches.MatchesFragment
import dk.zenmero.news.NewsFragment
import dk.zenmero.profile.ProfileFragment
import matches.MatchesViewModel
import navigation.NavigationHelper
import tracking.TrackingHelper
import user.UserViewModel
import java.util.Date

class TaskRunnable(private val task: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (task as FragmentActivity).reportFullyDrawn()
                null
            }
            1 -> (task as Array<*>).iterator()
            2 -> with(task as FavoritesConfigurationFragment) {
                // The tracking event fires only during user onboarding, while navigating up
                // happens either way.
                if (args.userOnboarding) {
                    TrackingHelper.logMappedEvent(
                        "creating_favorites_completed",
                        mapOf("Page_type" to "creating_user_favorites")
                    )
                }
                NavigationHelper.findNavController(this).navigateUp()
                Unit
            }
            3 -> with(task as LoginOrCreateBottomDialogFragment) {
                // Returns the view model scoped to the hosting activity, so it is the same
                // instance that other fragments of that activity get.
                ViewModelProvider(requireActivity())[UserViewModel::class.java]
            }
            4 -> {
                NavigationHelper.findNavController(task as LoginBottomDialogFragment)
                    .navigate(R.id.action_loginDialog_to_newsFragment, null, null)
                Unit
            }
            5 -> with(task as MatchesFragment) {
                // The flag is cleared first, so ads are invalidated once each time resumed is set,
                // and later runs do nothing until it is set again.
                if (resumed) {
                    resumed = false
                    matchesAdapter?.invalidateAds(true)
                }
                Unit
            }
            6 -> with(task as MatchesViewModel) {
                (observableValue.value as Date?)?.let { callback.invoke(it) }
                Unit
            }
            7 -> {
                (task as NewsFragment).showContent()
                Unit
            }
            10 -> {
                (task as ProfileFragment).profileViewModel.loading.set(false)
                Unit
            }
            // Kinds 8 and 9 (WorkManager's own) stand in TaskRunnableParked.kt until they build.
            else -> task
        }
    }

}
