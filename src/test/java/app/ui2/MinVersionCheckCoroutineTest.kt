/*
 * Checks the start-up version gate with remote config defaults. A first activity, started with the
 * default minimum, shows no notice; the nav host's bottom then gives the screen's full height. A
 * second activity, started after the minimum is raised above the app's version, must show the
 * notice. assertReadable checks the notice's position over onboarding and again over the news
 * page. The finally block puts the low minimum back so that activities started later in the
 * process pass the gate.
 */
package app.ui2

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.widget.TextView
import app.ui.binding.MainActivityBinding
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.news.NewsFragment
import dk.zenmero.tap
import dk.zenmero.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

/**
 * Job 2: the version gate at the app's start. With remote config's min_valid_app_version at the
 * in-app default (below the app's version) the start goes on without the notice; above it, the
 * start shows the notice that this device's Android no longer gets new versions, readable over
 * onboarding and over the news page.
 */
@RunWith(RobolectricTestRunner::class)
class MinVersionCheckCoroutineTest {
    /**
     * The activity's binding is cast to the generated main binding; the notice is an included
     * layout, reached through its own binding and root.
     */
    private fun notice(activity: MainActivity) = (activity.binding as MainActivityBinding).deviceNotSupportedTitle

    /**
     * Fills a Rect with the view's visible part in global coordinates; getGlobalVisibleRect's
     * boolean result is ignored here.
     */
    private fun bounds(activity: MainActivity, id: Int) = Rect().also { activity.findViewById<View>(id).getGlobalVisibleRect(it) }

    /**
     * The notice shows in full at the bottom of the screens' whole height [whole] (without it), the screens end
     * above it (onboarding's page dots too), and it covers none of the views [free].
     */
    private fun assertReadable(activity: MainActivity, whole: Int, vararg free: Int) {
        val notice = notice(activity).root
        val shown = Rect()
        // Layout can lag behind the notice appearing, so this waits until the notice is visible
        // and the nav host has been resized to end exactly where the notice starts.
        waitFor { notice.getGlobalVisibleRect(shown) && bounds(activity, R.id.nav_host_fragment).bottom == shown.top }
        // A visible height equal to the notice's full height means no parent clips any of it.
        assertTrue(notice.height > 0 && shown.height() == notice.height)
        // Two checks in one assertion: the nav host ends at the notice's top, and the notice ends
        // at the full height. For a full height of 1200 and an 80 px notice, the nav host must end
        // at 1120 and the notice span 1120 to 1200.
        assertEquals(shown.top to whole, bounds(activity, R.id.nav_host_fragment).bottom to shown.bottom)
        // Each listed view's visible rect must not touch the notice's, so the notice hides none of
        // them.
        for (id in free) assertFalse(Rect.intersects(shown, bounds(activity, id)))
    }

    @Test
    fun aMinimumVersionAboveTheAppsShowsTheNotice() {
        StubServer.ensureStarted()
        val valid = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Start-up has finished once loadingState is false; the assertion repeats the check
        // because waitFor does not fail.
        waitFor { valid.mainViewModel.loadingState.value == false }
        assertEquals(false, valid.mainViewModel.loadingState.value)
        assertEquals(View.GONE, notice(valid).root.visibility)
        // Read before the gate is raised: the outdated screen's nav host and notice together must
        // fill exactly this height.
        val whole = bounds(valid, R.id.nav_host_fragment).bottom

        // Raised as a default, which the second activity reads during its start.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("min_valid_app_version" to "5.5.0"))
        try {
            val outdated = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitFor { notice(outdated).root.isShown }
            assertTrue(notice(outdated).root.isShown)
            // The text must name the running Android release followed by a space, so a shorter
            // release number cannot match inside a longer one.
            assertTrue(notice(outdated).textView.text.toString().contains("Android ${Build.VERSION.RELEASE} "))
            assertReadable(outdated, whole, R.id.skip_button, R.id.next_button)
            // Skipping onboarding leads to the news page, where the notice must stay readable
            // without covering the bottom navigation.
            tap(outdated.findViewById(R.id.skip_button))
            waitFor { outdated.navHost()!!.childFragmentManager.fragments.firstOrNull() is NewsFragment }
            assertReadable(outdated, whole, R.id.bottom_navigation_bar)
        } finally {
            Firebase.remoteConfig.setDefaultsAsync(mapOf("min_valid_app_version" to "0.0.0"))
        }
    }
}
