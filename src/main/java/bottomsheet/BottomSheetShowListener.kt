/*
 * On show, sizes the dialog's design_bottom_sheet frame from the display height and sets its
 * behavior to expanded with skipCollapsed, so hiding it never stops at a collapsed height.
 * Example: a 2000 px display with topMargin 100 gives a 1900 px sheet.
 */
package bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens the shown bottom sheet fully expanded: it fills the screen but for [topMargin] px at the top.
 */
class BottomSheetShowListener(val context: Context, val topMargin: Int) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        // The dialog must be a BottomSheetDialog; a dialog without that frame is left unchanged.
        val sheet = (dialog as BottomSheetDialog)
            .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.layoutParams.height = context.resources.displayMetrics.heightPixels - topMargin
        sheet.requestLayout()
        BottomSheetBehavior.from(sheet).apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
