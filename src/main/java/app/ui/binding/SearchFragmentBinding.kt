/*
 * Binds the search screen to a SearchFragmentViewModel. Its isSearching flag drives the included
 * progress bar, its noResults flag the empty-state view, and its pending query the header's title.
 * The observable flags are registered with updateRegistration during executeBindings, and r maps
 * their local field ids 0 and 1 to dirty bits; setting the view model or a full refresh also sets
 * bits. executeBindings takes and clears the bits under the object's lock, updates only what they
 * cover, then runs the header and progress bar bindings. The bits are 0x1 isSearching, 0x2
 * noResults, 0x4 header, 0x8 view model and 0x10 full refresh.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchFragmentViewModel
import app.ui.binding.handlers.ClickHandler
import app.ui.binding.handlers.ClickListener
import dk.zenmero.R
import dk.zenmero.mustacheSDK.EmptyStateView
import dk.zenmero.search.SearchFragment
import navigation.NavigationHelper

class SearchFragmentBinding private constructor(
        root: View,
        bindings: Array<Any?>)
    : SearchBinding2(null, root, bindings[2] as EmptyStateView?, bindings[6] as RecyclerView?,
        bindings[5] as EditText?, bindings[1] as LinearLayout?, bindings[3] as ToolbarBinding3?), ClickHandler {
    /**
     * Starts with every bit set until the init block's invalidateAll replaces it with 0x10.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val progressBar: ProgressBarBinding
    @JvmField
    val mCallback0: ClickListener

    constructor(root: View) : this(root, androidx.databinding.s_2.q(root, 7, sIncludes, sViewsWithIds))

    init {
        this.emptyState.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        progressBar = bindings[4] as ProgressBarBinding
        setContainedBinding(progressBar)
        this.emptyContainer.setTag(null)
        setContainedBinding(this.header)
        setRootTag(root)
        // Created once, and attached to the header only on a full refresh.
        mCallback0 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 lies inside every mask executeBindings tests, so assigning it schedules a
            // complete rebind.
            mDirtyFlags = 0x10
        }
        header.invalidateAll()
        progressBar.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (header.hasPendingBindings()) {
            return true
        }
        return if (progressBar.hasPendingBindings()) {
            true
        } else false
    }

    override fun y(variable: Any?): Boolean {
        setViewModel(variable as SearchFragmentViewModel?)
        return true
    }

    override fun setViewModel(viewModel: SearchFragmentViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(86)
        super.requestRebind()
    }

    public override fun r(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            // Ids 0 and 1 match the updateRegistration calls in executeBindings; id 2 is the
            // header.
            0 -> return onChangeViewModelIsSearching(`object` as ObservableBoolean?, fieldId)
            1 -> return onChangeViewModelNoResults(`object` as ObservableBoolean?, fieldId)
            2 -> return onChangeHeader(`object` as ToolbarBinding3?, fieldId)
            else -> return false
        }
    }

    private fun onChangeViewModelIsSearching(viewModelIsSearching: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            // Only field id 0 counts as a change; any other id marks nothing and returns false.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelNoResults(viewModelNoResults: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeHeader(header: ToolbarBinding3?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    // Bit 0x4 lies outside every mask executeBindings tests, so a header change
                    // alone only leads to the contained bindings being run.
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: SearchFragmentViewModel? = this.mViewModel
        val androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearching: Boolean
        val viewModelNoResultsViewVISIBLEViewGONE: Int
        val viewModelPendingQuery: String?
        if (dirtyFlags and 0x1bL != 0L) {
            // 0x19 is isSearching, view model or full refresh. Registering again on each such pass
            // ties slot 0 to the observable the current view model holds, and a null view model
            // registers null and reads false.
            if (dirtyFlags and 0x19L != 0L) {
                val viewModelIsSearching: ObservableBoolean? = viewModel?.isSearching
                updateRegistration(0, viewModelIsSearching)
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearching = viewModelIsSearching?.get() ?: false
            } else {
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearching = false
            }
            // Worked example: if only noResults fires, the bits are 0x2. The 0x1b test passes, but
            // the 0x19 test fails, so isSearching keeps its default and the progress bar is
            // skipped below. The 0x1a test passes, so the empty state is recomputed, and the 0x18
            // test fails, so the title is left alone.
            val dirtyFlagsAndNoResults = dirtyFlags and 0x1aL
            if (dirtyFlagsAndNoResults != 0L) {
                val viewModelNoResults: ObservableBoolean? = viewModel?.noResults
                updateRegistration(1, viewModelNoResults)
                val androidxDatabindingViewDataBindingSafeUnboxViewModelNoResults = viewModelNoResults?.get() ?: false
                if (dirtyFlagsAndNoResults != 0L) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelNoResults) {
                        dirtyFlags = dirtyFlags or 0x40L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                }
                // True shows the empty state; false or a null observable hides it (GONE).
                viewModelNoResultsViewVISIBLEViewGONE = if (!androidxDatabindingViewDataBindingSafeUnboxViewModelNoResults) View.GONE else View.VISIBLE
            } else {
                viewModelNoResultsViewVISIBLEViewGONE = 0
            }
            // The query is read only on a view-model change or a full refresh, since no observable
            // for it is registered here.
            viewModelPendingQuery = if (dirtyFlags and 0x18L != 0L && viewModel != null) viewModel.pendingQuery else null
        } else {
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearching = false
            viewModelPendingQuery = null
            viewModelNoResultsViewVISIBLEViewGONE = 0
        }
        // batch finished
        if (dirtyFlags and 0x1aL != 0L) {
            this.emptyState.setVisibility(viewModelNoResultsViewVISIBLEViewGONE)
        }
        if (dirtyFlags and 0x19L != 0L) {
            this.progressBar.setLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearching)
        }
        if (dirtyFlags and 0x10L != 0L) {
            this.header.setNavigationClickListener(mCallback0)
        }
        if (dirtyFlags and 0x18L != 0L) {
            this.header.setTitle(viewModelPendingQuery)
        }
        // Both contained bindings run on every call.
        header.i()
        progressBar.i()
    }

    // callback impls
    override fun onClick(sourceId: Int, view: View) {
        // localize variables for thread safety
        val viewModel = this.mViewModel

        // Navigates up from the view model's fragment. With no view model the click does nothing,
        // and sourceId is not consulted.
        if (viewModel != null) {
            val androidxNavigationUtilNavigationNavControllerViewModelResultsFragmentJavaLangObjectNull: SearchFragment =
                viewModel.fragment

            NavigationHelper.findNavController(androidxNavigationUtilNavigationNavControllerViewModelResultsFragmentJavaLangObjectNull).navigateUp()
        }
    }

    companion object {
        private val sIncludes: IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            // Seven slots: 0 is the root, 1 a LinearLayout and 2 the EmptyStateView. 3 is the
            // toolbar_search include and 4 the progress_bar include, both placed in slot 0, and 5
            // and 6 are the id views.
            val includes = IncludedLayouts(7)
            includes.setIncludes(0, arrayOf("toolbar_search"), intArrayOf(3), intArrayOf(R.layout.toolbar_search))
            includes.setIncludes(1, arrayOf("progress_bar"), intArrayOf(4), intArrayOf(R.layout.progress_bar))
            sIncludes = includes
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.search_et, 5)
            viewsWithIds.put(R.id.results, 6)
            sViewsWithIds = viewsWithIds
        }
    }
}
