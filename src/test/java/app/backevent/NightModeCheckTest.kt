/*
 * Checks NightModeCheck against the application's resources under a day configuration, then again
 * after switching the qualifiers to night.
 */
package app.backevent

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class NightModeCheckTest {

    private fun resources() = ApplicationProvider.getApplicationContext<Context>().resources

    @Test
    @Config(qualifiers = "notnight", application = android.app.Application::class)
    fun dayConfigurationIsNotNight() {
        assertFalse(NightModeCheck(resources()))
        // The "+" adds night to the current qualifiers; the resources are fetched again so the
        // check sees the new configuration.
        RuntimeEnvironment.setQualifiers("+night")
        assertTrue(NightModeCheck(resources()))
    }
}
