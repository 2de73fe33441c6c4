package app.ui2

import android.os.Build
import android.view.View
import android.widget.TextView
import app.ui.binding.MainActivityBinding
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import dk.zenmero.MainActivity
import dk.zenmero.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

/**
 * Job 2: the version gate at the app's start. With remote config's min_valid_app_version at the
 * in-app default (below the app's version) the start goes on without the notice; above it, the
 * start shows the notice that this device's Android no longer gets new versions.
 */
@RunWith(RobolectricTestRunner::class)
class MinVersionCheckCoroutineTest {
    private fun notice(activity: MainActivity) = (activity.binding as MainActivityBinding).deviceNotSupportedTitle

    @Test
    fun aMinimumVersionAboveTheAppsShowsTheNotice() {
        StubServer.ensureStarted()
        val valid = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { valid.mainViewModel.loadingState.value == false }
        assertEquals(false, valid.mainViewModel.loadingState.value)
        assertEquals(View.GONE, notice(valid).root.visibility)

        Firebase.remoteConfig.setDefaultsAsync(mapOf("min_valid_app_version" to "5.5.0"))
        try {
            val outdated = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitFor { notice(outdated).root.isShown }
            assertTrue(notice(outdated).root.isShown)
            assertTrue(notice(outdated).textView.text.toString().contains("Android ${Build.VERSION.RELEASE} "))
        } finally {
            Firebase.remoteConfig.setDefaultsAsync(mapOf("min_valid_app_version" to "0.0.0"))
        }
    }
}
