/*
 * Inflates nav_graph into a NavHostController whose fragment and dialog navigators create only
 * plain destinations. Navigation therefore moves the back stack without building any fragment or
 * dialog. Each test follows the app's generated actions and reads the arguments back through the
 * generated Args classes. It checks destination ids, argument values and which nested graphs are
 * on the back stack.
 */
package navigation

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.club.ClubFragmentArgs
import app.createuser.ActionCreateUserDialogToFavoritesConfigurationFragment
import app.featured.ActionNewsFragmentToFavoritesConfigurationFragment
import app.featured2.ActionTablesToTableDetails
import app.match.ActionTableDetailsFragmentToStatisticsBottomDialogFragment
import app.match.TableDetailsFragmentArgs
import app.matchdetails.formation.MatchDetailsFragmentArgs
import app.sellanix.FavoritesConfigurationFragmentArgs
import app.ui2.ActionGlobalClubGraph
import dk.zenmero.R
import dk.zenmero.common.enums.ClubTabTypeEnum
import dk.zenmero.common.enums.StatisticsTypeEnum
import dk.zenmero.favoritesconfiguration.FeaturedFavoritesFragmentArgs
import dk.zenmero.tabledetails.TableDetailsFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tabledetails.StatisticsArguments

/** Walks nav_graph the ways the app's code navigates, with the app's own Directions and Args. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavGraphTest {
    /**
     * Uses Navigator's default navigate, which only updates the back stack. It is registered under
     * the navigator names the graph's destinations use, so every destination can inflate.
     */
    private class Screens(val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    /**
     * setGraph must come after both navigators are added, because inflating the graph looks up a
     * navigator for each destination.
     */
    private val nav = NavHostController(ApplicationProvider.getApplicationContext<Context>()).apply {
        navigatorProvider.addNavigator("fragment", Screens("fragment"))
        navigatorProvider.addNavigator("dialog", Screens("dialog"))
        setGraph(R.navigation.nav_graph)
    }

    /**
     * The arguments of the top back stack entry, which is the destination most recently navigated
     * to.
     */
    private fun args() = nav.currentBackStackEntry!!.arguments!!

    @Test
    fun startsOnOnboardingThenTabsReachTheirScreens() {
        // Before any navigation, the graph's start destination is on top.
        assertEquals(R.id.onBoardingFragment, nav.currentDestination!!.id)
        nav.navigate(R.id.newsFragment, null, null)
        nav.navigate(ActionNewsFragmentToFavoritesConfigurationFragment())
        assertEquals(R.id.favoritesConfigurationFragment, nav.currentDestination!!.id)
        // The news action passes userOnboarding as false.
        assertFalse(FavoritesConfigurationFragmentArgs.fromBundle(args()).userOnboarding)
        assertTrue(nav.popBackStack())

        nav.navigate(R.id.tablesFragment, null, null)
        nav.navigate(ActionTablesToTableDetails(2024, 7, "Superliga"))
        // The second constructor value, 7, arrives as tournamentIds.
        assertEquals(7, TableDetailsFragmentArgs.fromBundle(args()).tournamentIds)
        nav.navigate(ActionTableDetailsFragmentToStatisticsBottomDialogFragment(StatisticsTypeEnum.ASSISTS))
        assertEquals(StatisticsArguments.Kind.ASSISTS, StatisticsArguments.fromBundle(args()).kind)
        // getBackStackEntry throws IllegalArgumentException when the graph is not on the back
        // stack, so this line asserts the nested table details graph was entered.
        nav.getBackStackEntry(R.id.table_details_graph)
        // Pops the statistics dialog, going back to table details, which the match details action
        // then leaves.
        nav.popBackStack()
        nav.navigate(TableDetailsFragmentDirections.actionOpenMatchDetails(42))
        assertEquals(42, MatchDetailsFragmentArgs.fromBundle(args()).id)

        // The entered-from value "search" must reach the club screen's arguments unchanged.
        nav.navigate(ActionGlobalClubGraph(ClubTabTypeEnum.MATCHES, null, "12", "FC", "search"))
        assertEquals("search", ClubFragmentArgs.fromBundle(args()).enteredFrom)
        // As above, this throws unless the club graph is on the back stack.
        nav.getBackStackEntry(R.id.club_navigation)
    }

    @Test
    fun newUserConfiguresFavouritesThenLandsOnTheFrontPage() {
        nav.navigate(R.id.newsFragment, null, null)
        nav.navigate(R.id.nav_to_introDialog)
        nav.navigate(R.id.action_introDialog_to_createUserDialog)
        nav.navigate(ActionCreateUserDialogToFavoritesConfigurationFragment())
        assertEquals(R.id.onboardingFavoritesConfigurationFragment, nav.currentDestination!!.id)
        // FavoritesConfigurationFragment's skip/save in onboarding mode
        assertTrue(nav.popBackStack(R.id.onboarding_favorites_configuration, true))
        // The argument bundle comes from the generated Args class, in the same form the app's code
        // passes it.
        nav.navigate(R.id.featured_favorites, FeaturedFavoritesFragmentArgs(true).toBundle())
        assertEquals(R.id.newsFragment, nav.currentDestination!!.id)
    }
}
