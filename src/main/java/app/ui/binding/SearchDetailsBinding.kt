/*
 * Binds the search details screen: the selected result's name becomes the toolbar title, and the
 * toolbar's click listener navigates up. setListState sets bit 0x1 and a full refresh sets 0x2,
 * and executeBindings takes and clears both under the object's lock. The title is rewritten on
 * either bit. The listener is attached only on a full refresh, because it is created once and
 * never changes.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchResultViewModel
import app.ui.binding.handlers.ClickHandler
import app.ui.binding.handlers.ClickListener
import dk.zenmero.R
import dk.zenmero.networking.SearchResult
import navigation.NavigationHelper as ViewNavigationHelper

class SearchDetailsBinding private constructor(
        root: View,
        bindings: Array<Any?>)
    : ListBinding(null, root, bindings[2] as RecyclerView?), ClickHandler {
    /**
     * Starts with every bit set until the init block's invalidateAll replaces it with 0x2.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val toolbar: ToolbarBinding5
    @JvmField
    val mCallback0: ClickListener

    init {
        toolbar = bindings[1] as ToolbarBinding5
        setContainedBinding(toolbar)
        (bindings[0] as LinearLayout).setTag(null)
        setRootTag(root)
        // Built once after the toolbar is contained, then reused on every full refresh.
        mCallback0 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        toolbar.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        if (toolbar.hasPendingBindings()) return true
        return false
    }

    override fun y(variable: Any?): Boolean {
        // Any variable is taken as the list state, and a value of another type fails the cast.
        // Every variable that is stored returns true.
        setListState(variable as SearchResultViewModel?)
        return true
    }

    override fun setListState(listState: SearchResultViewModel?) {
        this.mListState = listState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(86)
        super.requestRebind()
    }

    public override fun r(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean { return false }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val listState: SearchResultViewModel? = this.mListState
        // Worked example: setListState alone gives bits 0x1. 0x1 and 0x3 is nonzero, so the title
        // updates, while 0x1 and 0x2 is zero, so the listener is not set again.
        val dirtyFlagsAndListState = dirtyFlags and 0x3L
        var listStateSelectedResultName: String? = null
        if (dirtyFlagsAndListState != 0L) {
            val listStateSelectedResult: SearchResult? = listState?.selectedResult

            // With no list state or no selected result, the title is set to null.
            if (listStateSelectedResult != null) {
                listStateSelectedResultName = listStateSelectedResult.name
            }
        }

        // batch finished
        if (dirtyFlagsAndListState != 0L) {
            this.toolbar.setTitle(listStateSelectedResultName)
        }
        if (dirtyFlags and 0x2L != 0L) {
            this.toolbar.setClickListener(mCallback0)
        }
        // The toolbar binding is run on every call, whatever bits were set.
        toolbar.i()
    }

    // callback impls
    override fun onClick(sourceId: Int, view: View) {
        // Navigation is skipped while no list state is set; sourceId is not consulted.
        if (listState != null) {
            ViewNavigationHelper.findNavController(view).navigateUp()
        }
    }

    companion object {
        private val sIncludes: IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            val includes = IncludedLayouts(3)
            includes.setIncludes(0, arrayOf("toolbar_search_details"), intArrayOf(1), intArrayOf(R.layout.toolbar_search_details))
            sIncludes = includes
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.matches_list, 2)
            sViewsWithIds = viewsWithIds
        }
    }

    constructor(root: View) : this(root, androidx.databinding.s_2.q(root, 3, sIncludes, sViewsWithIds))
}
