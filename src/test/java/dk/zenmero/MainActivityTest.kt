/*
 * Checks the main activity's own behaviour: reloads after a long pause or on a refresh push, the
 * result of a cancelled update flow, back navigation reselecting its tab, and a logged-in user's
 * favourites at start. Each test builds its activity through start, which skips onboarding and
 * waits for a usable news page. The controller field is shared with close, which destroys the
 * activity after every test. Tests that depend on login register a new user before start.
 */
package dk.zenmero

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.activity.result.IntentSenderRequest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import app.sellanix.FavoritesRepository
import core.Session
import dk.zenmero.favorites.FavoritesAdapter
import dk.zenmero.matches.MatchesFragment
import dk.zenmero.networking.SaveFavoritesRequestDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.news.NewsFragment
import dk.zenmero.profile.ProfileFragment
import dk.zenmero.push.BoldFirebaseMessageService
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.server.StubServer

/** MainActivity's own jobs: the reload after a long pause (48) or on a refresh push (42), the update flow's result (2), the bottom navigation, the user's favourites at the start (3). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Runs whenever JUnit constructs the class, before any test method.
     */
    init {
        StubServer.ensureStarted()
    }

    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter because controller is set only in start; reading it earlier throws, since the
     * property is lateinit.
     */
    private val activity get() = controller.get()

    /** The app started and onboarding skipped; the news page shows once it has loaded the front page. */
    private fun start() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        tap(activity.findViewById<View>(R.id.skip_button))
        // Waits until news() is non-null, that is, the fragment has a view and its list has an
        // adapter.
        waitFor { news() != null }
    }

    /** Closed as a user leaves it: an activity that a test leaves running keeps following the login state, and would load a later test's user's favourites. */
    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    private fun shown() = activity.navHost()!!.childFragmentManager.fragments.firstOrNull()

    /**
     * takeIf drops a news fragment that is still being created, without a view or adapter yet.
     */
    private fun news() = (shown() as? NewsFragment)?.takeIf { it.view != null && it.binding.recyclerView.adapter != null }

    @Test
    fun tenMinutesPausedReloadsTheShownScreen() {
        registerNewUser() // logged out, the news page opens the create-user sheet 2.5 s after it resumes
        start()
        val before = news()!!

        // Stops the activity as a user leaving it, then advances the looper clock 10 minutes
        // before bringing it back.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        controller.start().resume()

        // A new news page in the old one's place, which loaded the front page from the server.
        waitFor { news().let { it != null && it !== before } }
        assertNotSame(before, news()!!)
        assertFalse(Session.state.get())
    }

    /** On the matches tab, the reload after 11 minutes paused and the one a refresh push asks for each get the matches from the server again. */
    @Test
    fun theReloadsOnTheMatchesTabAskForTheMatchesAgain() {
        registerNewUser()
        start()
        tap(activity.findViewById(R.id.matchesFragment))
        // The fragment's current matches response; it is compared by identity to tell a fresh load
        // from the old one.
        val answer = { (shown() as? MatchesFragment)?.takeIf { it.view != null }?.viewModel?.matchesResponse }
        waitFor { answer() != null }
        val first = answer()

        controller.pause().stop()
        // Same pause-and-return as above, with 11 minutes of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))
        controller.start().resume()
        waitFor { answer().let { it != null && it !== first } }
        val second = answer()
        assertTrue(second != null && second !== first)

        val push = Robolectric.setupService(BoldFirebaseMessageService::class.java)
        // join waits until the push has been handed on; the reload it causes then runs on the main
        // looper inside waitFor.
        thread { push.onMessageReceived(RemoteMessage(mapOf("refresh" to "1"), null)) }.join() // as Firebase hands it on, off the main thread
        waitFor { answer().let { it != null && it !== second } }
        assertTrue(answer() != null && answer() !== second)
    }

    @Test
    fun aCancelledUpdateOpensTheStorePage() {
        start()
        // The update screen that the update flow launches, and the user leaving it.
        val update = PendingIntent.getActivity(activity, 0, Intent("update"), PendingIntent.FLAG_IMMUTABLE)
        activity.resultLauncher.launch(IntentSenderRequest.Builder(update).build())
        // Delivers RESULT_CANCELED under the request code the shadow recorded, as if the user had
        // left the update screen.
        activity.activityResultRegistry.dispatchResult(shadowOf(activity).lastIntentSenderRequest.requestCode, Activity.RESULT_CANCELED, null)

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The started intent must view the store's details page; on failure, the message shows the
        // actual data string.
        assertTrue(store.dataString!!, store.dataString!!.startsWith("http://play.google.com/store/apps/details"))
    }

    @Test
    fun backChecksTheTabOfTheScreenShownAgain() {
        start()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_bar)
        // Bottom navigation items carry their destinations' ids, so the tab is tapped by that id.
        tap(activity.findViewById(R.id.matchesFragment))
        waitFor { shown() is MatchesFragment }
        tap(activity.findViewById(R.id.profileFragment))
        waitFor { shown() is ProfileFragment }
        assertEquals(R.id.profileFragment, tabs.selectedItemId)

        // Back pops profile and returns to matches, and the bar's selection must follow it.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { shown() is MatchesFragment }
        assertEquals(R.id.matchesFragment, tabs.selectedItemId)
    }

    @Test
    fun aLoggedInStartShowsTheUsersFavourites() {
        registerNewUser()
        // The favourite is saved on the server before the app starts, so the start's favourites
        // load is what brings it in.
        runBlocking { RetrofitServiceProvider.userAndForumService.susSaveFavorites(listOf(SaveFavoritesRequestDTO(102, "team"))) }

        start()
        // The news page's favourites strip: the user's favourite, then the add button.
        val strip = news()!!.binding.favoritesView.adapter as FavoritesAdapter
        waitFor { strip.items.any { it.favorite?.id == 102 } }
        // The strip holds the favourite's name, resolved from the server's data for id 102,
        // followed by the add entry.
        assertEquals(listOf("Sydhavn BK", "add"), strip.items.map { it.favorite?.name })
        // The repository holds the same favourite as an id and type pair.
        assertEquals(listOf(102 to "team"), FavoritesRepository.getFavorites().map { it.id to it.item })
    }
}
