/*
 * Starts the app's activity against the stub server and opens the search details screen directly,
 * passing a team result as its argument. It then polls until the details list has an adapter and
 * checks the item ids that adapter holds. Between polls the main looper is idled so that posted
 * replies get delivered. The short real-time sleep gives the server's thread time to answer.
 */
package dk.zenmero.search

import android.os.Looper
import androidx.core.os.bundleOf
import app.search.ResultsAdapter
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.networking.SearchResult
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** Job 29: a team picked in the search lists the team's coming matches. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchDetailsFragmentTest {
    @Test
    fun pickedTeamListsItsComingMatches() {
        StubServer.ensureStarted()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.navHost()!!
        host.navController.navigate(R.id.searchDetailsFragment,
            bundleOf("searchResult" to SearchResult(102, "Sydhavn BK", null, "team")))
        shadowOf(Looper.getMainLooper()).idle()
        // The details fragment becomes the host's first child only after the looper has been idled
        // once, which is why the idle call comes before this lookup.
        val details = host.childFragmentManager.fragments.first() as SearchDetailsFragment

        // Polling stops after 8 seconds of wall time. If the adapter is still null at that point,
        // the cast below throws rather than the assertion failing.
        val until = System.currentTimeMillis() + 8000
        while (details.binding.list.adapter == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        val matches = details.binding.list.adapter as ResultsAdapter
        // Item ids are compared in adapter order, so the two matches must come in this order, not
        // only be present.
        assertEquals(listOf(1007L, 1008L), (0 until matches.itemCount).map { matches.getItemId(it) })
    }
}
