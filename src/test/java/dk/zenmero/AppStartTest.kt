/*
 * Launches the main activity against the stub server and checks the first run. Onboarding shows
 * first. After a skip tap, the news front page must show the first featured headline, which the
 * test reads straight from the server's front-page JSON. The second test pages through onboarding
 * with the next button instead. shown reads the nav host's first fragment, and texts collects
 * every TextView's text in the window.
 */
package dk.zenmero

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import dk.zenmero.news.NewsFragment
import dk.zenmero.onboarding.OnBoardingFragment
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/**
 * The app launched from its manifest (BoldApplication, MainActivity): a first run shows onboarding;
 * skipping it shows the news front page that the stub server computed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppStartTest {
    @Test
    fun firstRunShowsOnboardingThenTheNewsFrontPage() {
        val server = StubServer.ensureStarted()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the posted start-up work so that the nav host's first fragment is in place before
        // it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(activity) is OnBoardingFragment)

        tap(activity.findViewById(R.id.skip_button))
        // The expected headline is fetched with a plain URL read, outside the app, from the same
        // page data the app loads.
        val front = JsonParser.parseString(URL("$server/aggregator/v1/apps/page/front").readText()).asJsonObject
        val headline = front.getAsJsonArray("featured_events")[0].asJsonObject["name"].asString
        // A loop of its own rather than waitFor: each round advances the looper clock by 100 ms,
        // for up to 10 s of real time.
        val deadline = System.currentTimeMillis() + 10_000
        while (headline !in texts(activity.window.decorView) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(shown(activity) is NewsFragment)
        // On failure, the message lists every text in the window.
        assertTrue(texts(activity.window.decorView).toString(), headline in texts(activity.window.decorView))
    }

    /**
     * Null while the nav host has no child fragment.
     */
    private fun shown(activity: MainActivity) = activity.navHost()!!.childFragmentManager.fragments.firstOrNull()

    /**
     * Depth-first over the view tree; empty texts are kept as empty strings.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Job 1: the next button pages through onboarding's pages and, from its third page, goes on to the news front page. */
    @Test
    fun nextButtonPagesThroughOnboardingToTheNews() {
        StubServer.ensureStarted()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val onboarding = shown(activity) as OnBoardingFragment
        // Pages 0 and 1: each tap must move the pager one page on, so after two taps it stands on
        // index 2, the third page.
        repeat(2) { page ->
            tap(activity.findViewById(R.id.next_button))
            assertEquals(page + 1, onboarding.viewPager!!.currentItem)
        }
        // A third tap, on the last page, leaves onboarding instead of paging.
        tap(activity.findViewById(R.id.next_button))
        waitFor { shown(activity) is NewsFragment }
        assertTrue(shown(activity) is NewsFragment)
    }
}
