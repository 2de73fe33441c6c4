/*
 * Binds the article pager footer. Its only view work is installing a window-insets listener on
 * footerLayout, and that happens only when bit 2 is set. invalidateAll sets the bit, and
 * executeBindings takes it and clears it under the lock. Setting a variable changes no flag and
 * requests no rebind.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.d_2
import app.article.ArticlePagerViewModel
import app.match.FragmentScrollListener as InsetsListener
import ui2.ViewTarget as InsetsCallback
import dk.zenmero.common.views.ViewPagerDisable
import java.util.WeakHashMap

class ArticlePagerBinding(
    bindingComponent: d_2?,
    view: View,
    disable: ViewPagerDisable,
    button: AppCompatButton,
    layout: ConstraintLayout,
    view2: ImageView,
    layout2: ConstraintLayout
) : PagerButtonBinding(bindingComponent, view, disable, button, layout, view2, layout2) {

    @JvmField
    var dirtyFlags: Long = 0L

    override fun executeBindings() {
        val dirtyFlags1 = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        // The callback and listener are built around footerLayout and replace any earlier insets
        // listener on that view.
        if ((2L and dirtyFlags1) != 0L) {
            val constraintLayout = footerLayout
            val insetsCallback = InsetsCallback(constraintLayout, 2)
            val insetsListener = InsetsListener(insetsCallback, 3)
            ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, insetsListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Returns false only when no flag is left over from invalidateAll.
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun r(i: Int, i2: Int, o: Any?): Boolean {
        return false
    }

    override fun y(variable: Any?): Boolean {
        // A variable that is neither null nor an ArticlePagerViewModel makes the cast throw; any
        // accepted value returns true.
        val viewModel = variable as ArticlePagerViewModel?
        return true
    }

    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray

        init {
            // Views located by id fill slots 2 to 4 of the inflated array.
            val sparseIntArray = SparseIntArray()
            sparseIntArray.put(dk.zenmero.R.id.share, 2)
            sparseIntArray.put(dk.zenmero.R.id.dismiss, 3)
            sparseIntArray.put(dk.zenmero.R.id.article_pager, 4)
            viewsWithIds =
                sparseIntArray
        }
    }
}
