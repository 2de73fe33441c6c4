/*
 * Reports a deny-all link click to the consent view model; mode is stored, but both branches send
 * DENY_ALL_LINK.
 */
package app.consent.ui

import android.view.View
import com.usercentrics.sdk.models.settings.PredefinedUIHtmlLinkType
import ui.consent.ConsentUiModel as ConsentViewModel

class DenyAllClickListener(
    private val viewModel: ConsentViewModel,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> viewModel.onHtmlLinkClicked(PredefinedUIHtmlLinkType.DENY_ALL_LINK)
            else -> viewModel.onHtmlLinkClicked(PredefinedUIHtmlLinkType.DENY_ALL_LINK)
        }
    }
}
