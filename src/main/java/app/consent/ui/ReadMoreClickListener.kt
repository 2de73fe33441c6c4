/*
 * Toggles the read-more flag kept on ReadMoreViews, which every listener shares, then lets
 * ReadMoreViews rebuild or remove the read-more view. When the flag becomes true, the view model
 * is switched to its secondary text and this listener's read-more view is taken out of the
 * container first.
 */
package app.consent.ui

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.usercentrics.sdk.ui.components.UCTextView
import ui.consent.ConsentUiModel as ConsentViewModel
import com.usercentrics.sdk.ui.theme.ConsentTheme
import app.consent.views.ReadMoreViews

class ReadMoreClickListener(
    private val viewModel: ConsentViewModel,
    private val container: LinearLayoutCompat,
    private val readMoreView: UCTextView,
    private val theme: ConsentTheme
) : View.OnClickListener {

    override fun onClick(v: View) {
        ReadMoreViews.readMoreExpanded = !ReadMoreViews.readMoreExpanded
        if (ReadMoreViews.readMoreExpanded) {
            viewModel.useSecondaryText = true
            container.removeView(readMoreView)
        }
        ReadMoreViews.createOrRemoveReadMoreView(container, theme, viewModel)
    }
}
