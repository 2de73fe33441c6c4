/*
 * Hosts a bottom-sheet dialog with a tabbed pager of intro pages and three click targets, and
 * closes it when a login is reported. onCreateView only inflates the binding. onViewCreated logs a
 * page-show event, attaches IntroPagerAdapter and a TabLayoutMediator, gives the logo, header
 * button and footer button LoginOrCreateClickListener with codes 0, 2 and 1, and starts observing
 * login state. Dismissing clears LoginScope.cache unless keepCache was set true first. A caller
 * that needs the cache to outlive this sheet must therefore set the flag before dismiss runs.
 */
package dk.zenmero.intro

import account.LoginScope
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import base.LoginEvents
import app.ui.binding.TabsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import dk.zenmero.R
import dk.zenmero.tracking.TrackingEvents
import intro.IntroPagerAdapter
import intro.LoginOrCreateClickListener
import navigation.NavigationHelper
import tracking.TrackingHelper
import app.media.DateUtils2

class LoginOrCreateBottomDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: TabsBinding

    private val hostActivity by lazy { requireActivity() }

    val pageCount = 3

    /**
     * Read only in dismiss. While false, every dismiss call wipes the shared login cache.
     */
    var keepCache = false

    override fun dismiss() {
        if (!keepCache) {
            LoginScope.cache.clear()
        }
        // This runs after the cache check, so the cache is already empty by the time the dialog is
        // taken down.
        super.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        context?.let {
            // The cast expects the superclass to return a BottomSheetDialog. With no attached
            // context the dialog is returned without this setup.
            DateUtils2.setFullExpandedBottomSheet(it, dialog as BottomSheetDialog, resources.getDimension(R.dimen.bottom_dialog_top_margin).toInt())
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Init binding
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.bottom_sheet_dialog_login_or_create, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is sent each time the view is created, so recreating the view logs the onboarding
        // page again.
        TrackingHelper.trackEvent(TrackingEvents.show_page, mapOf(Pair("Page_type", "user_onboarding")))
        // If the fragment has no activity, the adapter is set to null and the pager stays empty.
        binding.viewPager.adapter = activity?.let { IntroPagerAdapter(this, it) }
        // The strategy lambda is empty, so tabs are created and kept in step with the pager but
        // get no text or icon.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabLayoutMediator.TabConfigurationStrategy { tab, position -> }).attach()

        with (binding) {
            // A single listener class serves all three views. The code, 0 for the logo, 2 for the
            // header button and 1 for the footer button, is the only thing that tells them apart.
            logo.setOnClickListener(LoginOrCreateClickListener(this@LoginOrCreateBottomDialogFragment, 0))
            headerInclude.button.setOnClickListener(LoginOrCreateClickListener(this@LoginOrCreateBottomDialogFragment, 2))
            footerInclude.button.setOnClickListener(LoginOrCreateClickListener(this@LoginOrCreateBottomDialogFragment, 1))
        }
        // A login on the login sheet over this one closes both; a new user goes on from the
        // create-user sheet to pick favourites.
        LoginEvents.loginLiveData().observe(viewLifecycleOwner) { loggedIn ->
            if (loggedIn && NavigationHelper.findNavController(this).currentDestination?.id != R.id.createUserDialog) dismiss()
        }
    }

}
