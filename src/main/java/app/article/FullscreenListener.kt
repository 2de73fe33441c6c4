/*
 * Restores a full-screen video container whenever the system UI visibility changes:
 * VideoChromeClient's custom view container is stretched to fill its ConstraintLayout parent with
 * zero margins, and the client's stored uiVisibility flags are reapplied to the decor view.
 */
package app.article

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class FullscreenListener(val host: VideoChromeClient) :
    View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        val params = host.customViewContainer?.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = 0
        params.topMargin = 0
        params.leftMargin = 0
        params.rightMargin = 0
        params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        host.customViewContainer!!.layoutParams = params
        host.decorView.systemUiVisibility = host.uiVisibility
    }
}
