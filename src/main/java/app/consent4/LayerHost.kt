/*
 * Clearing the root before adding keeps exactly one rendered layer in it, so a new render replaces
 * the old content instead of stacking on it.
 */
package app.consent4

import android.view.View
import com.usercentrics.sdk.ui.secondLayer.LayerRootView

/** kind 1: puts the layer content a builder renders into the banner's layer view (root). */
class LayerHost(private val root: LayerRootView, private val kind: Int) : (View) -> Unit {
    override fun invoke(content: View) {
        root.removeAllViews()
        root.addView(content)
    }
}
