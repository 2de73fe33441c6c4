/*
 * Fetches match 1004 from the StubServer to learn its home team and first odds entry. It then
 * opens that match from the matches tab and taps the first row of the info page's odds list. The
 * result is read from Robolectric's shadow of the activity, whose nextStartedActivity is the
 * intent the tap started. That intent's action and data must carry the bookmaker link from the
 * server.
 */
package dk.zenmero.matchdetails

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonParser
import dk.zenmero.R
import dk.zenmero.openTab
import dk.zenmero.scrollIntoView
import dk.zenmero.tap
import dk.zenmero.waitFor
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** Job 22: a tapped odds row of a match's info page opens its bookmaker's page, the link the server gives. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailsInfoFragmentTest {
    @Test
    fun tappedOddsRowOpensTheBookmakersPage() {
        val server = StubServer.ensureStarted()
        val match = JsonParser.parseString(URL("$server/aggregator/v1/apps/page/match?id=1004").readText()).asJsonObject["match"].asJsonObject
        val odds = match.getAsJsonArray("odds")[0].asJsonObject
        // The live match's row in the matches tab (its home team's name).
        val home = match["home_team"].asJsonObject["name"].asString
        val activity = openTab(R.id.matchesFragment)
        // A row is a shown, clickable LinearLayout that contains the home team's name but no
        // "Følg" text, which rules out other views that show the name next to that text.
        val row = { views(activity.window.decorView).firstOrNull { v -> v is LinearLayout && v.isShown && v.hasOnClickListeners() &&
            views(v).any { it is TextView && it.text.toString() == home } && views(v).none { it is TextView && it.text.toString() == "Følg" } } }
        repeat(3) { waitFor { row() != null } }
        scrollIntoView(row()!!)
        tap(row()!!)
        // Null until odds_ll exists, has children and is shown, so the wait covers both loading
        // and layout.
        val rows = { activity.findViewById<ViewGroup>(R.id.odds_ll)?.takeIf { it.childCount > 0 && it.isShown } }
        repeat(3) { waitFor { rows() != null } }

        scrollIntoView(rows()!!.getChildAt(0))
        tap(rows()!!.getChildAt(0))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(odds["bookmaker"].asJsonObject["link"].asString, opened.dataString)
    }

    /**
     * Pre-order list of the view and all its descendants.
     */
    private fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
