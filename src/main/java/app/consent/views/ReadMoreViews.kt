/*
 * Keeps a first-layer message container in step with the read-more state. The message text is
 * always refreshed, and the link view is added or removed so that at most one is present.
 */
package app.consent.views

import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.consent.ui.ReadMoreClickListener
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.theme.ConsentTheme
import ui.consent.ConsentUiModel

/**
 * The first layer's message (the container's first child) and its read-more link: collapsed, the
 * message and the link (the view model's headerText); expanded, the message only.
 */
object ReadMoreViews {
    /**
     * This state is shared by every container the object updates, because it lives on the object
     * and not on a view.
     */
    @JvmStatic
    var readMoreExpanded = false

    @JvmStatic
    fun createOrRemoveReadMoreView(container: LinearLayoutCompat, theme: ConsentTheme, viewModel: ConsentUiModel) {
        (container.getChildAt(0) as TextView).text = viewModel.resolveDisplayText().text
        // The first UCTextView child counts as the link. Checking for it keeps repeated calls from
        // adding a second one.
        val link = (0 until container.childCount).map { container.getChildAt(it) }.firstOrNull { it is UCTextView }
        val label = viewModel.headerText
        // A null headerText removes the link even when collapsed, because there is no label to
        // show.
        if (readMoreExpanded || label == null) {
            link?.let { container.removeView(it) }
        } else if (link == null) {
            val readMore = UCTextView(container.context)
            readMore.text = label
            readMore.applyTheme(theme)
            readMore.setOnClickListener(ReadMoreClickListener(viewModel, container, readMore, theme))
            container.addView(readMore)
        }
    }
}
