/*
 * Compares the matches tab with the StubServer's matches endpoint. pairs() fetches the expected
 * home and away names for a day, and shows() looks for them as two adjacent texts in the view
 * tree. openMatchesTab clears favourites, opens the tab and drives the main looper until the
 * caller's condition holds or ten seconds pass. The tests then assert that condition again, so a
 * timeout fails with the shown texts. Days in the strip are found through their CalendarDayBinding
 * dates.
 */
package dk.zenmero.matches

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.CalendarDayBinding
import app.media.LocaleHolder
import app.sellanix.FavoritesRepository
import com.google.gson.JsonParser
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.find
import dk.zenmero.mustacheSDK.EmptyStateView
import dk.zenmero.openTab
import dk.zenmero.tap
import dk.zenmero.waitFor
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.server.StubServer

/** Jobs 15 and 16: after the app's start, the bottom navigation's matches tab lists the server's matches of today; the live filter keeps the live ones. */
@RunWith(RobolectricTestRunner::class)
class MatchesFragmentTest {
    /**
     * JUnit creates one instance per test, so today is fixed when each test's instance is made.
     */
    private val server = StubServer.ensureStarted()
    /**
     * Formats dates as yyyy-MM-dd, the form the endpoint's date parameter takes.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", LocaleHolder.locale)
    private val today = day.format(Date())

    /** Home and away team names of the server's matches of a day (live only with livescore=1). */
    private fun pairs(query: String, date: String = today) = JsonParser.parseString(URL("$server/aggregator/v1/apps/page/matches?date=$date$query").readText())
        .asJsonObject.getAsJsonArray("matches").map { m -> listOf("home_team", "away_team").map { m.asJsonObject["match"].asJsonObject[it].asJsonObject["name"].asString } }

    /**
     * True when some text equals the home name and the very next text equals the away name.
     * Example: texts ["x", "A", "B"] show the pair ["A", "B"]. getOrNull keeps the last index from
     * running past the end.
     */
    private fun shows(texts: List<String>, pair: List<String>) = texts.indices.any { texts[it] == pair[0] && texts.getOrNull(it + 1) == pair[1] }

    private fun openMatchesTab(done: (MainActivity) -> Boolean): MainActivity {
        FavoritesRepository.getFavoritesLiveData().value = null // logged out, no favourites (earlier tests' would narrow the list)
        val activity = openTab(R.id.matchesFragment)
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the looper 100 ms at a time and sleeps 20 ms of real time, so replies on other
        // threads can arrive. At the deadline the loop ends without failing and leaves the
        // assertion to the caller.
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
        // Moves now by 86,400,000 ms, one day, forward or back, then formats it like the
        // endpoint's dates.
        val other = day.format(Date(System.currentTimeMillis() + if (monday) 86_400_000 else -86_400_000))
        // Only pairs that are not also playing today count, so seeing one of them proves the other
        // day's list is shown.
        val before = pairs("", other) - all.toSet()
        // The strip's day view is the one whose CalendarDayBinding second date, once formatted,
        // equals other.
        tap(views(activity.window.decorView).first { v ->
            (DataBindingUtil.getBinding<ViewDataBinding>(v) as? CalendarDayBinding)?.second?.date?.let { day.format(it) } == other
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (!before.any { shows(texts(activity.window.decorView), it) } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val shown = texts(activity.window.decorView)
        // The other day's pairs must show, and none of today's.
        assertTrue(shown.toString(), before.any { shows(shown, it) } && all.none { shows(shown, it) })
    }

    private fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun liveFilterKeepsTheLiveMatches() {
        val live = pairs("&livescore=1")
        // Today's pairs that are not live. At least one must show before the filter and none after
        // it.
        val notLive = pairs("") - live.toSet()
        val activity = openMatchesTab { a -> notLive.any { shows(texts(a.window.decorView), it) } }
        assertTrue(live.isNotEmpty() && notLive.any { shows(texts(activity.window.decorView), it) })

        // Tapping first_filter is expected to leave only live pairs.
        tap(activity.findViewById(R.id.first_filter))
        waitFor { texts(activity.window.decorView).let { t -> live.any { shows(t, it) } && notLive.none { shows(t, it) } } }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), live.any { shows(shown, it) } && notLive.none { shows(shown, it) })
    }

    /**
     * While the matches load and on a day with matches, no "Ingen kampe" shows; a day without
     * matches says so, readable and clear of the list's own rows (the filter card and the login card).
     * Text is measured as on a device (native graphics).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aDayWithoutMatchesSaysSo() {
        val all = pairs("")
        FavoritesRepository.getFavoritesLiveData().value = null
        val activity = openTab(R.id.matchesFragment)
        val noMatches = { activity.window.decorView.find { it is EmptyStateView && it.isShown } as EmptyStateView? }
        // Running assertNull inside the wait fails at once if the empty state shows at any moment
        // during loading, not only at the end.
        waitFor { assertNull(noMatches()); all.any { shows(texts(activity.window.decorView), it) } }
        assertTrue(all.any { shows(texts(activity.window.decorView), it) })
        assertNull(noMatches())

        val strip = views(activity.window.decorView).mapNotNull { v ->
            (DataBindingUtil.getBinding<ViewDataBinding>(v) as? CalendarDayBinding)?.second?.date?.let { day.format(it) to v } }
        // Picks the first strip day that is visible and has no matches on the server. first()
        // fails if no such day is shown.
        tap(strip.first { (date, v) -> v.getGlobalVisibleRect(Rect()) && pairs("", date).isEmpty() }.second)
        val rows = (activity.navHost()!!.childFragmentManager.fragments.first() as MatchesFragment).binding.recycler
        waitFor { noMatches() != null && rows.isShown }
        val shown = noMatches()!!.binding
        assertEquals(activity.getString(R.string.matches_no_matches), shown.title.text.toString())
        assertTrue(rows.childCount >= 2) // the filter card and, logged out, the login card
        // The title and the image must both be visible and overlap none of the list's rows.
        for (part in listOf(shown.title, shown.image)) {
            val at = Rect().also { assertTrue(part.getGlobalVisibleRect(it)) }
            // Rect.intersects needs a real overlap, so rectangles that only touch at an edge pass.
            for (row in rows.children) assertFalse(Rect.intersects(at, Rect().also { row.getGlobalVisibleRect(it) }))
        }
    }

    /**
     * Collects every TextView's text in tree order, hidden ones included, since isShown is not
     * checked here.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
