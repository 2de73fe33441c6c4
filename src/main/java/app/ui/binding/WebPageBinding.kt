/*
 * Binds a web page layout that takes no variables; its only work is to set a window-insets
 * listener, built from ViewTarget and FragmentScrollListener, on the layout view. mDirtyFlags
 * starts at 0, so the listener is set only after invalidateAll sets bit 0x1 and requests a rebind.
 * executeBindings then takes and clears that bit under the object's lock.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.match.FragmentScrollListener
import dk.zenmero.R
import ui2.ViewTarget
import java.util.WeakHashMap

class WebPageBinding : WebBinding {
    @JvmField
    var mDirtyFlags: Long = 0

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Returns true for any variable without storing it.
     */
    override fun y(variable: Any?): Boolean {
        return true
    }

    public override fun r(
        localFieldId: Int,
        fieldId: Int,
        `object`: Any?
    ): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Each full refresh builds a new listener and sets it on the layout, replacing the one set
        // before.
        if (dirtyFlags and 0x1L != 0L) {
            val layout = this.layout
            val target = ViewTarget(layout, 2)
            val listener = FragmentScrollListener(target, 3)
            // value not used
            ViewCompat.setOnApplyWindowInsetsListener(layout, listener)
        }
    }

    constructor(
        bindingComponent: androidx.databinding.d_2?,
        root: View,
        dismiss: AppCompatButton,
        mboundView1: ConstraintLayout,
        webview: WebView
    ) : super(bindingComponent, root, dismiss, mboundView1, webview) {
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Slots 2 and 3 hold the dismiss button and the web view; this layout has no includes.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.dismiss, 2)
            sViewsWithIds.put(R.id.webview, 3)
        }
    }
}
