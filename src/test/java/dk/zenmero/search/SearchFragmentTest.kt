/*
 * A shared helper drives the real UI from the matches tab into the search screen and types a
 * query, waiting at each step until the next view has been laid out. The helper returns once a
 * visible TextView with exactly the expected text exists, so a result row and the empty-state
 * label can be awaited the same way. Each test then reads the search fragment's adapter to check
 * which results it holds.
 */
package dk.zenmero.search

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.search.ResultsAdapter
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.find
import dk.zenmero.matches.MatchesFragment
import dk.zenmero.openTab
import dk.zenmero.tap
import dk.zenmero.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

/**
 * From the app's start: the matches tab's search button tapped and [text] typed; returns the screen once a result
 * row named [name] shows, and that row.
 */
fun searchFor(text: String, name: String): Pair<MainActivity, View> {
    StubServer.ensureStarted()
    val activity = openTab(R.id.matchesFragment)
    // The fragment is looked up again on every call instead of being held, because navigation can
    // replace the host's first child between waits.
    val matches = { activity.navHost()!!.childFragmentManager.fragments.first() as MatchesFragment }
    // A width of zero means the view has not been laid out, so a tap on it would land nowhere. The
    // wait requires a positive width.
    waitFor { matches().binding.headerImage.let { it.isShown && it.width > 0 } }
    tap(matches().binding.headerImage)
    waitFor { activity.findViewById<View>(R.id.search_et)?.let { it.isShown && it.width > 0 } == true }
    activity.findViewById<EditText>(R.id.search_et).setText(text)
    // The text must match in full and the view must be shown, so a hidden view, or one whose text
    // only contains the name, does not count.
    val row = { activity.window.decorView.find { it is TextView && it.text.toString() == name && it.isShown } }
    waitFor { row() != null }
    return activity to row()!!
}

/** Job 28: typing in the search screen lists the teams and tournaments the server finds for the text. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    @Test
    fun typedTextListsTheTeamsFound() {
        val (activity, row) = searchFor("sydhavn", "Sydhavn BK")

        val search = activity.navHost()!!.childFragmentManager.fragments.first() as SearchFragment
        val results = search.binding.recyclerView.adapter as ResultsAdapter
        // Exactly one id is expected, so any further match the server returns for the same text
        // fails this assertion.
        assertEquals(listOf(102L), (0 until results.itemCount).map { results.getItemId(it) })
        // A positive size confirms the row returned by the helper was actually laid out on screen.
        assertTrue(row.width > 0 && row.height > 0)
    }

    /** A text that finds nothing shows the empty state, with its word. */
    @Test
    fun textThatFindsNothingSaysSo() {
        val (activity, said) = searchFor("qqqq", "Ingen resultater")

        val search = activity.navHost()!!.childFragmentManager.fragments.first() as SearchFragment
        // Because the adapter holds no rows, the label returned by the helper cannot be a result
        // row.
        assertEquals(0, search.binding.recyclerView.adapter!!.itemCount)
        assertTrue(said.width > 0 && said.height > 0)
    }
}
