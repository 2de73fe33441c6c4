package app.consent4

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog

/** Runs onDismiss when the dialog is dismissed. */
class DialogDismissListener(private val onDismiss: () -> Unit) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) = onDismiss()
}

/** kind 0: the banner dialog (receiver) fills the window it is shown in. */
class DialogShowListener(private val receiver: Any, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        when (kind) {
            0 -> (receiver as AlertDialog).window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
