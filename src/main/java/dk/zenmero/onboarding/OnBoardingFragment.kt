/*
 * Shows the onboarding pager once, then hands off to the news screen. onCreateView gets the view
 * model, inflates the layout, pads the controls below the status bar and opens the preferences
 * file. onViewCreated then reads the completion flag from that file. While the flag is unset, it
 * wires up the pager and its two buttons and mirrors the current page into the view model.
 * Otherwise completeOnboarding runs at once, storing the flag and navigating to the news screen.
 */
package dk.zenmero.onboarding

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.ui.binding.MediaPagerBinding
import dk.zenmero.R
import dk.zenmero.common.views.ViewPagerDisable
import navigation.NavigationHelper
import onboarding.OnBoardingClickListener
import onboarding.OnBoardingPagerAdapter
import onboarding.OnBoardingViewModel

class OnBoardingFragment : Fragment() {

    /**
     * Kept so onViewCreated can reach the pager and buttons inflated in onCreateView.
     */
    private var binding: MediaPagerBinding? = null
    @JvmField
    var viewModel: OnBoardingViewModel? = null
    @JvmField
    var viewPager: ViewPagerDisable? = null

    private var preferences: SharedPreferences? = null
    /**
     * Becomes true once the page at index 2 is selected; this class only ever sets it and never
     * resets it.
     */
    @JvmField
    var completed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        viewModel = ViewModelProvider(viewModelStore,defaultViewModelProviderFactory,defaultViewModelCreationExtras)
                .get(OnBoardingViewModel::class.java)

        val binding = MediaPagerBinding.inflate(layoutInflater,container,false)
        val controlsContainer = binding.container
        // Pads the top by the status-bar inset so the controls sit below it; the other padding
        // sides are kept, and the insets are returned as they came.
        ViewCompat.setOnApplyWindowInsetsListener(controlsContainer) { v, insets ->
            val padding = insets.systemWindowInsetTop
            v.setPadding(v.paddingLeft, padding, v.paddingRight, v.paddingBottom)
            insets
        }
        this.binding = binding
        binding.mediaItem = viewModel
        // Mode 0 is private; this is the same file completeOnboarding writes the flag to, so the
        // flag survives restarts.
        preferences = context?.getSharedPreferences(context?.packageName + ".prefs", 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pager is only shown when the preferences exist and onboarding was not finished yet
        if (preferences?.getBoolean("onboarding_completed_key",false) == false) {
            val adapter = OnBoardingPagerAdapter(childFragmentManager)
            viewPager = binding?.pager
            viewPager?.adapter = adapter

            viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Mirrors the page index into the view model bound as mediaItem; for example,
                    // swiping to the third page sets 2.
                    viewModel?.pageIndex?.set(position)
                    if (position == 2) {
                        completed = true
                    }
                }
            })

            // The skip button finishes at once; the next button pages on, and finishes from the
            // last page.
            binding?.counterView?.setOnClickListener(OnBoardingClickListener(this, 0))

            binding?.titleView?.setOnClickListener(OnBoardingClickListener(this, 1))
        }
        else {
            val model = viewModel
            if (model != null) {
                model.finished?.set(false)
            }
            // Reached when the flag is already true or the preferences could not be opened;
            // finished is cleared first, then navigation leaves this screen at once.
            completeOnboarding()
        }
    }

    fun completeOnboarding() {
        // apply writes asynchronously, so the navigation below does not wait for the flag to reach
        // storage.
        preferences?.edit()?.putBoolean("onboarding_completed_key",true)?.apply()
        NavigationHelper.findNavController(this).navigate(R.id.newsFragment,null,null)
    }

}
