/*
 * Gives every subclass bottom sheet a BottomSheetShowListener built from the subclass's
 * peekHeight, so subclasses only supply that height and cannot replace dialog creation.
 */
package app.pager

import android.app.Dialog
import android.os.Bundle
import bottomsheet.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        val context = this.context
        // Without an attached context no listener is set and the dialog is returned as built.
        if (context != null) {
            (dialog as BottomSheetDialog).setOnShowListener(
                BottomSheetShowListener(
                    context,
                    peekHeight
                )
            )
        }
        return dialog
    }

    /**
     * Read each time a dialog is created, and only when a context is attached.
     */
    abstract val peekHeight: Int
}
