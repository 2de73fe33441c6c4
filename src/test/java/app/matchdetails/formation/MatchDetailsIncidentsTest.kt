/*
 * Fetches match 1001's details from the stub server through the repository and waits for the
 * LiveData to be filled. It then builds the incidents adapter from the details and checks its
 * incidents, its row types and the line-ups' teams.
 */
package app.matchdetails.formation

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ui2.ApiRepository
import dk.zenmero.AppContext
import dk.zenmero.networking.MatchDetailsResponseDTO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** Job 19 (data side): a finished match's details come from the server as the details screen asks; the incidents list rows them (footer, half time at the first incident from minute 45, header last) and the line-ups name both teams' players. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchDetailsIncidentsTest {
    @Test
    fun finishedMatchIncidentsAndLineups() {
        StubServer.ensureStarted()
        AppContext.context = ApplicationProvider.getApplicationContext()

        val response = ApiRepository.fetchMatchDetails("1001")
        val until = System.currentTimeMillis() + 5000
        // Idles the main looper between short sleeps for at most five seconds, so a value posted
        // to the main thread is delivered.
        while (response.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val match = (response.value as MatchDetailsResponseDTO).match!!
        // Gets a copy of the incidents list.
        val adapter = MatchIncidentsAdapter(ArrayList(match.incidents!!), match.dates, match)

        assertEquals(listOf(12, 40, 58, 81), adapter.incidents.map { it?.elapsed })
        // Four rows in this order, with type 0 expected for the last one.
        assertEquals(listOf(adapter.footerViewType, adapter.itemViewType, adapter.halfTimeViewType, 0),
            (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        // The line-ups must cover both teams and no other team.
        assertEquals(setOf(match.homeTeam!!.id, match.awayTeam!!.id), match.lineups!!.map { it.teamId }.toSet())
    }
}
