/*
 * Binds a TablesViewModel to a favorites screen whose views and included layouts sit at fixed
 * indexes in an array built by ViewDataBinding.mapBindings. Setting the view model, or a change
 * reported by one of its observables or included bindings, sets a bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object's lock and updates
 * only the views tied to the bits that were set. It then runs each included binding's own pending
 * work. Clicks on the toolbar reach onClick, which records a page view and navigates to the search
 * screen.
 */
package app.ui.binding

import ui.EventParams
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.gemius.sdk.audience.BaseEvent
import dk.zenmero.R
import app.featured2.ActionTablesToSearch
import app.featured2.TablesViewModel
import navigation.NavigationHelper
import tracking.TrackingHelper
import app.ui.binding.handlers.ClickHandler
import app.ui.binding.handlers.ClickListener

/**
 * The primary constructor casts fixed slots of the bindings array to the views the superclass
 * expects. The slot numbers must match what mapBindings fills from includedLayouts and
 * sViewsWithIds, or a cast fails at construction. For example, slot 9 is the ad_container include
 * and slot 20 is the view with id favorit_btn.
 */
class FavoritesBinding private constructor(view: View, bindings: Array<Any?>) : ShimmerListBinding(null, view, bindings[9] as AdContainerBinding, bindings[20] as AppCompatButton, bindings[13] as RecyclerView, bindings[14] as LinearLayout, bindings[15] as LinearLayout, bindings[21] as LinearLayout, bindings[10] as AbstractButtonBinding, bindings[16] as ConstraintLayout, bindings[6] as ShimmerFrameLayout, bindings[0] as SwipeRefreshLayout, bindings[1] as NestedScrollView, bindings[8] as MatchTitleBinding, bindings[3] as FrameLayout, bindings[11] as ClickableFrameBinding), ClickHandler {
    /* Dirty flags: 0x1 viewState.loading, 0x2 ad container, 0x4 viewState.error,
       0x8 title header, 0x10 login nagging, 0x20 toolbar, 0x40 viewState, 0x80 full rebind */
    var dirtyFlags: Long = -1
    val featuredTournamentsFrame: FrameLayout
    val favoritesFrame: FrameLayout
    val titleHeaderBinding: MatchTitleBinding
    val searchClickListener: ClickListener

    /**
     * Asks mapBindings for 22 slots, the same size as includedLayouts.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 22, includedLayouts, sViewsWithIds))

    /**
     * Clears view tags and attaches each included binding to this one. setRootTag and
     * searchClickListener must exist before invalidateAll requests the first rebind, because that
     * pass hands the listener to the toolbar.
     */
    init {
        setContainedBinding(adContainerBinding)
        setContainedBinding(loginNaggingBinding)
        (bindings[2] as LinearLayout).setTag(null)
        (bindings[4] as LinearLayout).setTag(null)
        this.featuredTournamentsFrame = bindings[5] as FrameLayout
        this.featuredTournamentsFrame.setTag(null)
        this.favoritesFrame = bindings[7] as FrameLayout
        this.favoritesFrame.setTag(null)
        this.titleHeaderBinding = bindings[12] as MatchTitleBinding
        setContainedBinding(this.titleHeaderBinding)
        this.shimmerLayout.setTag(null)
        this.swipeRefreshLayout.setTag(null)
        this.contentScrollView.setTag(null)
        setContainedBinding(headerTitleBinding)
        this.headerFrame.setTag(null)
        setContainedBinding(toolbarBinding)
        setRootTag(view)
        // The 1 is the position later handed to onClick, which does not read it.
        this.searchClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Assigns 0x80 rather than OR-ing it. 0x80 is in every mask tested in executeBindings, so the
     * next pass rewrites every view whatever other bits were set. Included bindings are
     * invalidated as well so they redraw in the same pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        this.headerTitleBinding.invalidateAll()
        adContainerBinding.invalidateAll()
        loginNaggingBinding.invalidateAll()
        toolbarBinding.invalidateAll()
        titleHeaderBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding has any dirty bit or if any of the five included
     * bindings does. The checks stop at the first true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (this.headerTitleBinding.hasPendingBindings()) {
            return true
        }
        if (adContainerBinding.hasPendingBindings()) {
            return true
        }
        if (loginNaggingBinding.hasPendingBindings()) {
            return true
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true
        }
        if (titleHeaderBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Whatever variableId is passed, the value is cast to TablesViewModel and handed to
     * setViewModel, and true is returned.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        setViewModel(variable as TablesViewModel?)
        return true
    }

    /**
     * Sets only 0x40. With 0x80, that bit appears in every view-state mask, so every view driven
     * by the view state is refreshed on the next pass.
     */
    override fun setViewModel(viewState: TablesViewModel?) {
        this.viewState = viewState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        // 86 is the BR id of the view state variable
        notifyPropertyChanged(86)
        requestRebind()
    }

    /**
     * Does nothing while no view state is set. Otherwise it records a full page view named
     * tournaments_search and navigates to the search destination, using the nav controller that
     * owns the clicked view.
     */
    override fun onClick(position: Int, view: View) {
        if (viewState != null) {
            val eventType = BaseEvent.EventType.FULL_PAGEVIEW
            TrackingHelper.trackGemiusPageView("tournaments_search", EventParams, eventType)
            val fragmentsActionTablesToSearchInstance = ActionTablesToSearch()
            NavigationHelper.findNavController(view).navigate(fragmentsActionTablesToSearchInstance)
        }
    }

    /**
     * Ids 0 and 2 match the slots passed to updateRegistration for loading and error; ids 1, 3, 4
     * and 5 carry the included bindings. Any other id, or a fieldId other than 0 in the handlers,
     * returns false, so no rebind follows.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewStateLoading(`object` as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeAdContainerBinding(`object` as AdContainerBinding?, fieldId)
            }
            2 -> {
                return onChangeViewStateError(`object` as ObservableField<*>?, fieldId)
            }
            3 -> {
                return onChangeTitleHeaderBinding(`object` as MatchTitleBinding?, fieldId)
            }
            4 -> {
                return onChangeLoginNaggingBinding(`object` as AbstractButtonBinding?, fieldId)
            }
            5 -> {
                return onChangeToolbarBinding(`object` as ClickableFrameBinding?, fieldId)
            }
        }
        return false
    }

    // A fieldId of 0 (BR._all) means every property of the observable changed
    private fun onChangeViewStateLoading(viewStateLoading: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeAdContainerBinding(adContainerBinding: AdContainerBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewStateError(viewStateError: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeTitleHeaderBinding(titleHeaderBinding: MatchTitleBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeLoginNaggingBinding(loginNaggingBinding: AbstractButtonBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeToolbarBinding(toolbarBinding: ClickableFrameBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Example: after setViewModel alone, flags is 0x40. Because 0x40 and 0xc5 share that bit,
     * loading, error and title are all read and written, while the 0x80-only listener step is
     * skipped.
     */
    override fun executeBindings() {
        // Reads and clears the bits in one locked step, so a change that arrives during the pass
        // sets a bit for the next pass instead of being wiped.
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val viewState = this.viewState
        // Both visibility locals default to 0 (View.VISIBLE). They are written to views only under
        // the 0xc1 mask, which also assigns them, so the defaults never reach a view.
        var loadingFrameVisibility = 0
        var contentVisibility = 0
        var viewStateErrorGet: Float? = null
        var viewStateTitle: String? = null
        if ((flags and 0xc5L) != 0L) {
            if ((flags and 0xc1L) != 0L) {
                // updateRegistration points slot 0 at the current loading observable, so replacing
                // the view state moves the subscription; a null view state passes null.
                val viewStateLoading = viewState?.isLoading
                updateRegistration(0, viewStateLoading)
                // A null observable or a null value unboxes to false, which shows the content and
                // hides the loading frame; true does the reverse.
                val loading = ViewDataBinding.safeUnbox(viewStateLoading?.get())
                flags = flags or (if (loading) 0xa00L else 0x500L)
                contentVisibility = if (loading) View.GONE else View.VISIBLE
                loadingFrameVisibility = if (loading) View.VISIBLE else View.GONE
            }
            if ((flags and 0xc4L) != 0L) {
                val viewStateError = viewState?.hasError
                updateRegistration(2, viewStateError)
                viewStateErrorGet = viewStateError?.get()
            }
            // The title is a plain property, not an observable, so it is reread only on a new view
            // state or a full rebind, never on a loading or error change.
            if ((flags and 0xc0L) != 0L && viewState != null) {
                viewStateTitle = viewState.title
            }
        }
        if ((flags and 0xc1L) != 0L) {
            this.featuredTournamentsFrame.setVisibility(loadingFrameVisibility)
            this.contentScrollView.setVisibility(contentVisibility)
        }
        if ((flags and 0xc0L) != 0L) {
            // The same title goes to both headers, and a null view state writes null to both.
            this.titleHeaderBinding.setText(viewStateTitle)
            this.headerTitleBinding.setText(viewStateTitle)
        }
        if ((flags and 0xc4L) != 0L) {
            // The error value is passed on as a Float, null when there is no view state or no
            // value.
            this.toolbarBinding.setWeight(viewStateErrorGet)
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((flags and 0x80L) != 0L) {
            this.toolbarBinding.setClickListener(searchClickListener)
        }
        // Included bindings run their own pending work after this binding has pushed its values
        // into them.
        ViewDataBinding.executeBindingsOn(this.headerTitleBinding)
        ViewDataBinding.executeBindingsOn(adContainerBinding)
        ViewDataBinding.executeBindingsOn(loginNaggingBinding)
        ViewDataBinding.executeBindingsOn(toolbarBinding)
        ViewDataBinding.executeBindingsOn(titleHeaderBinding)
    }

    companion object {
        /**
         * One entry for each of the 22 slots. Each setIncludes call names the parent slot, the
         * include tags, the slots that receive their bindings and the layouts they inflate.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(22)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            includedLayouts.setIncludes(2,
                arrayOf("ad_container", "tables_login_nagging"),
                intArrayOf(9, 10),
                intArrayOf(R.layout.ad_container, R.layout.tables_login_nagging)
            )
            includedLayouts.setIncludes(3,
                arrayOf("title_header"),
                intArrayOf(8),
                intArrayOf(R.layout.title_header)
            )
            includedLayouts.setIncludes(4,
                arrayOf("toolbar_with_search"),
                intArrayOf(11),
                intArrayOf(R.layout.toolbar_with_search)
            )
            includedLayouts.setIncludes(7,
                arrayOf("title_header"),
                intArrayOf(12),
                intArrayOf(R.layout.title_header)
            )
            // mapBindings stores each view with one of these ids in the given slot, where the
            // constructor casts it; for example feature_tournament_recycler goes to slot 13 as a
            // RecyclerView.
            sViewsWithIds.put(R.id.feature_tournament_recycler, 13)
            sViewsWithIds.put(R.id.featured_favorites_team_ll, 14)
            sViewsWithIds.put(R.id.featured_favorites_tournament_ll, 15)
            sViewsWithIds.put(R.id.no_fav_layout, 16)
            sViewsWithIds.put(R.id.no_fav, 17)
            sViewsWithIds.put(R.id.no_fav_title, 18)
            sViewsWithIds.put(R.id.no_fav_msg, 19)
            sViewsWithIds.put(R.id.favorit_btn, 20)
            sViewsWithIds.put(R.id.featured_standings_ll, 21)
        }
    }
}
