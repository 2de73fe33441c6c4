/*
 * Reads tournament data from the stub server over plain HTTP with Gson, then drives the tables tab
 * to the first featured tournament. It compares what the table details screen and its statistics
 * sheet show against that data. Views are found through private tree walks: texts flattens every
 * TextView under a view, and clickableWith goes from a matching text to the nearest clickable
 * ancestor. The second test sends a synthetic touch drag to start a pull to refresh, then checks
 * that the page's LiveData gets a new value.
 */
package dk.zenmero.tabledetails

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import dk.zenmero.R
import dk.zenmero.openTab
import dk.zenmero.scrollIntoView
import dk.zenmero.tap
import dk.zenmero.waitFor
import com.google.android.material.chip.Chip
import dk.zenmero.common.enums.MatchStateEnum
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

/**
 * Jobs 24 and 25: a tournament tapped on the tables tab opens its table details (the server's
 * tournament page and its phase's matches), and the top scorers card opens the statistics sheet.
 */
@RunWith(RobolectricTestRunner::class)
class TableDetailsFragmentTest {
    /**
     * Interpolated as the base of every request URL below.
     */
    private val server = StubServer.ensureStarted()

    @Test
    fun tappedTournamentShowsItsPageAndTopScorers() {
        // The first featured standing is the tournament tapped in the UI, so its name and id drive
        // both requests and the view lookups.
        val featured = JsonParser.parseString(URL("$server/aggregator/v1/apps/featured/tournaments").readText())
            .asJsonObject.getAsJsonArray("standings")[0].asJsonObject
        val page = JsonParser.parseString(URL("$server/aggregator/v1/apps/page/tournament?tournament_ids=${featured["id"]}").readText())
            .asJsonObject.getAsJsonArray("standings")[0].asJsonObject
        // Scorer names in server order. The first name tells the wait below that the page is
        // filled, and the sheet must later show all of them.
        val scorers = page["topscorers"].asJsonArray.map { it.asJsonObject["person"].asJsonObject["name"].asString }
        val activity = openTab(R.id.tablesFragment) // logged out, its create-user button bounces: frames follow the clock
        val name = featured["name"].asString
        // clickableWith runs afresh on each use because the view tree can change between waits,
        // leaving an earlier result detached.
        waitFor { clickableWith(activity.window.decorView, name) != null }
        scrollIntoView(clickableWith(activity.window.decorView, name)!!)
        tap(clickableWith(activity.window.decorView, name)!!)
        val fragments = { activity.navHost()!!.childFragmentManager.fragments }
        // Right after the tap the first child can still be the tables fragment, so the wait checks
        // both the fragment's type and a scorer's name.
        waitFor { fragments().first() is TableDetailsFragment && scorers[0] in texts(fragments().first().requireView()) }
        val shown = texts(fragments().first().requireView())
        // The toolbar shows the page's tournament, then its standings; the match list holds the
        // current stage's upcoming matches (getMatches by its phase ids) once its chip is tapped.
        val phases = page["phases"].asJsonArray.map { it.asJsonObject }
        val team = phases[0]["standings"].asJsonObject["data"].asJsonArray[0].asJsonObject["team"].asJsonObject["name"].asString
        // shown[0] is the first TextView in tree order.
        assertTrue(shown.toString(), shown[0] == name && team in shown)
        // All phase ids are joined with commas into a single request. The non-empty check below
        // stops the later equality from passing on two empty lists.
        val upcoming = JsonParser.parseString(URL("$server/aggregator/v1/apps/page/matches?fixtures=1&phase_ids=" + phases.joinToString(",") { it["phase_id"].asString }).readText())
            .asJsonObject.getAsJsonArray("matches").map { it.asJsonObject["id"].asInt }
        assertTrue(upcoming.isNotEmpty())
        val details = fragments().first() as TableDetailsFragment
        // The chip is found by its tag, the match state enum value, not by its label text.
        val chip = details.binding.chipGroup.findViewWithTag<View>(MatchStateEnum.NOT_STARTED)
        scrollIntoView(chip)
        tap(chip)
        // The ids must equal the server's list in the same order.
        waitFor { details.matchAdapter!!.items.map { it!!.id } == upcoming }
        assertEquals(upcoming, details.matchAdapter!!.items.map { it!!.id })
        // The card is brought into view first so the tap lands on a laid-out view.
        scrollIntoView(clickableWith(details.requireView(), activity.getString(R.string.topscorers))!!)

        tap(clickableWith(fragments().first().requireView(), activity.getString(R.string.topscorers))!!)
        // The sheet is a dialog fragment in the same child fragment manager. Waiting for its view
        // to contain the last scorer name covers the end of the list.
        waitFor { fragments().any { it is StatisticsBottomDialogFragment && it.view != null && scorers.last() in texts(it.requireView()) } }
        val sheet = fragments().first { it is StatisticsBottomDialogFragment }
        assertTrue(texts(sheet.requireView()).toString(), texts(sheet.requireView()).containsAll(scorers))
        // The sheet's assists chip lists the assists.
        val assists = page["assists"].asJsonArray.map { it.asJsonObject["person"].asJsonObject["name"].asString }
        // The assists chip is looked up by id inside the sheet's own view.
        tap(sheet.requireView().findViewById(R.id.assists_chip))
        waitFor { texts(sheet.requireView()).containsAll(assists) }
        assertTrue(texts(sheet.requireView()).toString(), assists.isNotEmpty() && texts(sheet.requireView()).containsAll(assists))
    }

    /**
     * The first open of a tournament with a match in progress shows the Live chip, checked, with that match;
     * after a pull to refresh the page still shows its content below the title.
     */
    @Test
    fun liveChipAndContentAfterARefresh() {
        val featured = JsonParser.parseString(URL("$server/aggregator/v1/apps/featured/tournaments").readText())
            .asJsonObject.getAsJsonArray("standings")[0].asJsonObject
        val phases = JsonParser.parseString(URL("$server/aggregator/v1/apps/page/tournament?tournament_ids=${featured["id"]}").readText())
            .asJsonObject.getAsJsonArray("standings")[0].asJsonObject["phases"].asJsonArray.joinToString(",") { it.asJsonObject["phase_id"].asString }
        // Live matches are requested with livescore=1 for the same phases, keeping each home
        // team's name. The UI check uses the first of them.
        val live = JsonParser.parseString(URL("$server/aggregator/v1/apps/page/matches?livescore=1&phase_ids=$phases").readText())
            .asJsonObject.getAsJsonArray("matches").map { it.asJsonObject["match"].asJsonObject["home_team"].asJsonObject["name"].asString }
        assertTrue(live.isNotEmpty())
        val activity = openTab(R.id.tablesFragment)
        val name = featured["name"].asString
        waitFor { clickableWith(activity.window.decorView, name) != null }
        scrollIntoView(clickableWith(activity.window.decorView, name)!!)
        tap(clickableWith(activity.window.decorView, name)!!)
        // The safe cast returns null while the tables fragment is still first, so the lambdas
        // below can be polled before navigation completes.
        val page = { activity.navHost()!!.childFragmentManager.fragments.first() as? TableDetailsFragment }
        val liveChip = { page()?.binding?.chipGroup?.findViewWithTag<Chip>(MatchStateEnum.IN_PROGRESS) }
        val shows = { page()!!.binding.scrollView.isShown && live[0] in texts(page()!!.binding.firstList) }
        // The condition is awaited a second time after it first holds, so it must still hold after
        // more looper work.
        repeat(2) { waitFor { liveChip()?.isChecked == true && shows() } }
        assertEquals(activity.getString(R.string.live_matches), liveChip()?.text?.toString())
        assertTrue(liveChip()!!.isChecked && shows())

        // A finger pulls the page down from its top.
        val refreshed = { page()!!.tournamentViewModel.tournamentPage.value }
        // The value is kept by reference. Comparing with !== below counts any newly posted object,
        // even one equal to the old value.
        val before = refreshed()
        swipeDown(page()!!.binding.scrollView)
        // The drag alone must start the spinner before the listener is called by hand.
        assertTrue(page()!!.binding.refreshLayout.isRefreshing)
        // The spinner hands the pull on to the page's refresh listener when its settle animation ends, which
        // Robolectric's view animations do not report: the listener is called as the spinner would.
        page()!!.onRefresh()
        waitFor { refreshed() !== before }
        assertTrue(refreshed() !== before)
        repeat(2) { waitFor { !page()!!.binding.refreshLayout.isRefreshing && shows() } }
        assertTrue(page()!!.binding.scrollView.isShown && shows())
    }

    /** A finger's drag from the top of [view] a third of the screen down. */
    private fun swipeDown(view: View) {
        // Window coordinates, which matches where the root view dispatches the touch events.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + 10f
        val start = SystemClock.uptimeMillis()
        // Eleven y positions starting 10 px below the view's top and spaced 25 px apart: 10, 35
        // and so on up to 260, a drag of 250 px.
        val steps = (0..10).map { y + it * 25f }
        // One DOWN at the first point, ten MOVEs for the remaining points, and an UP at the last
        // point: twelve events in all.
        val events = listOf(MotionEvent.ACTION_DOWN to steps.first()) + steps.drop(1).map { MotionEvent.ACTION_MOVE to it } + (MotionEvent.ACTION_UP to steps.last())
        events.forEachIndexed { i, (action, at) ->
            val event = MotionEvent.obtain(start, start + i * 16L, action, x, at, 0)
            view.rootView.dispatchTouchEvent(event)
            // Each event is returned to MotionEvent's pool once it has been dispatched.
            event.recycle()
        }
        waitFor { true }
    }

    /** The clickable view nearest to the text view showing [text] (its row or card). */
    private fun clickableWith(view: View, text: String): View? {
        // Only a TextView with exactly this text starts the climb. For each ancestor, nearest
        // first, clickable searches that ancestor and its subtree. A clickable sibling inside a
        // row can therefore be returned before the row itself.
        if (view is TextView && view.text.toString() == text) {
            var parent = view.parent as View?
            while (parent != null) clickable(parent)?.let { return it } ?: run { parent = parent!!.parent as? View }
        }
        // Depth-first search over children in index order; the first match found anywhere wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) clickableWith(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun clickable(view: View): View? {
        // The view itself is checked before its children, so an outer clickable is preferred over
        // one nested inside it.
        if (view.hasOnClickListeners()) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Collects texts depth-first in child index order. Views that are neither a ViewGroup nor a
     * TextView contribute nothing, while buttons and chips count because they are TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
