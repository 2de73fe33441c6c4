/*
 * Wraps a ServiceCardView as a RecyclerView row, styling it with the given theme once, when the
 * holder is created.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.usercentrics.sdk.ui.components.ServiceCardView as u_2
import com.usercentrics.sdk.ui.theme.ConsentTheme

class ComponentHolder(theme: ConsentTheme, val  component: u_2): RecyclerView.ViewHolder(component) {
    init {
        component.applyTheme(theme)
    }
}
