package dk.zenmero.tabledetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.waitFor
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import stub.server.StubServer

/**
 * Jobs 24 and 25: a tournament tapped on the tables tab opens its table details (the server's
 * tournament page and its phase's matches), and the top scorers card opens the statistics sheet.
 */
@RunWith(RobolectricTestRunner::class)
class TableDetailsFragmentTest {
    private val server = StubServer.ensureStarted()

    @Test
    fun tappedTournamentShowsItsPageAndTopScorers() {
        val featured = JsonParser.parseString(URL("$server/aggregator/v1/apps/featured/tournaments").readText())
            .asJsonObject.getAsJsonArray("standings")[0].asJsonObject
        val page = JsonParser.parseString(URL("$server/aggregator/v1/apps/page/tournament?tournament_ids=${featured["id"]}").readText())
            .asJsonObject.getAsJsonArray("standings")[0].asJsonObject
        val scorers = page["topscorers"].asJsonArray.map { it.asJsonObject["person"].asJsonObject["name"].asString }
        ShadowChoreographer.setPaused(true) // logged out, the tables page's create-user button bounces as long as it shows
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.skip_button) != null }
        activity.findViewById<View>(R.id.skip_button).performClick()
        waitFor { true }
        activity.findViewById<View>(R.id.tablesFragment).performClick()
        val name = featured["name"].asString
        waitFor { clickableWith(activity.window.decorView, name) != null }
        clickableWith(activity.window.decorView, name)!!.performClick()
        val fragments = { activity.navHost()!!.childFragmentManager.fragments }
        waitFor { fragments().first() is TableDetailsFragment && scorers[0] in texts(fragments().first().requireView()) }
        val shown = texts(fragments().first().requireView())
        // The toolbar shows the page's tournament, then its standings; the match list holds the
        // current stage's upcoming matches (getMatches by its phase ids).
        val phases = page["phases"].asJsonArray.map { it.asJsonObject }
        val team = phases[0]["standings"].asJsonObject["data"].asJsonArray[0].asJsonObject["team"].asJsonObject["name"].asString
        assertTrue(shown.toString(), shown[0] == name && team in shown)
        val upcoming = JsonParser.parseString(URL("$server/aggregator/v1/apps/page/matches?fixtures=1&phase_ids=" + phases.joinToString(",") { it["phase_id"].asString }).readText())
            .asJsonObject.getAsJsonArray("matches").map { it.asJsonObject["id"].asInt }
        assertTrue(upcoming.isNotEmpty())
        assertEquals(upcoming, (fragments().first() as TableDetailsFragment).matchAdapter!!.items.map { it!!.id })

        clickableWith(fragments().first().requireView(), activity.getString(R.string.topscorers))!!.performClick()
        waitFor { fragments().any { it is StatisticsBottomDialogFragment && it.view != null && scorers.last() in texts(it.requireView()) } }
        val sheet = fragments().first { it is StatisticsBottomDialogFragment }
        assertTrue(texts(sheet.requireView()).toString(), texts(sheet.requireView()).containsAll(scorers))
    }

    /** The clickable view nearest to the text view showing [text] (its row or card). */
    private fun clickableWith(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) {
            var parent = view.parent as View?
            while (parent != null) clickable(parent)?.let { return it } ?: run { parent = parent!!.parent as? View }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) clickableWith(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun clickable(view: View): View? {
        if (view.hasOnClickListeners()) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
