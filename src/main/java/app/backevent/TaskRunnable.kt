package app.backevent

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import dk.zenmero.R
import dk.zenmero.favoritesconfiguration.FavoritesConfigurationFragment
import dk.zenmero.intro.LoginOrCreateBottomDialogFragment
import dk.zenmero.login.LoginBottomDialogFragment
import dk.zenmero.news.NewsFragment
import dk.zenmero.profile.ProfileFragment
import navigation.NavigationHelper
import tracking.TrackingHelper
import user.UserViewModel

/**
 * Runs one action picked by kind. task is cast to the type that kind expects, so a mismatched pair
 * throws ClassCastException. Any other kind returns task unchanged.
 */
class TaskRunnable(private val task: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (task as FragmentActivity).reportFullyDrawn()
                null
            }
            1 -> (task as Array<*>).iterator()
            2 -> with(task as FavoritesConfigurationFragment) {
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
                // Returns the activity-scoped UserViewModel, creating it if absent.
                ViewModelProvider(requireActivity())[UserViewModel::class.java]
            }
            4 -> {
                NavigationHelper.findNavController(task as LoginBottomDialogFragment)
                    .navigate(R.id.action_loginDialog_to_newsFragment, null, null)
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
            // Kinds 5 and 6 (the matches screen and its view model) and 8 and 9 (WorkManager's own)
            // stand in TaskRunnableParked.kt until they build.
            else -> task
        }
    }

}
