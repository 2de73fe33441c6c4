/*
 * Calls the app's ApiRepository directly for today's matches from the stub server, builds
 * MatchesSections from the reply, and checks section types and match ids with the live filter off
 * and then on. Shared state is set first: the app context, the Remote Config defaults, the
 * Copenhagen time zone and empty favourites. The request date and the resulting sections depend on
 * that state.
 */
package matches

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.media.LocaleHolder
import app.sellanix.FavoritesRepository
import app.ui2.ApiRepository
import app.ui2.EmptyViewModel
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import dk.zenmero.AppContext
import dk.zenmero.R
import dk.zenmero.matches.MatchesSectionItemType
import dk.zenmero.networking.MatchesResponseDTO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** Job 15: the matches of a date come from the server as MatchesFragment asks for them, one section a tournament; the live filter keeps the live ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchesByDateTest {
    @Test
    fun matchesOfTodayBySectionAndLiveFilter() {
        StubServer.ensureStarted()
        AppContext.context = ApplicationProvider.getApplicationContext()
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults) // the app's defaults, as its start sets them
        // Pins the default zone so the date formatted below follows Copenhagen's calendar, not the
        // host machine's.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Copenhagen"))
        FavoritesRepository.getFavoritesLiveData().value = null // no favourites: no My Matches section
        val today = SimpleDateFormat("yyyy-MM-dd", LocaleHolder.locale).format(Date())

        // The nulls leave the other filters unset. The call returns a LiveData whose value is
        // posted later.
        val response = ApiRepository.fetchMatchesFiltered(today, null, null, null, null, null)
        val until = System.currentTimeMillis() + 5000
        // Polls for up to 5 seconds, idling the main looper so the posted value is delivered.
        while (response.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Null entries are dropped before the sections are built, and rows come from an
        // EmptyViewModel.
        val sections = MatchesSections((response.value as MatchesResponseDTO).matches!!.filterNotNull(), MatchesRowBuilder(EmptyViewModel()), false)

        // Each section becomes its type plus the ids of its match rows. Filter and nagging
        // sections have no match rows, so their lists are empty.
        fun shown() = sections.filteredSectionsWithHeaders.map { section ->
            section.type to section.rows.filterIsInstance<MatchesRow>().map { it.id } }
        // After the filter and nagging sections come two tournament sections: one with two
        // matches, one with one.
        assertEquals(listOf(MatchesSectionItemType.FILTER to emptyList(), MatchesSectionItemType.NAGGING to emptyList(),
            MatchesSectionItemType.TOURNAMENT to listOf(1004, 1006), MatchesSectionItemType.TOURNAMENT to listOf(1005)), shown())
        // The count is 2, although three matches are listed above.
        assertEquals(2, sections.countPrimaryMatches())

        // Per the description, mode 1 is the live filter. It drops 1006 from the first tournament,
        // while the second tournament's section still shows 1005.
        sections.setFilterMode(1)
        assertEquals(listOf(MatchesSectionItemType.FILTER to emptyList(), MatchesSectionItemType.NAGGING to emptyList(),
            MatchesSectionItemType.TOURNAMENT to listOf(1004), MatchesSectionItemType.TOURNAMENT to listOf(1005)), shown())
    }
}
