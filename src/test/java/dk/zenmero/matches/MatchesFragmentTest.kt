package dk.zenmero.matches

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.CalendarDayBinding
import app.media.LocaleHolder
import app.sellanix.FavoritesRepository
import com.google.gson.JsonParser
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.openTab
import dk.zenmero.tap
import dk.zenmero.waitFor
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** Jobs 15 and 16: after the app's start, the bottom navigation's matches tab lists the server's matches of today; the live filter keeps the live ones. */
@RunWith(RobolectricTestRunner::class)
class MatchesFragmentTest {
    private val server = StubServer.ensureStarted()
    private val day = SimpleDateFormat("yyyy-MM-dd", LocaleHolder.locale)
    private val today = day.format(Date())

    /** Home and away team names of the server's matches of a day (live only with livescore=1). */
    private fun pairs(query: String, date: String = today) = JsonParser.parseString(URL("$server/aggregator/v1/apps/page/matches?date=$date$query").readText())
        .asJsonObject.getAsJsonArray("matches").map { m -> listOf("home_team", "away_team").map { m.asJsonObject["match"].asJsonObject[it].asJsonObject["name"].asString } }

    private fun shows(texts: List<String>, pair: List<String>) = texts.indices.any { texts[it] == pair[0] && texts.getOrNull(it + 1) == pair[1] }

    private fun openMatchesTab(done: (MainActivity) -> Boolean): MainActivity {
        FavoritesRepository.getFavoritesLiveData().value = null // logged out, no favourites (earlier tests' would narrow the list)
        val activity = openTab(R.id.matchesFragment)
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(activity) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(activity.navHost()!!.childFragmentManager.fragments.first() is MatchesFragment)
        return activity
    }

    @Test
    fun matchesTabListsTodaysMatches() {
        val all = pairs("")
        val activity = openMatchesTab { a -> all.any { shows(texts(a.window.decorView), it) } }
        assertTrue(texts(activity.window.decorView).toString(), all.any { shows(texts(activity.window.decorView), it) })

        // Picking yesterday in the week strip (tomorrow on a Monday) lists that day's matches instead.
        val monday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY
        val other = day.format(Date(System.currentTimeMillis() + if (monday) 86_400_000 else -86_400_000))
        val before = pairs("", other) - all.toSet()
        tap(views(activity.window.decorView).first { v ->
            (DataBindingUtil.getBinding<ViewDataBinding>(v) as? CalendarDayBinding)?.second?.date?.let { day.format(it) } == other
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (!before.any { shows(texts(activity.window.decorView), it) } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), before.any { shows(shown, it) } && all.none { shows(shown, it) })
    }

    private fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun liveFilterKeepsTheLiveMatches() {
        val live = pairs("&livescore=1")
        val notLive = pairs("") - live.toSet()
        val activity = openMatchesTab { a -> notLive.any { shows(texts(a.window.decorView), it) } }
        assertTrue(live.isNotEmpty() && notLive.any { shows(texts(activity.window.decorView), it) })

        tap(activity.findViewById(R.id.first_filter))
        waitFor { notLive.none { shows(texts(activity.window.decorView), it) } }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), live.any { shows(shown, it) } && notLive.none { shows(shown, it) })
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
