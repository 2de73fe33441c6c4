/*
 * An article list item, passing 8 to ArticleListItem, that holds a text input's observable text,
 * an enabled flag, the observable user state and an owner object. Its companion builds and shows a
 * titled alert with a single confirm button whose listener does nothing.
 */
package app.article

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import androidx.databinding.ObservableField
import androidx.lifecycle.d0_2
import dk.zenmero.article.UserState
import dk.zenmero.R

class TextInputState(
    val inputText: ObservableField<String>,
    val enabled: Boolean,
    val userState: ObservableField<UserState?>,
    val lifecycleOwner: d0_2<Any?>?
) : ArticleListItem(8) {
    companion object {
        fun showDialog(context: Context, title: String, message: String) {
            AlertDialog.Builder(context).create().apply {
                setTitle(title)
                setMessage(message)
                setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    context.resources.getString(R.string.generic_confirm),
                    NoOpDialogListener()
                )
                show()
                // getButton returns the button only once the dialog is shown, so the text color is
                // set after show().
                this.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
            }
        }
    }
}
