package app.consent4

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.api.LanguageClient
import app.api.LocationClient
import app.consent.ConsentChecker
import app.consent.PresentationCallbacks
import app.consent3.ConsentRepository
import app.consent5.FlagHolder
import app.coroutine.RemoteDataSource
import app.etags.EtagCache
import app.http.HttpClient
import app.json.JsonParser
import app.location.LocationLoader
import app.logging.Logger
import app.settings.ApiUrlProvider
import app.tcf.ConsentProcessor
import app.vendorlist.VendorListClient
import cache.LocationCache
import cmp.BannerResultHandler
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.UsercentricsDomains
import com.usercentrics.sdk.UsercentricsSDK
import com.usercentrics.sdk.models.common.NetworkMode
import dk.zenmero.AppContext
import dk.zenmero.R
import dk.zenmero.common.SharedPrefKey
import dk.zenmero.location.LocationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import location.LocationManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import storage.FileStorageImpl
import storage.KeyValueStorage
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentBannerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>().also { AppContext.context = it }
    private val storage = KeyValueStorage(context.getSharedPreferences("consent", Context.MODE_PRIVATE))
    private val urls = StubServer.ensureStarted().let { ApiUrlProvider(NetworkMode.WORLD, UsercentricsDomains(it, it, it, it, it)) }
    private val core = ConsentViewModel("YOUR_USERCENTRICS_SETTINGS_ID", "DK", ConsentRepository(LanguageClient(HttpClient(), urls)), storage,
        LocationLoader(ConsentProcessor(
            RemoteDataSource(VendorListClient(HttpClient(), urls), JsonParser(), Logger(), EtagCache(FileStorageImpl(context.cacheDir), Dispatchers.IO), FlagHolder()),
            LocationClient(HttpClient(), urls),
            LocationManager(LocationRepository(LocationCache(storage), JsonParser())),
        )))

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun firstLayerDenyAll() {
        runBlocking { core.load(false).getOrThrow() }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.BaseTheme)
        var answered = false
        val dialog = UsercentricsBanner(activity)
        dialog.c = PresentationCallbacks(activity, { answered = true }, 1)
        val sdk = UsercentricsSDK(core)
        sdk.show(null, BannerResultHandler(dialog, sdk, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val shown = ShadowDialog.getLatestDialog()
        assertTrue(shown.isShowing)
        val root = shown.window!!.decorView
        assertTrue(root.withText("Vi passer på dine data") != null)
        root.withText("Afvis alle")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(answered)
        assertFalse(shown.isShowing)
        assertFalse(ConsentChecker.isConsentGiven(SharedPrefKey.SHARED_PREFERENCE_GDPR_VIAFREE_CONSENT_GIVEN_KEY))
        assertFalse(core.storedConsents()!!.first { it.templateId == "viafree" }.status)
    }
}
