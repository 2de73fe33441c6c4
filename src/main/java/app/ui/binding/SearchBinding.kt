/*
 * Binds a MainViewModel to a search screen that includes a toolbar and a progress bar. The
 * progress bar follows model.visible, the empty-state view follows model.loading, and a tap on the
 * toolbar's navigation control goes back up. Dirty bits are 1 for a visible change, 2 for a
 * loading change, 4 for a toolbar binding change, 8 for a new view model and 0x10 from o(). h()
 * splits these bits with masks 0x19 and 0x1A, and it always finishes by calling i() on both
 * included bindings, which m() and o() also reach.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import navigation.NavigationHelper
import app.ui3.MainViewModel
import app.ui.binding.handlers.ClickHandler
import app.ui.binding.handlers.ClickListener
import dk.zenmero.mustacheSDK.EmptyStateView

class SearchBinding private constructor(view: View, o: Array<Any?>): EmptyStateBinding(
    null,
    view,
    o[2] as EmptyStateView,
    o[6] as RecyclerView,
    o[5] as EditText,
    o[1] as LinearLayout,
    o[3] as ToolbarBinding3?
) , ClickHandler {
        // One bit per observed field or variable; -1 marks everything dirty
        var dirtyFlags: Long = -1

    val progressBar: ProgressBarBinding?

    val clickListener: ClickListener
    constructor(view: View): this(view, androidx.databinding.s_2.q(
        view,
        7,
        includes,
        viewIds
    ))
    init {
        emptyStateView.tag = null
        (o[0] as LinearLayout).tag = null
        progressBar = o[4] as ProgressBarBinding?
        setContainedBinding(this.progressBar)
        container.tag = null
        setContainedBinding(this.toolbarBinding)
        x(view)
        // onClick ignores the index, so id 1 is only a label and every tap is handled the same
        // way.
        this.clickListener = ClickListener(this, 1)
        // Replaces the -1 start value with 0x10, the only bit that attaches the toolbar's
        // navigation listener.
        this.o()
    }

    override fun y(obj: Any?): Boolean {
        // Routes through setViewModel so bit 8 gets set, and always returns true.
        this.setViewModel(obj as MainViewModel?)
        return true
    }

    override fun setViewModel(viewModel: MainViewModel?) {
        this.mViewModel = viewModel

        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8
        }

        this.g(86)
        this.t()
    }

    override fun onClick(index: Int, view: View) {
        // With no view model the tap does nothing; otherwise the controller that NavigationHelper
        // finds for the tapped view navigates up.
        if(this.mViewModel != null) NavigationHelper.findNavController(view).navigateUp()
    }

    override fun h() {
        var dirty = 0L
        synchronized(this) {
            dirty = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val model: MainViewModel? = this.mViewModel
        var emptyStateVisibility = 0
        var progressVisible: Boolean

        if((dirty and 0x1BL) != 0L){
            var ob1: ObservableBoolean? = null
            // 0x19 covers visible (1), a new model (8) and o() (0x10). The field goes to A under
            // local id 0, the id that r() routes to onVisibleChange. A null model or field counts
            // as false.
            if((dirty and 0x19L) != 0L) {
                val ob0 = model?.visible
                this.A(0, ob0)
                progressVisible = ob0?.get() ?: false
            } else {
                progressVisible = false
            }
            // 0x1A does the same for loading, under local id 1.
            if((dirty and 0x1AL) != 0L) {
                ob1 = model?.loading
                this.A(1, ob1)
                val isLoading = ob1?.get() ?: false
                val i = if(isLoading) {
                    64L
                } else {
                    32L
                }
                dirty = dirty or i
                // The empty state stays at 0 (View.VISIBLE) while loading is true and turns 8
                // (View.GONE) otherwise, including when there is no model. Example: loading true
                // and visible false show the empty state and pass false to the progress bar.
                if (!isLoading) {
                    emptyStateVisibility = 8
                }
            }
        } else {
            progressVisible = false
        }

        if((dirty and 0x1AL) != 0L) {
            this.emptyStateView.visibility = emptyStateVisibility
        }
        if((dirty and 0x19L) != 0L) {
            this.progressBar!!.setLoading(progressVisible)
        }
        if((dirty and 0x10L) != 0L) {
            this.toolbarBinding!!.setNavigationClickListener(this.clickListener)
        }
        // Both included bindings get i() on every pass, even when only bit 4 was set, which no
        // mask here handles directly.
        this.toolbarBinding!!.i()
        this.progressBar!!.i()
    }

    /**
     * Returns true while this binding or one of its included bindings has changes left to bind.
     */
    override fun m(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }

        if (this.toolbarBinding!!.m()) {
            return true
        }
        return if (this.progressBar!!.m()) {
            return true
        } else false
    }

    /**
     * Marks every binding as dirty, also in the included bindings, and requests a rebind.
     */
    override fun o() {
        synchronized(this) {
            this.dirtyFlags = 0x10L
        }

        this.toolbarBinding!!.o()
        this.progressBar!!.o()
        this.t()
    }

    override fun r(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        return when (localFieldId) {
            0 -> this.onVisibleChange(obj as ObservableBoolean?, fieldId)
            1 -> this.onLoadingChange(obj as ObservableBoolean?, fieldId)
            // Local id 2 is the toolbar binding; as with ids 0 and 1, only field id 0 marks a bit.
            2 -> this.onToolbarBindingChange(obj as ToolbarBinding3?, fieldId)
            else -> false
        }
    }

    private fun onVisibleChange(ob: ObservableBoolean?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x1
                }
                true
            }
            else -> { false }
        }
    }

    private fun onLoadingChange(ob: ObservableBoolean?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x2
                }
                true
            }
            else -> { false }
        }
    }

    private fun onToolbarBindingChange(toolbar: ToolbarBinding3?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x4
                }
                true
            }
            else -> { false }
        }
    }
    companion object{
        val viewIds = SparseIntArray()
        private val includes: androidx.databinding.ViewDataBinding.IncludedLayouts
        init{
            includes = androidx.databinding.ViewDataBinding.IncludedLayouts(7)
            // results (index 6) and search_et (index 5) match the RecyclerView and EditText slots
            // the constructor passes up.
            viewIds.put(dk.zenmero.R.id.results, 6)
            // The view at index 0 holds toolbar_search at index 3, and the view at index 1, cast
            // to LinearLayout in the constructor, holds progress_bar at index 4. The constructor
            // casts those two slots to ToolbarBinding3 and ProgressBarBinding.
            includes.setIncludes(
                0,
                arrayOf("toolbar_search"),
                intArrayOf(3),
                intArrayOf(dk.zenmero.R.layout.toolbar_search)
            )
            includes.setIncludes(
                1,
                arrayOf("progress_bar"),
                intArrayOf(4),
                intArrayOf(dk.zenmero.R.layout.progress_bar)
            )

            viewIds.put(dk.zenmero.R.id.search_et, 5)
        }
    }
}
