/*
 * Drives the app from its start screen through the consent banner to the tables page against the
 * stub server. It then checks the ad events that were logged and the visibility of the first ad
 * slot. Views are found by walking the view tree, and each step waits for its view to be laid out
 * before tapping it.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.admanager.AdManagerAdView
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.common.ads.AdUnitType
import dk.zenmero.tap
import dk.zenmero.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stub.server.StubServer
import tracking.TrackingHelper

/**
 * Job 46: with every consent accepted in the consent banner, the tables page's first banner slot
 * asks for the unit's consented ad; the ad service fills nothing, and the app's listener folds the slot away.
 */
@RunWith(RobolectricTestRunner::class)
class BannerAdLoaderTest {
    /**
     * Flattens a view tree depth first, each parent before its children; a view that is not a
     * group gives a list of itself alone.
     */
    private fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun consentedSlotAsksForTheConsentedUnitAndFoldsOnNoFill() {
        StubServer.ensureStarted()
        ShadowChoreographer.setPaused(true) // logged out, the tables page's create-user button bounces as long as it shows
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.skip_button)?.let { it.isShown && it.width > 0 } == true }
        tap(activity.findViewById(R.id.skip_button))
        // Returns null until the latest dialog is showing and holds a laid-out view with exactly
        // this label, so waitFor can poll it.
        val accept = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::views)
            ?.firstOrNull { it is TextView && it.text.toString() == "Accepter alle" && it.width > 0 } }
        waitFor { accept() != null }
        tap(accept()!!)
        val events = TrackingHelper.firebaseAnalytics.loggedEvents
        // Cleared once consent is given, so ad events logged before the tables page cannot satisfy
        // the checks below.
        events.clear()

        // The create-user sheet may open once the banner has gone: back closes it, as a user does.
        waitFor {
            if (activity.navHost()!!.navController.currentDestination?.id == R.id.createUserNaggingDialog) activity.onBackPressedDispatcher.onBackPressed()
            activity.findViewById<View>(R.id.tablesFragment).let { it.isShown && it.width > 0 }
        }
        tap(activity.findViewById(R.id.tablesFragment))
        val unit = AdUnitType.AD_ID_LIVE_ADUNIT_1.defaultId
        // Waits for the unit's failure; the request is then checked among the same events.
        waitFor { events.any { it.first == "ad_failed" && it.second.getString("adUnitId") == unit } }
        assertTrue(events.any { it.first == "ad_requested" && it.second.getString("adUnitId") == unit })
        // The first ad view in depth-first order is taken as the first slot, and it is its parent
        // that must be GONE.
        val slot = views(activity.window.decorView).filterIsInstance<AdManagerAdView>().first().parent as View
        assertEquals(View.GONE, slot.visibility)
    }
}
