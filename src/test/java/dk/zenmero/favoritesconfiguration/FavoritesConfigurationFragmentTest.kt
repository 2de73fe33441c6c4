/*
 * Exercises the favourites configuration screen against the real networking stack. Each test
 * registers a new user, reaches the screen, and then checks what the server stored through
 * RetrofitServiceProvider.userAndForumService. openFromProfile covers the shared path and returns
 * only once the featured list has items, so taps on team names can find their rows. fragment()
 * casts the nav host's only child fragment, so it holds only while no sheet is open on top.
 */
package dk.zenmero.favoritesconfiguration

import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.createuser.CreateUserBottomDialogFragment
import dk.zenmero.drag
import dk.zenmero.find
import dk.zenmero.intro.LoginOrCreateBottomDialogFragment
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.registerNewUser
import dk.zenmero.scrollIntoView
import dk.zenmero.startApp
import dk.zenmero.tap
import dk.zenmero.waitFor
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 30: favourites picked from the featured list, reordered by dragging and saved, from the profile and after user creation. */
@RunWith(RobolectricTestRunner::class)
class FavoritesConfigurationFragmentTest {
    /**
     * A getter, so each use reads the provider's current service rather than one captured when the
     * test instance was made.
     */
    private val api get() = RetrofitServiceProvider.userAndForumService

    /**
     * Depth-first search for the text view showing exactly text. The !! fails the test when none
     * is found.
     */
    private fun View.withText(text: String): View = find { it is TextView && it.text == text }!!

    private fun fragment(activity: MainActivity) = activity.navHost()!!.childFragmentManager.fragments.single() as FavoritesConfigurationFragment

    /** A new user's favourites configuration, from the profile's favourites row, with the featured favourites loaded. */
    private fun openFromProfile(): MainActivity {
        val activity = startApp()
        registerNewUser()
        tap(activity.findViewById(R.id.profileFragment))
        tap(activity.findViewById(R.id.profile_favorits_background))
        waitFor { (activity.findViewById<RecyclerView>(R.id.featured_list).adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    @Test
    fun featuredTeamsAreAddedReorderedByDragAndSaved() {
        val activity = openFromProfile()
        val featured = activity.findViewById<RecyclerView>(R.id.featured_list)
        tap(featured.withText("Nordby FC"))
        tap(featured.withText("Sydhavn BK"))
        // The first favourite, held and dragged past the second, goes second.
        val favorites = fragment(activity).binding.favoritesView
        // The x offset is the gap between the two children plus 16 pixels, so the dragged view
        // ends just past the second. The duration is the long-press timeout plus 100 ms, so the
        // press counts as a long press. Example: children at x 0 and 200 give a 216-pixel drag.
        drag(favorites.getChildAt(0), favorites.getChildAt(1).x - favorites.getChildAt(0).x + 16, 0f, ViewConfiguration.getLongPressTimeout() + 100L)
        tap(fragment(activity).binding.headerBinding.root.withText("Gem"))

        // Saving is asynchronous, so the stored list is polled with blockingGet until it is
        // non-empty, and only then is its order compared.
        waitFor { api.getFavorites().blockingGet().data!!.isNotEmpty() }
        assertEquals(listOf("Sydhavn BK", "Nordby FC"), api.getFavorites().blockingGet().data!!.map { it.name })
    }

    @Test
    fun showMoreShowsThePopularFavourites() {
        val activity = openFromProfile()
        tap(activity.findViewById(R.id.show_more_button))
        val popular = activity.findViewById<RecyclerView>(R.id.popular_list)
        waitFor { (popular.adapter?.itemCount ?: 0) > 0 }

        // Reads the first TextView of each laid-out child of the popular list in screen order, so
        // the assertion also checks the order.
        assertEquals(listOf("Nordby FC", "Sydhavn BK", "Superligaen"), (0 until popular.childCount).map { (popular.getChildAt(it).find { v -> v is TextView } as TextView).text.toString() })
        assertTrue(activity.findViewById<View>(R.id.show_more_button).visibility == View.GONE)
    }

    @Test
    fun aUserCreatedThroughTheSheetPicksATeamAndSavesIt() {
        val activity = startApp()
        val navController = activity.navHost()!!.navController
        tap(activity.findViewById(R.id.profileFragment))
        // While logged out, close_button on the profile opens the login-or-create sheet, which the
        // next line looks up.
        tap(activity.findViewById(R.id.close_button))
        tap(activity.navHost()!!.childFragmentManager.fragments.filterIsInstance<LoginOrCreateBottomDialogFragment>().single().requireView().withText("Opret"))
        // A random eight-character suffix gives a username and email that earlier runs against the
        // same server have not taken.
        val name = "u" + UUID.randomUUID().toString().take(8)
        with(activity.navHost()!!.childFragmentManager.fragments.filterIsInstance<CreateUserBottomDialogFragment>().single().binding) {
            rowOne.editText.setText("$name@example.dk")
            rowFive.editText.setText(name)
            rowThree.editText.setText("langtkodeord")
            rowFour.editText.setText("langtkodeord")
            tap(consentSwitch)
            scrollIntoView(headerBinding.button)
            tap(headerBinding.button)
        }
        // findViewById returns null until the onboarding screen is laid out, hence the safe calls.
        waitFor { (activity.findViewById<RecyclerView>(R.id.featured_list)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(R.id.onboardingFavoritesConfigurationFragment, navController.currentDestination!!.id)

        tap(activity.findViewById<RecyclerView>(R.id.featured_list).withText("Sydhavn BK"))
        // contentBinding.button saves the choice and leaves; the wait ends when the news page is
        // current.
        tap(fragment(activity).binding.contentBinding.button)
        waitFor { navController.currentDestination!!.id == R.id.newsFragment }
        assertEquals(listOf("Sydhavn BK"), api.getFavorites().blockingGet().data!!.map { it.name })
    }
}
