/*
 * Builds the profile menu screen, whose top button logs in or out depending on the current auth
 * state. onCreateView clears the shared favorites configuration list and sets the button's label
 * and callback on the profile view model, which the layout binds to. onViewCreated fetches the
 * profile when logged in and rebuilds the fragment after a login. It also wires the menu rows and
 * restores the scroll offset that onDestroyView stored in the activity-scoped counter view model.
 */
package dk.zenmero.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.auth.AuthStateManager
import app.ui.binding.DetailBinding
import base.LoginEvents
import app.ui2.ApiRepository
import app.ui2.CounterViewModel
import dk.zenmero.R
import dk.zenmero.networking.ProfileResponseDTO
import app.sellanix.FavoritesConfigurationViewModel
import navigation.NavigationHelper
import profile.ui.ProfileClickListener
import profile.ui.ProfileViewModel
import user.UserViewModel

class ProfileFragment : Fragment() {

    lateinit var binding: DetailBinding
    /**
     * Activity-scoped, so the saved scroll offset outlives this fragment's view.
     */
    private val scrollViewModel : CounterViewModel by activityViewModels()
    val profileViewModel by viewModels<ProfileViewModel>()
    private val loginViewModel by viewModels<UserViewModel>()
    /**
     * Filled from the profile fetch in onViewCreated; it stays null while logged out or until the
     * response arrives.
     */
    var profile: ProfileResponseDTO? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val favoritesViewModel = ViewModelProvider(requireActivity()).get(FavoritesConfigurationViewModel::class.java)
        // Empties the activity-wide favorites configuration list each time this view is created;
        // nothing happens when its value is null.
        favoritesViewModel.viewModels.value?.clear()


        binding = DetailBinding.inflate(layoutInflater,container,false)
        // The label resource doubles as the state marker: the login observer in onViewCreated
        // compares selectedIndex with profile_log_out to decide whether a rebuild is needed.
        if (!AuthStateManager.isLoggedIn()) {
            profileViewModel.selectedIndex = R.string.profile_log_in
            profileViewModel.callback = this::onLoginPressed
        } else {
            profileViewModel.selectedIndex = R.string.profile_log_out
            profileViewModel.callback = this::onLogoutPressed
        }
        binding.viewModel = profileViewModel

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Saved before the view goes; the key must match the one passed to getCount in
        // onViewCreated.
        scrollViewModel.counts["ProfileFragment"] = binding.scrollView.scrollY
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (AuthStateManager.isLoggedIn()) {
            // initialises the view model
            profileViewModel
            val scheduler = ApiRepository.fetchProfile()
            scheduler.observe(viewLifecycleOwner, Observer  { result ->
                profile = result as ProfileResponseDTO?
            })
        }
        // A login on the sheets over this screen (intro, login) builds its view again, logged in.
        LoginEvents.loginLiveData().observe(viewLifecycleOwner) { loggedIn ->
            if (loggedIn && profileViewModel.selectedIndex != R.string.profile_log_out) {
                // Detaching and attaching in separate transactions destroys and recreates the
                // view, so onCreateView runs again with the logged-in label and callback. The
                // selectedIndex check keeps an already logged-in screen from rebuilding on every
                // event.
                parentFragmentManager.beginTransaction().detach(this).commit()
                parentFragmentManager.beginTransaction().attach(this).commit()
            }
        }
        binding.title.text = "Version 5.4.1 (213)"

        // Each row's click is ProfileClickListener's action of that row.
        binding.sectionSix.setOnClickListener(ProfileClickListener(this, 0))
        binding.sectionTwo.setOnClickListener(ProfileClickListener(this, 1))
        binding.sectionFour.setOnClickListener(ProfileClickListener(this, 2))
        binding.sectionThree.setOnClickListener(ProfileClickListener(this, 3))
        binding.sectionSeven.setOnClickListener(ProfileClickListener(this, 4))
        binding.sectionFive.setOnClickListener(ProfileClickListener(this, 5))
        binding.sectionOne.setOnClickListener(ProfileClickListener(this, 6))

        // Restores the scroll position saved in onDestroyView
        val scrollView = binding.scrollView
        val scrollPosition = scrollViewModel.getCount("ProfileFragment")
        // Posted so the scroll runs after layout, when the content has its height; an earlier
        // scroll could land short of the saved offset.
        scrollView.post { scrollView.scrollTo(0, scrollPosition) }
    }

    /**
     * Opens destination for a logged-in user; otherwise opens the intro dialog, the same target as
     * the login button.
     */
    fun navigateIfLoggedIn(destination: NavDirections) {
        if (AuthStateManager.isLoggedIn()) {
            NavigationHelper.findNavController(this).navigate(destination)
        } else {
            NavigationHelper.findNavController(this).navigate(ActionOnlyNavDirections(R.id.nav_to_introDialog))
        }
    }

    private fun onLoginPressed() {
        NavigationHelper.findNavController(this).navigate(ActionOnlyNavDirections(R.id.nav_to_introDialog))
    }

    private fun onLogoutPressed() {
        loginViewModel.logout()
    }
}
