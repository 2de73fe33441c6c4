/*
 * Shows a bottom-sheet dialog whose layout is bound to a FormViewModel, with two clickable views
 * that each get a ForgotPasswordClickListener holding this fragment and its own code, 0 or 1. The
 * dialog is built in onCreateDialog. onCreateView then inflates the binding, which must exist
 * before onViewCreated attaches the listeners. The disposable bag is released in onDestroy.
 */
package dk.zenmero.forgotpassword

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.binding.SectionListBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dk.zenmero.R
import app.dialog.ForgotPasswordClickListener
import app.dialog.FormViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposeBag
import app.media.DateUtils2

class ForgotPasswordBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment by viewModels, so it survives configuration changes but not the
     * fragment's removal. The layout receives it as its item variable.
     */
    val viewModel by viewModels<FormViewModel>()
    /**
     * This is lateinit, so reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SectionListBinding

    private val disposables = DisposeBag()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        context?.let {
            // The cast expects the superclass to return a BottomSheetDialog. With no attached
            // context the call is skipped and the dialog comes back as built.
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
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.bottom_sheet_dialog_forgot_password, container, false)
        binding.item = viewModel
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once disposed, the bag disposes anything added to it later at once.
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the code number lets the shared listener class tell the list row (0) from the
        // footer button (1).
        binding.list.linearLayout.setOnClickListener(ForgotPasswordClickListener(this, 0))
        binding.footer.button.setOnClickListener(ForgotPasswordClickListener(this, 1))
        // Adding animation to popup
        dialog?.window?.attributes?.windowAnimations = R.style.RightToLeftDialogAnimation
    }


}
