/*
 * An empty listener for a dialog button that must have one.
 */
package app.article

import android.content.DialogInterface

/**
 * A dialog button listener with nothing to do: the button press itself closes the dialog.
 */
class NoOpDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
