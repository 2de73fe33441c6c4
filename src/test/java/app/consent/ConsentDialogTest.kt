/*
 * Drives the real consent banner from the app's start against the stub server. It checks what the
 * banner shows and what each choice leaves in the consent core, the app's consent flags and its
 * preferences. Views are found by exact text through withText, and banner() takes the last banner
 * dialog shown, so each step waits for its text before tapping it. The profile fragment is read
 * afresh from the nav host each time because it only exists after navigation.
 */
package app.consent

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.consent4.UsercentricsInitializer
import com.usercentrics.sdk.services.deviceStorage.StorageKeys
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.common.SharedPrefKey
import dk.zenmero.profile.ProfileFragment
import dk.zenmero.tap
import dk.zenmero.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stub.server.StubServer

/**
 * The consent banner from the app's start (job 43): on the news screen the first layer shows the
 * texts of the settings server (the short message, read more: the full one), and its deny all reaches the consent core and the app's consent
 * flags; the profile's consent settings (job 44) open the second layer, whose save keeps each
 * service's choice. Outside the EU the initial consent strategy consents to every service and shows no banner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConsentDialogTest {
    /**
     * Depth-first search for the first TextView whose whole text equals text; a partial match is
     * not enough, and null means none was found.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Only a dialog that is showing and holds the banner container counts; of these, the last one
     * shown wins.
     */
    private fun banner(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.ucBannerContainer) != null }

    /**
     * The app from its start to the news screen, with [location] injected as the consent code's location when given.
     */
    private fun start(location: String? = null): MainActivity {
        StubServer.ensureStarted()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // commit writes synchronously, so the injected location is stored before the activity is
        // built.
        location?.let { context.getSharedPreferences("consent", Context.MODE_PRIVATE).edit().putString(StorageKeys.INJECTED_LOCATION.text, it).commit() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.skip_button))
        return activity
    }

    @Test
    fun firstLayerDenyAllOnTheNewsScreenThenSecondLayerSaveFromTheProfile() {
        val activity = start()
        waitFor { banner()?.window?.decorView?.withText("Vi bruger cookies til statistik, video og annoncer.") != null }
        val prefs = activity.getSharedPreferences("CreateUserNaggingSharedPrefs", Context.MODE_PRIVATE)
        // The default false makes a missing flag fail this check, and the default true does the
        // same for the check after deny all.
        assertTrue(prefs.getBoolean("CMP_DIALOG_OPEN", false))

        val first = banner()!!
        tap(first.window!!.decorView.withText("Læs mere")!!)
        // After read more, the link is gone and the full message shows in the same dialog.
        assertTrue(first.window!!.decorView.withText("Læs mere") == null)
        assertTrue(first.window!!.decorView.withText("Vi og vores partnere bruger cookies til statistik, video og annoncer. Du kan give samtykke til det hele, afvise det eller vælge selv.") != null)
        tap(first.window!!.decorView.withText("Afvis alle")!!)
        waitFor { !first.isShowing }
        val core = UsercentricsInitializer.instance!!
        // single also fails when the core holds no entry, or more than one, for this service.
        assertFalse(core.storedConsents()!!.single { it.templateId == "viafree" }.status)
        assertFalse(ConsentChecker.isConsentGiven(SharedPrefKey.SHARED_PREFERENCE_GDPR_VIAFREE_CONSENT_GIVEN_KEY))
        assertFalse(prefs.getBoolean("CMP_DIALOG_OPEN", true))

        // Job 44: the profile's consent settings open the second layer; a service switched on is saved.
        tap(activity.findViewById(R.id.profileFragment))
        // A lambda, so the fragment is looked up again on each poll; it exists only after
        // navigation.
        val profile = { activity.navHost()!!.childFragmentManager.fragments.firstOrNull() as? ProfileFragment }
        waitFor { profile()?.view?.findViewById<View>(R.id.consent_manager_background)?.isShown == true }
        tap(profile()!!.requireView().findViewById(R.id.consent_manager_background))
        waitFor { banner()?.window?.decorView?.withText("Viafree") != null }
        val second = banner()!!
        // Switches this service on before saving.
        tap(second.window!!.decorView.withText("Viafree")!!)
        // Its save button's label is the translations server's ("Gem indstillinger"), not the settings' ("Gem valg").
        assertTrue(second.window!!.decorView.withText("Gem valg") == null)
        tap(second.window!!.decorView.withText("Gem indstillinger")!!)
        waitFor { !second.isShowing }
        assertTrue(core.storedConsents()!!.single { it.templateId == "viafree" }.status)
        // A service that was not switched on stays denied after the save.
        assertFalse(core.storedConsents()!!.single { it.templateId == "gemius" }.status)
        assertTrue(ConsentChecker.isConsentGiven(SharedPrefKey.SHARED_PREFERENCE_GDPR_VIAFREE_CONSENT_GIVEN_KEY))
        assertFalse(profile()!!.profileViewModel.loading.get())
    }

    @Test
    fun outsideTheEuEveryServiceIsConsentedImplicitlyAndNoBannerShows() {
        // The settings show the banner only in the EU; the injected location wins over the location server's (DK).
        start("""{"data":{"location":{"countryCode":"US","regionCode":"CA"}}}""")
        // Outside the EU, consent is given without any tap, so the test waits for the flag first.
        waitFor { ConsentChecker.isConsentGiven(SharedPrefKey.SHARED_PREFERENCE_GDPR_VIAFREE_CONSENT_GIVEN_KEY) }
        assertTrue(banner() == null)
        assertTrue(UsercentricsInitializer.instance!!.storedConsents()!!.all { it.status })
    }
}
