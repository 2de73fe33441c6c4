/*
 * Presents a login form in a bottom-sheet dialog bound to a fragment-scoped LoginViewModel.
 * onCreateDialog sets up the sheet with a top margin taken from resources. onCreateView inflates
 * the binding and hands it the view model. onViewCreated gives four views LoginClickListener with
 * codes 0 to 3, masks the password field, records a full Gemius page view and sets the slide-in
 * window animation. Both viewModel and binding are public, and binding holds a value only after
 * onCreateView.
 */
package dk.zenmero.login

import user.UserViewModel
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.auth.LoginClickListener
import app.auth.LoginViewModel
import app.ui.binding.LoginFormBaseBinding
import com.gemius.sdk.audience.BaseEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dk.zenmero.R
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposeBag
import tracking.TrackingHelper
import app.media.DateUtils2

class LoginBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Created lazily on first access and kept for this fragment's lifetime, so typed form state
     * survives rotation.
     */
    val viewModel by viewModels<LoginViewModel>()
    lateinit var binding: LoginFormBaseBinding
    private val userViewModel by viewModels<UserViewModel>()

    private val disposables = DisposeBag()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        context?.let {
            // The cast expects the superclass to return a BottomSheetDialog. With no attached
            // context this setup is skipped.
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
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.bottom_sheet_dialog_login, container, false)
        // This must follow the inflate so that the layout's expressions have a view model to read.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once disposed, the bag disposes anything added to it later at once.
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every listener shares this fragment and differs only by code: title 0, footer text 1,
        // middle row 2, button 3.
        binding.middleField.linearLayout.setOnClickListener(LoginClickListener(this, 2))
        binding.footerText.setOnClickListener(LoginClickListener(this, 1))
        binding.buttonField.button.setOnClickListener(
            LoginClickListener(
                this,
                3
            )
        )
        // Mask the password input
        binding.bottomField.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.titleText.setOnClickListener(LoginClickListener(this, 0))
        // This runs on every view creation, so a recreated view records one more full page view.
        TrackingHelper.trackGemiusPageView("profile", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)
        // Adding animation to popup
        dialog?.window?.attributes?.windowAnimations = R.style.RightToLeftDialogAnimation
    }

}
