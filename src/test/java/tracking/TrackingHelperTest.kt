/*
 * Opens MainActivity, taps the matches tab and checks two outputs: the Firebase events that
 * TrackingHelper's analytics records, and the Gemius hit URLs that the process-wide Dependencies'
 * HTTPClient keeps in order without sending them. The Gemius hit is picked out by its menu_type
 * query parameter, then its et and loading_page parameters are compared.
 */
package tracking

import android.net.Uri
import com.gemius.sdk.audience.internal.AudienceComponents
import com.gemius.sdk.internal.Dependencies
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.tap
import dk.zenmero.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

/** Job 47: a tab selected in the bottom navigation is tracked: Firebase's menu and list events, and a Gemius full page view. */
@RunWith(RobolectricTestRunner::class)
class TrackingHelperTest {
    @Test
    fun selectedTabReachesFirebaseAndGemius() {
        StubServer.ensureStarted()
        // A fresh Gemius queue: tests run without BoldApplication leave events with no collector host in the shared one.
        AudienceComponents.instance = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.skip_button))
        val events = TrackingHelper.firebaseAnalytics.loggedEvents
        val hits = Dependencies.init(activity).httpClient.hits
        // A lambda, not a value, so each call rescans the hits recorded so far and gives null
        // until one with menu_type=matches exists; waitFor relies on that.
        val pageView = { hits.map { Uri.parse(it.toString()) }.firstOrNull { it.getQueryParameter("menu_type") == "matches" } }
        // Forgets events from the skip tap, so single below counts only the tab's menu_selected
        // and fails on none or two.
        events.clear()

        tap(activity.findViewById(R.id.matchesFragment))
        waitFor { pageView() != null }
        assertEquals("FULL_PAGEVIEW", pageView()!!.getQueryParameter("et"))
        assertEquals("matches", pageView()!!.getQueryParameter("loading_page"))
        assertEquals("matches", events.single { it.first == "menu_selected" }.second.getString("menu_type"))
        assertTrue(events.any { it.first == "view_item_list" && it.second.getString("item_list_name") == "matches_frontpage" })
    }
}
