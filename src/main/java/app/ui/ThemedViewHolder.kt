/*
 * Wraps any ThemedView as a RecyclerView row and applies the theme to it once, when the holder is
 * built.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.usercentrics.sdk.ui.theme.ConsentTheme
import com.usercentrics.sdk.ui.components.ThemedView

class ThemedViewHolder(val theme: ConsentTheme, val view: ThemedView): RecyclerView.ViewHolder(view) {
    init {
        view.applyTheme(theme)
    }
}
