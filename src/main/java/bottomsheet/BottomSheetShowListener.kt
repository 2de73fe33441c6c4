package bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Gives the shown bottom sheet its peek height, given in dp.
 */
class BottomSheetShowListener(val context: Context, val peekHeight: Int) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        val sheet = (dialog as BottomSheetDialog)
            .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).peekHeight = (peekHeight * context.resources.displayMetrics.density).toInt()
    }
}
