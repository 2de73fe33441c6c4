package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.usercentrics.sdk.ui.components.k_2
import theme.ConsentTheme
import ui.R
import util.NavigationHelper

class ControllerHolder(theme: ConsentTheme, val controller: k_2): RecyclerView.ViewHolder(controller) {
    init {
        controller.f(theme)
        // Dimensions are truncated to whole pixels by toInt(); margins are set once when the
        // holder is created.
        NavigationHelper.applyMargins(controller, controller.resources.getDimension(R.dimen.ucControllerIdHorizontalMargin).toInt(), controller.resources.getDimension(
            R.dimen.ucControllerIdVerticalMargin).toInt(), true)
    }
}
