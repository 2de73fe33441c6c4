package dk.zenmero.matches

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.media.LocaleHolder
import com.google.gson.JsonParser
import dk.zenmero.MainActivity
import dk.zenmero.R
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** Job 15: after the app's start, the bottom navigation's matches tab lists the server's matches of today. */
@RunWith(RobolectricTestRunner::class)
class MatchesFragmentTest {
    @Test
    fun matchesTabListsTodaysMatches() {
        val server = StubServer.ensureStarted()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.skip_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.matchesFragment).performClick()
        val today = SimpleDateFormat("yyyy-MM-dd", LocaleHolder.locale).format(Date())
        val matches = JsonParser.parseString(URL("$server/aggregator/v1/apps/page/matches?date=$today").readText())
            .asJsonObject.getAsJsonArray("matches").map { it.asJsonObject }
        val tournaments = matches.map { it["tournament"].asJsonObject["name"].asString }
        val pairs = matches.map { m -> listOf("home_team", "away_team").map { m["match"].asJsonObject[it].asJsonObject["name"].asString } }
        fun listed(texts: List<String>) = tournaments.any { it in texts } &&
            pairs.any { (home, away) -> texts.indexOf(home) >= 0 && texts.getOrNull(texts.indexOf(home) + 1) == away }

        val deadline = System.currentTimeMillis() + 10_000
        while (!listed(texts(activity.window.decorView)) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(activity.navHost()!!.childFragmentManager.fragments.first() is MatchesFragment)
        assertTrue(pairs.isNotEmpty())
        assertTrue(texts(activity.window.decorView).toString(), listed(texts(activity.window.decorView)))
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
