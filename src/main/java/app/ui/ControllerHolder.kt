/*
 * Wraps a ControllerIdView as a RecyclerView row, applying the theme and margins from dimension
 * resources once, at creation.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.usercentrics.sdk.ui.components.ControllerIdView as k_2
import com.usercentrics.sdk.ui.theme.ConsentTheme
import dk.zenmero.R
import navigation.NavigationHelper

class ControllerHolder(theme: ConsentTheme, val controller: k_2): RecyclerView.ViewHolder(controller) {
    init {
        controller.applyTheme(theme)
        // getDimension returns a pixel float and toInt truncates it, so 16.7 becomes 16.
        NavigationHelper.applyMargins(controller, controller.resources.getDimension(R.dimen.ucControllerIdHorizontalMargin).toInt(), controller.resources.getDimension(
            R.dimen.ucControllerIdVerticalMargin).toInt(), true)
    }
}
