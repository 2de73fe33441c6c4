// Stand-in for the consent SDK's themed banner views (com.usercentrics.sdk.ui.components), which no
// registry serves: views of the banner's lists that take the banner theme's colours.
package com.usercentrics.sdk.ui.components

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.usercentrics.sdk.ui.theme.ConsentTheme

open class ThemedView(context: Context) : LinearLayout(context) {
    /** The layer's background, and the theme's text colour on each text child. */
    open fun applyTheme(theme: ConsentTheme) {
        theme.colors.backgroundColor?.let { setBackgroundColor(it) }
        for (i in 0 until childCount) (getChildAt(i) as? TextView)?.setTextColor(theme.colors.text)
    }
}

/** A service's card in the second layer. */
class ServiceCardView(context: Context) : ThemedView(context)

/** The line with the user's controller id in the second layer. */
class ControllerIdView(context: Context) : ThemedView(context)

/** A text of the banner in the theme's text colour. */
class UCTextView(context: Context) : androidx.appcompat.widget.AppCompatTextView(context) {
    fun applyTheme(theme: ConsentTheme) = setTextColor(theme.colors.text)
}
