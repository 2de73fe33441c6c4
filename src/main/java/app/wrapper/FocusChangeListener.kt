/*
 * Data binding calls onChange when a bound input's text changes; for kind 9 the text is pushed
 * into the view model's input text, and other kinds do nothing.
 */
package app.wrapper

import androidx.databinding.InverseBindingListener
import app.article.TextInputState
import app.ui.binding.CommentFieldBinding

/**
 * The text listener of a binding's input field, by kind. 9: the article's comment field copies
 * the typed text into its row's input text (what posting a comment sends).
 */
class FocusChangeListener(private val binding: Any, val kind: Int) : InverseBindingListener {
    override fun onChange() {
        when (kind) {
            9 -> {
                // Throws ClassCastException if kind 9 is given another binding.
                val field = binding as CommentFieldBinding
                (field.viewModel as TextInputState?)?.inputText?.set(field.titleText?.text?.toString())
            }
        }
    }
}
