/*
 * Checks the tables tab against the stub server under Robolectric, with the Choreographer paused
 * so frames run only when a test advances the main looper's clock. Expected tournament and team
 * names are read from the featured endpoint with Gson and then looked for among the window's
 * TextViews. One test steps a smooth scroll frame by frame by hand. The others simulate a pull to
 * refresh, tab switches, and a login followed by a tournament follow, and check the page
 * afterwards.
 */
package dk.zenmero.tables

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import com.google.gson.JsonParser
import dk.zenmero.R
import dk.zenmero.drag
import dk.zenmero.openTab
import dk.zenmero.registerNewUser
import dk.zenmero.tap
import dk.zenmero.waitFor
import app.auth.AuthStateManager
import app.sellanix.FavoritesRepository
import app.ui.binding.ProgressItemBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stub.server.StubServer

/** Job 23: after the app's start, the bottom navigation's tables tab shows the server's featured tournaments' tables. */
@RunWith(RobolectricTestRunner::class)
class TablesFragmentTest {
    /**
     * Base URL of the stub server, used for the data the assertions expect.
     */
    private val server = StubServer.ensureStarted()

    /** Logged out, the page's create-user button bounces as long as it shows: frames come only as the clock is driven. */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    @Test
    fun tablesTabShowsTheFeaturedTables() {
        val standings = JsonParser.parseString(URL("$server/aggregator/v1/apps/featured/tournaments").readText())
            .asJsonObject.getAsJsonArray("standings").map { it.asJsonObject }
        val names = standings.map { it["name"].asString }
        // Collects the team names from every phase of every featured tournament. The loop below
        // stops as soon as any one of them is shown.
        val teams = standings.flatMap { s -> s["phases"].asJsonArray.flatMap { p -> p.asJsonObject["standings"].asJsonObject["data"].asJsonArray.map { it.asJsonObject["team"].asJsonObject["name"].asString } } }
        val activity = openTab(R.id.tablesFragment)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds of wall time. Each turn advances the looper clock by 100 ms
        // and sleeps 20 ms so the network threads can answer.
        while (teams.none { it in texts(activity.window.decorView) } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(activity.navHost()!!.childFragmentManager.fragments.first() is TablesFragment)
        val shown = texts(activity.window.decorView)
        // Only one tournament name and one team name need to be shown, not all of them.
        assertTrue(shown.toString(), names.any { it in shown } && teams.any { it in shown })
    }

    /** Start and navigation: tapping the shown tables tab again scrolls its page back to the top (job 23: its toolbar fades out). */
    @Test
    fun reselectedTablesTabScrollsToTheTop() {
        val activity = openTab(R.id.tablesFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val tables = activity.navHost()!!.childFragmentManager.fragments.first() as TablesFragment
        val scrollView = tables.binding.scrollView
        // The host draws no frames: each frame here steps the smooth scroll and tells the scroll listeners.
        val scrolled = ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }
        // One frame is 16 ms of clock, one step of the scroll view's scroller, and then the scroll
        // listeners.
        fun frame() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            scrollView.computeScroll()
            scrolled.invoke(scrollView.viewTreeObserver)
        }
        val deadline = System.currentTimeMillis() + 10_000
        // ScrollView clamps scrollTo to its content, so while the page is still short the scroll
        // stays at 0. The scroll is retried until it holds.
        while (scrollView.scrollY == 0 && System.currentTimeMillis() < deadline) {
            frame()
            Thread.sleep(20)
            scrollView.scrollTo(0, 300)
        }
        // Three more frames let the listeners see the 300 px offset and set the toolbar's alpha.
        repeat(3) { frame() }
        val toolbar = tables.binding.clickableFrame.container // fades in over the page's first 60 dp
        assertEquals(1f, toolbar.alpha)
        // The bottom navigation item has the destination's id, so tapping it reselects the tab
        // that is already shown.
        tap(activity.findViewById(R.id.tablesFragment))
        // Sixty frames give just under a second of clock for the smooth scroll back to reach the
        // top.
        repeat(60) { frame() }
        assertEquals(0, scrollView.scrollY)
        assertEquals(0f, toolbar.alpha)
    }

    /**
     * A finger's pull to refresh ends with its spinner stopped, and the featured tournaments' strip is
     * there after it and after a return to the tab.
     */
    @Test
    fun refreshAndReturnKeepTheStrip() {
        val activity = openTab(R.id.tablesFragment)
        val tables = { activity.navHost()!!.childFragmentManager.fragments.first() as? TablesFragment }
        // Returns null unless the recycler is shown and holds at least one item, so the waits
        // treat an empty strip as missing.
        val strip = { tables()?.binding?.featuredTournamentsRv?.takeIf { it.isShown && (it.adapter?.itemCount ?: 0) > 0 } }
        waitFor { strip() != null }
        // A 400 px downward drag on the scroll view, which starts the refresh spinner.
        drag(tables()!!.binding.scrollView, 0f, 400f)
        assertTrue(tables()!!.binding.swipeRefreshLayout.isRefreshing)
        // The spinner hands the pull on when its settle animation ends, which Robolectric's view animations do not report.
        tables()!!.onRefresh()
        waitFor { !tables()!!.binding.swipeRefreshLayout.isRefreshing && strip() != null }
        assertFalse(tables()!!.binding.swipeRefreshLayout.isRefreshing)
        assertNotNull(strip())

        tap(activity.findViewById(R.id.matchesFragment))
        tap(activity.findViewById(R.id.tablesFragment))
        // strip resolves the fragment through the host again, so after the return it checks
        // whichever tables fragment is now shown.
        waitFor { strip() != null }
        assertNotNull(strip())
    }

    /**
     * A user who saw the tables logged out, then logs in and follows a tournament (the matches tab's
     * header), finds the page with that tournament's table among the favourites (asked for by its id), not blank.
     * So does one who saw the tables logged in before the follow.
     */
    @Test
    fun followedTournamentShowsAmongTheFavourites() {
        AuthStateManager.signOut() // an earlier test's user may still be logged in
        // Clearing the favourites LiveData keeps follows from an earlier test out of this one.
        FavoritesRepository.getFavoritesLiveData().value = null
        val activity = openTab(R.id.tablesFragment)
        val tables = { activity.navHost()!!.childFragmentManager.fragments.first() as? TablesFragment }
        // The logged-out page must have drawn its featured standings before the user logs in,
        // which is the first case in the description.
        waitFor { tables()?.binding?.featuredStandingsLl?.childCount ?: 0 > 0 }
        registerNewUser()
        tap(activity.findViewById(R.id.matchesFragment))
        tap(activity.findViewById(R.id.tablesFragment))
        // Back on the tables tab while logged in, the view model's stages must load before the
        // follow, which is the second case.
        waitFor { tables()?.takeIf { it.view != null }?.viewModel?.stages != null }
        tap(activity.findViewById(R.id.matchesFragment))
        // Tournament headers are found through their data bindings: any view in the window bound
        // to a ProgressItemBinding whose item has a tournament id and whose title is shown.
        val follow = { views(activity.window.decorView).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ProgressItemBinding }
            .firstOrNull { it.item?.tournament?.id != null && it.titleView.isShown } }
        waitFor { follow() != null }
        val tournament = follow()!!.item!!.tournament!!
        tap(follow()!!.titleView)
        // The follow is confirmed in the repository before the tables tab is opened again.
        waitFor { FavoritesRepository.getFavorites().any { it.id == tournament.id } }

        tap(activity.findViewById(R.id.tablesFragment))
        val favourites = { tables()?.binding?.featuredFavoritesTournamentLl?.takeIf { it.isShown } }
        // The name is searched only inside the favourites container, so the same tournament
        // appearing elsewhere on the page does not satisfy the wait.
        waitFor { favourites()?.let { tournament.name in texts(it) } == true }
        assertTrue(tables()!!.binding.scrollView.isShown)
        assertTrue(texts(activity.window.decorView).toString(), favourites()?.let { tournament.name in texts(it) } == true)
        AuthStateManager.signOut()
    }

    /**
     * Lists the view first, then all its descendants in depth-first order.
     */
    private fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
