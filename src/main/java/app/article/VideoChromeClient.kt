/*
 * Puts the web view's custom view, inside a black full-size container, over contentLayout and sets
 * immersive system UI flags; hiding undoes both. customViewContainer also marks whether a view is
 * showing. The callback stored on show is the one told when the view is hidden.
 */
package app.article

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Shows an article video's full-screen view (onShowCustomView of the embed page) over the article
 * screen's content layout with the system bars hidden; FullscreenListener keeps it filling the
 * layout when the system UI changes. Leaving full screen takes the view away and shows the bars.
 */
class VideoChromeClient(val activity: Activity, val contentLayout: ConstraintLayout) : WebChromeClient() {
    var customViewContainer: FrameLayout? = null
    var uiVisibility: Int = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    val decorView: View
        get() = activity.window.decorView
    private var callback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A second show request while one view is up is refused at once: its own callback is told
        // the view is hidden.
        if (customViewContainer != null) {
            callback.onCustomViewHidden()
            return
        }
        this.callback = callback
        val container = FrameLayout(activity)
        container.setBackgroundColor(Color.BLACK)
        container.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        contentLayout.addView(container, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        customViewContainer = container
        decorView.setOnSystemUiVisibilityChangeListener(FullscreenListener(this))
        decorView.systemUiVisibility = uiVisibility
    }

    override fun onHideCustomView() {
        customViewContainer?.let { contentLayout.removeView(it) }
        customViewContainer = null
        // The listener is cleared before the flags are reset, so FullscreenListener does not react
        // when the bars come back.
        decorView.setOnSystemUiVisibilityChangeListener(null)
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        // The stored callback is told once and then dropped, so a second hide does not call it
        // again.
        callback?.onCustomViewHidden()
        callback = null
    }
}
