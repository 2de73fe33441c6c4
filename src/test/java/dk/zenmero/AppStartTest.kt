package dk.zenmero

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import dk.zenmero.onboarding.OnBoardingFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppStartTest {
    @Test
    fun firstRunShowsOnboarding() {
        StubServer.ensureStarted()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.navHost()!!
        val shown = host.childFragmentManager.fragments.firstOrNull()
        println("shown: $shown")
        assertTrue(shown is OnBoardingFragment)
    }
}
