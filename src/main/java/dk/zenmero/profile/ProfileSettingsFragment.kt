/*
 * Shows the account settings for the user passed in the navigation arguments, with rows that open
 * the change-password and delete-account screens. Each row goes through navigateIfLoggedIn, which
 * sends a logged-out user to the intro dialog instead.
 */
package dk.zenmero.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.auth.AuthStateManager
import app.ui.binding.ProfileBinding as ProfileSettingsBinding
import com.gemius.sdk.audience.BaseEvent
import dk.zenmero.R
import ui.EventParams
import profile.ui.ProfileSettingsFragmentArgs
import tracking.TrackingHelper
import user.UserViewModel

class ProfileSettingsFragment : Fragment() {

    private lateinit var binding: ProfileSettingsBinding

    private val userViewModel by viewModels<UserViewModel>()

    /**
     * Despite the name, this holds the navigation arguments; the user shown on the screen comes
     * from them.
     */
    private val settingsViewModel by navArgs<ProfileSettingsFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = ProfileSettingsBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.profile = settingsViewModel.user
        // The change-password row and the row below it both open the change-password screen.
        binding.footerLayout.setOnClickListener { navigateIfLoggedIn(ProfileSettingsFragmentDirections.showChangePwd()) }
        binding.bodyLayout.setOnClickListener { navigateIfLoggedIn(ProfileSettingsFragmentDirections.showChangePwd()) }
        binding.headerLayout.setOnClickListener {  }
        // The action button opens account deletion, again only when logged in.
        binding.actionButton.setOnClickListener { navigateIfLoggedIn(ProfileSettingsFragmentDirections.showDeleteAccount()) }
        TrackingHelper.trackGemiusPageView("profile", EventParams, BaseEvent.EventType.FULL_PAGEVIEW)
    }

    /**
     * Checks the login at tap time, so a session that ended after the screen opened still leads to
     * the intro dialog.
     */
    private fun navigateIfLoggedIn(destination: NavDirections) {
        if (AuthStateManager.isLoggedIn()) {
            NavHostFragment.findNavController(this).navigate(destination)
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.nav_to_introDialog)
        }
    }
}
