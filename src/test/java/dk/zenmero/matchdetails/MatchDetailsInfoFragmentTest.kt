package dk.zenmero.matchdetails

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.ui2.NavToMatchDetailsFragment
import com.google.gson.JsonParser
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.waitFor
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** Job 22: a tapped odds row of a match's info page opens its bookmaker's page, the link the server gives. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailsInfoFragmentTest {
    @Test
    fun tappedOddsRowOpensTheBookmakersPage() {
        val server = StubServer.ensureStarted()
        val odds = JsonParser.parseString(URL("$server/aggregator/v1/apps/page/match?id=1004").readText())
            .asJsonObject["match"].asJsonObject.getAsJsonArray("odds")[0].asJsonObject
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.skip_button).performClick()
        activity.navHost()!!.navController.navigate(NavToMatchDetailsFragment(odds["match_id"].asInt, null))
        val rows = { activity.findViewById<ViewGroup>(R.id.odds_ll)?.takeIf { it.childCount > 0 } }
        repeat(3) { waitFor { rows() != null } }

        rows()!!.getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(odds["bookmaker"].asJsonObject["link"].asString, opened.dataString)
    }
}
