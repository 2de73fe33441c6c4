/*
 * Binds a TV-guide list screen to a TvGuideViewModel, feeding its title to an included toolbar and
 * wiring the toolbar's back button. The view-model setter and changes in the included toolbar set
 * bits in dirtyFlags and request a rebind. executeBindings applies the title whenever the view
 * model or a full rebind is flagged. Back clicks navigate up only once a view model is bound.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dk.zenmero.R
import navigation.NavigationHelper
import app.ui.binding.handlers.ClickHandler
import app.ui.binding.handlers.ClickListener
import tvguide.TvGuideViewModel

class TvGuideBinding private constructor(view: View, os: Array<Any?>) : ListFragmentBinding(
    null,
    view,
    os[3] as SwipeRefreshLayout,
    os[2] as ToolbarBaseBinding2,
    os[4] as RecyclerView
),
    ClickHandler {
    /**
     * Root frame taken from slot 0, with its tag cleared in init.
     */
    val container: FrameLayout

    // Bit 0x1: included header, 0x2: view model, 0x4: full rebind
    var dirtyFlags: Long = -1

    val clickListener: ClickListener

    /**
     * Five slots: the root, the LinearLayout hosting the toolbar include, the toolbar binding, and
     * the swipe refresh layout and list found by id.
     */
    constructor(view: View) : this(
        view,
        androidx.databinding.s_2.q(view, 5, sIncludes, sViewsWithIds)
    )

    init {
        container = os[0] as FrameLayout
        container.setTag(null)
        (os[1] as LinearLayout).setTag(null)
        setContainedBinding(header)
        setRootTag(view)
        clickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Bit 0x2 lies in the title mask 6 but not in the full-rebind-only mask 4, so only the title
     * is refreshed.
     */
    override fun setViewModel(viewModel: TvGuideViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(86)
        requestRebind()
    }

    /**
     * The index is ignored. Without a view model, the click does nothing.
     */
    override fun onClick(index: Int, view: View) {
        if ((viewModel != null)) {
            val navController = NavigationHelper.findNavController(view)
            navController!!.navigateUp()
        }
    }

    /**
     * Mask 4 matches only on a full rebind, setting the back listener and arrow once. Mask 6 also
     * fires on a new view model and updates the title; for example, a null view model sets a null
     * title.
     */
    protected override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelTitle: String? = null
        val viewModel = viewModel

        if ((dirtyFlags and 6L) != 0L) {
            if ((viewModel != null)) viewModelTitle = viewModel.title
        }

        if ((dirtyFlags and 4L) != 0L) {
            header!!.setBackClickListener(clickListener)
            header!!.setBackArrow(true)
        }
        if ((dirtyFlags and 6L) != 0L) {
            header!!.setTitle(viewModelTitle)
        }
        header!!.i()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (header!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with the full-rebind bit 0x4, which is covered by both masks, and
     * invalidates the toolbar too.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        header!!.invalidateAll()
        requestRebind()
    }

    /**
     * Only slot 0, the toolbar binding, is handled. A change with fieldId 0 sets bit 0x1 and
     * returns true, and anything else returns false.
     */
    override fun r(
        localFieldId: Int, fieldId: Int,
        `object`: Any?
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeHeader(
                (`object` as ToolbarBaseBinding2?),
                fieldId
            )
        }
        return false
    }

    private fun onChangeHeader(Header: ToolbarBaseBinding2?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                return true
            }
        }
        return false
    }

    /**
     * Casts the variable to TvGuideViewModel and always reports it handled.
     */
    override fun y(variable: Any?): Boolean {
        setViewModel(variable as TvGuideViewModel?)
        return true
    }

    companion object {
        private val sIncludes: IncludedLayouts
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes = IncludedLayouts(5)
            sIncludes.setIncludes(
                1, arrayOf<String?>("toolbar_tv_guide"), intArrayOf(
                    2
                ), intArrayOf(R.layout.toolbar_tv_guide)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.swipe_refresh_layout, 3)
            sViewsWithIds.put(R.id.tv_guide, 4)
        }
    }
}
