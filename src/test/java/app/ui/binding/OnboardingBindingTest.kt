/*
 * Inflates the onboarding layout through its generated binding and binds a fresh view model. It
 * checks that the model's observable page index and finished flag drive the indicator dots' tints
 * and the cover's visibility. executePendingBindings follows each change so that the view reflects
 * it before the assertions read it. The tints are compared as resolved colour ints, not as
 * resource ids.
 */
package app.ui.binding

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import dk.zenmero.R
import onboarding.OnBoardingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** fragment_onboarding inflates and binds through DataBindingUtil and the app's mapper, as OnBoardingFragment inflates it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingBindingTest {

    @Test
    fun pageIndexTintsItsIndicatorAndFinishedShowsTheCover() {
        // The layout is inflated under AppTheme, as it would be inside the activity, rather than
        // under the bare application context.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)
        // inflate is declared to return the base binding type; the cast throws if the inflated
        // layout maps to another binding class.
        val binding = MediaPagerBinding.inflate(LayoutInflater.from(context), null, false) as OnboardingBinding
        val root = binding.root
        val viewModel = OnBoardingViewModel()
        binding.mediaItem = viewModel
        binding.executePendingBindings()

        val dark = ContextCompat.getColor(context, R.color.dark)
        val light = ContextCompat.getColor(context, R.color.copyright_text_color)
        // The binding's pager field is the same view the id lookup finds, so the mapper bound the
        // inflated tree rather than a second copy.
        assertSame(root.findViewById<View>(R.id.pager), binding.pager)
        // Starting state with a fresh view model: the first dot is dark, the third is light and
        // the finished cover is visible.
        assertEquals(dark, binding.firstImage.backgroundTintList!!.defaultColor)
        assertEquals(light, binding.thirdImage.backgroundTintList!!.defaultColor)
        assertEquals(View.VISIBLE, binding.finishedLayout.visibility)

        // Page index 2 swaps the tints (third dark, first light), and finished false hides the
        // cover with GONE, not INVISIBLE.
        viewModel.pageIndex.set(2)
        viewModel.finished.set(false)
        binding.executePendingBindings()
        assertEquals(light, binding.firstImage.backgroundTintList!!.defaultColor)
        assertEquals(dark, binding.thirdImage.backgroundTintList!!.defaultColor)
        assertEquals(View.GONE, binding.finishedLayout.visibility)
    }
}
