/*
 * Binds a match-calendar screen to a MatchesViewModel. It keeps the recycler, shimmer and
 * empty-state visibility, the included header's title and the included footer's model in step with
 * the view model. Setters and change callbacks only set bits in dirtyFlags under a lock and then
 * request a rebind. executeBindings later takes a snapshot of those bits and writes only the views
 * whose inputs changed. The two ObservableBoolean fields of the view model are registered during
 * binding, so their later changes come back through r and mark their own bits.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import dk.zenmero.R
import dk.zenmero.mustacheSDK.EmptyStateView
import navigation.NavigationHelper
import app.ui.binding.handlers.ClickHandler
import app.ui.binding.handlers.ClickListener
import matches.MatchesViewModel
import matches.SearchEvent

class CalendarBinding private constructor(
    view: View,
    os: Array<Any?>
) : HomeFragmentBinding(null, view, os[9] as ViewPager2, os[1] as RecyclerView, os[2] as EmptyStateView, os[5] as ImageView, os[3] as ShimmerFrameLayout, os[8] as SwipeRefreshLayout, os[6] as MatchTitleBinding, os[4] as FrameLayout, os[7] as ContentBinding), ClickHandler {
    // Bits 0x1/0x2: observed fields, 0x4/0x8: included bindings, 0x10: view model, 0x20: full rebind
    var dirtyFlags: Long = -1

    /**
     * Created once with this binding as its handler and attached to the header image only on a
     * full rebind, because the object never changes.
     */
    val clickListener: ClickListener

    /**
     * The view slots come from the os array built by the secondary constructor. Tags are cleared
     * on the bound views, and both included bindings are registered as children before
     * invalidateAll schedules the first pass.
     */
    init {
        recycler!!.setTag(null)
        emptyState!!.setTag(null)
        (os[0] as RelativeLayout).setTag(null)
        headerImage!!.setTag(null)
        shimmer!!.setTag(null)
        setContainedBinding(header)
        container!!.setTag(null)
        setContainedBinding(footer)
        setRootTag(view)
        clickListener = ClickListener(this, 1)
        // Replaces the initial -1 with just the full-rebind bit and schedules the first binding
        // pass, so it runs after clickListener has been assigned.
        invalidateAll()
    }

    /**
     * Bit 0x10 falls inside every mask executeBindings tests except the full-rebind-only 0x20
     * check, so a new view model recomputes every derived value.
     */
    override fun setViewModel(viewModel: MatchesViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16
        }
        notifyPropertyChanged(86)
        requestRebind()
    }

    /**
     * The index argument is ignored. A click only navigates to the search destination once a view
     * model is bound, so clicks before binding do nothing.
     */
    override fun onClick(index: Int, view: View) {
        val matchViewModel = mViewModel

        if (matchViewModel != null) {
            val event = SearchEvent()
            NavigationHelper.findNavController(view)!!.navigate(event)
        }
    }

    /**
     * Flags are copied and cleared under the lock, so a change arriving during the pass sets fresh
     * bits for the next pass instead of being lost. Each mask combines a field bit with 0x10 and
     * 0x20: 0x31 covers isEmpty, 0x32 covers isLoading and 0x30 covers the title and footer model.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelIsEmptyBoolean = false
        var footerViewModel: MatchesViewModel? = null
        var viewModelIsLoadingBoolean = false
        var footerViewModelTitle: String? = null
        val viewModel = mViewModel
        var viewModelRecyclerVisibility = 0
        var viewModelShimmerVisibility = 0
        var viewModelEmptyStateVisibility = 0
        if ((dirtyFlags and 0x33L) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                // With a null view model, null is registered and isEmpty stays false, so the
                // recycler shows and the shimmer is hidden.
                val viewModelIsEmpty = if ((viewModel != null)) viewModel.isEmpty else null
                updateRegistration(0, viewModelIsEmpty)
                if (viewModelIsEmpty != null) {
                    viewModelIsEmptyBoolean = viewModelIsEmpty.get()
                }
                if ((dirtyFlags and 0x31L) != 0L) {
                    dirtyFlags = if (viewModelIsEmptyBoolean) dirtyFlags or 0x00000A00 else dirtyFlags or 0x00000500
                }
                // Example: isEmpty true gives shimmer VISIBLE and recycler INVISIBLE, and false
                // swaps them. INVISIBLE keeps each view's layout space.
                viewModelShimmerVisibility = if (viewModelIsEmptyBoolean) View.VISIBLE else View.INVISIBLE
                viewModelRecyclerVisibility = if (viewModelIsEmptyBoolean) View.INVISIBLE else View.VISIBLE
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val viewModelIsLoading = if ((viewModel != null)) viewModel.isLoading else null
                updateRegistration(1, viewModelIsLoading)
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingBoolean = viewModelIsLoading.get()
                }

                if ((dirtyFlags and 0x32L) != 0L) {
                    dirtyFlags = if (viewModelIsLoadingBoolean) dirtyFlags or 0x00000080 else dirtyFlags or 0x00000040
                }
                // Example: isLoading true shows the empty-state view, and false hides it with
                // INVISIBLE.
                viewModelEmptyStateVisibility = if (viewModelIsLoadingBoolean) View.VISIBLE else View.INVISIBLE
            }
            if ((dirtyFlags and 0x30L) != 0L) {
                // The same view model is handed to the footer binding, and its title goes to the
                // header.
                footerViewModel = viewModel
                if ((viewModel != null)) footerViewModelTitle = viewModel.title
            }
        }

        // Each write below reuses the mask of its computation above, so a view is only touched
        // when its value was computed in this pass and the default zeros never reach it.
        if ((dirtyFlags and 0x31L) != 0L) {
            recycler!!.visibility = viewModelRecyclerVisibility
            shimmer!!.visibility = viewModelShimmerVisibility
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            emptyState!!.visibility = viewModelEmptyStateVisibility
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            headerImage!!.setOnClickListener(clickListener)
        }

        if ((dirtyFlags and 0x30L) != 0L) {
            header!!.setText(footerViewModelTitle)
            footer!!.setContentModel(footerViewModel)
        }
        // The included bindings get their own turn after their title and model are set, so they
        // pick up the new values in this same pass.
        ViewDataBinding.executeBindingsOn(header!!)
        ViewDataBinding.executeBindingsOn(footer!!)
    }

    /**
     * Pending when any own bit is set or either included binding reports pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (header!!.hasPendingBindings()) {
            return true
        }
        if (footer!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Overwrites the flags with only 0x20, which every mask in executeBindings includes, so the
     * next pass rewrites every view. Both includes are invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32
        }
        header!!.invalidateAll()
        footer!!.invalidateAll()
        requestRebind()
    }

    /**
     * Dispatches by slot. Slots 0 and 1 match the updateRegistration calls for isEmpty and
     * isLoading, and slots 2 and 3 map to the footer and header bindings. Unknown slots return
     * false.
     */
    override fun r(
        localFieldId: Int, fieldId: Int,
        `object`: Any?
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsEmpty(
                (`object` as ObservableBoolean?),
                fieldId
            )

            1 -> return onChangeViewModelIsLoading(
                (`object` as ObservableBoolean?),
                fieldId
            )

            2 -> return onChangeFooter(
                (`object` as ContentBinding?),
                fieldId
            )

            3 -> return onChangeHeader(
                (`object` as MatchTitleBinding?),
                fieldId
            )
        }
        return false
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true. Any other fieldId leaves the flags untouched.
     */
    private fun onChangeViewModelIsEmpty(
        ViewModelIsEmpty: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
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

    private fun onChangeViewModelIsLoading(
        ViewModelIsLoading: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                }
                return true
            }
        }
        return false
    }

    private fun onChangeFooter(Footer: ContentBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4
                }
                return true
            }
        }
        return false
    }

    private fun onChangeHeader(Header: MatchTitleBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8
                }
                return true
            }
        }
        return false
    }

    /**
     * Casts any variable to MatchesViewModel and always reports it handled. A value of another
     * type fails the cast.
     */
    override fun y(variable: Any?): Boolean {
        setViewModel(variable as MatchesViewModel?)
        return true
    }

    companion object {
        private val sIncludes: IncludedLayouts
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * There are ten slots. Slot 4, the container, hosts title_header in slot 6 (the header)
         * and toolbar_matches in slot 7 (the footer). The swipe refresh layout and the pager are
         * found by id into slots 8 and 9.
         */
        init {
            sIncludes = IncludedLayouts(10)
            sIncludes.setIncludes(
                4, arrayOf("title_header", "toolbar_matches"), intArrayOf(6, 7), intArrayOf(
                    R.layout.title_header, R.layout.toolbar_matches
                )
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.swipe_refresh_layout, 8)
            sViewsWithIds.put(R.id.calendar_vp, 9)
        }
    }

    /**
     * The count 10 matches sIncludes and the highest slot 9. The superclass call reads slots 1 to
     * 9, and the init block takes slot 0 as the root layout.
     */
    constructor(view: View) : this(
        view,
        androidx.databinding.s_2.q(view, 10, sIncludes, sViewsWithIds)
    )
}
