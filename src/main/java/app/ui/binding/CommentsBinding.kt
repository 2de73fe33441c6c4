/*
 * Binds a comments item to a TournamentSelectionState, showing a message string and at most one of
 * two state panels. Setting the variable through y, or a change in the observed comments-state
 * field, sets a bit in dirtyFlags and requests a rebind. executeBindings then snapshots the bits
 * and applies the string and the visibilities. The state field is re-registered on every pass that
 * touches it, so later changes come back through r.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import dk.zenmero.R
import dk.zenmero.article.CommentsState
import app.article.TournamentSelectionState

class CommentsBinding private constructor(view: View, os: Array<Any?>) : ItemViewBinding(null, view, os[4] as View) {
    // Bit 0x1: observed comments state, 0x2: view model, 0x4: full rebind
    var dirtyFlags: Long = -1

    val messageText: TextView
    val emptyState: LinearLayout
    val lockedState: LinearLayout

    /**
     * Five slots: 0 to 3 are the layout's bound views, and slot 4 is the divider found by id. No
     * layouts are included.
     */
    constructor(view: View) : this(view, androidx.databinding.s_2.q(view, 5, null, sViewsWithIds))

    /**
     * Clears the tags on the root and the three bound views, and records the root before the first
     * invalidation.
     */
    init {
        (os[0] as LinearLayout).setTag(null)
        messageText = os[1] as TextView
        messageText.setTag(null)
        emptyState = os[2] as LinearLayout
        emptyState.setTag(null)
        lockedState = os[3] as LinearLayout
        lockedState.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Mask 7 is any change. Mask 6 excludes a state-only change, because the message text depends
     * only on selectedId and not on the observed state.
     */
    protected override fun executeBindings() {
        var viewModelSelectedIdOffUnboxViewModelSelectedIdOff = 0
        val viewModelSelectedIdOffViewSupportsGetStringViewModelSelectedIdOnViewVISIBLE: Int
        val viewModelSelectedIdOffIsEmptyCommentsBooleanViewLockedCommentsBooleanNYViewGONEViewVISIBLE: Int
        val viewModelSelectedIdOffLockedCommentsBooleanEmptyCommentsBooleanBooleanN: Boolean
        val viewModelSelectedIdOffEmptyCommentsBooleanBooleanN: Boolean
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel as TournamentSelectionState?
        if ((dirtyFlags and 7) != 0L) {

            if ((dirtyFlags and 6) != 0L) {
                viewModelSelectedIdOffUnboxViewModelSelectedIdOff =
                    if ((viewModel != null)) viewModel.selectedId else 0
            }

            // The state field is read and registered even when only bit 0x2 or 0x4 is set, so the
            // registration always follows the current view model.
            val viewModelSelectedIdOff =
                (if ((viewModel != null)) viewModel.selectedIdState else null)
            updateRegistration(0, viewModelSelectedIdOff)
            // Identity checks against the two enum constants. A null or any other state leaves
            // both flags false.
            val state = viewModelSelectedIdOff?.get() as CommentsState?
            viewModelSelectedIdOffEmptyCommentsBooleanBooleanN =
                state === CommentsState.EMPTY_COMMENTS
            viewModelSelectedIdOffLockedCommentsBooleanEmptyCommentsBooleanBooleanN =
                state === CommentsState.LOCKED_COMMENTS

            if ((dirtyFlags and 7) != 0L) {
                dirtyFlags = if (viewModelSelectedIdOffEmptyCommentsBooleanBooleanN)
                    dirtyFlags or 64
                else
                    dirtyFlags or 32
            }
            if ((dirtyFlags and 7) != 0L) {
                dirtyFlags = if (viewModelSelectedIdOffLockedCommentsBooleanEmptyCommentsBooleanBooleanN)
                    dirtyFlags or 16
                else
                    dirtyFlags or 8
            }

            // Example: EMPTY_COMMENTS shows emptyState and hides lockedState, and LOCKED_COMMENTS
            // does the reverse. Any other value sets both to GONE, which removes them from layout.
            viewModelSelectedIdOffViewSupportsGetStringViewModelSelectedIdOnViewVISIBLE =
                if (viewModelSelectedIdOffEmptyCommentsBooleanBooleanN)
                    View.VISIBLE
                else
                    View.GONE

            viewModelSelectedIdOffIsEmptyCommentsBooleanViewLockedCommentsBooleanNYViewGONEViewVISIBLE =
                if (viewModelSelectedIdOffLockedCommentsBooleanEmptyCommentsBooleanBooleanN)
                    View.VISIBLE
                else
                    View.GONE
        } else {
            // These zeros are never written, because the view updates below are guarded by the
            // same mask 7 that was zero here.
            viewModelSelectedIdOffViewSupportsGetStringViewModelSelectedIdOnViewVISIBLE = 0
            viewModelSelectedIdOffIsEmptyCommentsBooleanViewLockedCommentsBooleanNYViewGONEViewVISIBLE =
                0
        }
        if ((dirtyFlags and 6) != 0L) {
            // selectedId is used as a string resource id and resolved through the view's own
            // context.
            this.messageText.text =
                this.messageText.context.getString(viewModelSelectedIdOffUnboxViewModelSelectedIdOff)
        }
        if ((dirtyFlags and 7) != 0L) {
            this.emptyState.visibility =
                viewModelSelectedIdOffViewSupportsGetStringViewModelSelectedIdOnViewVISIBLE
            this.lockedState.visibility =
                viewModelSelectedIdOffIsEmptyCommentsBooleanViewLockedCommentsBooleanNYViewGONEViewVISIBLE
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the flags with only the full-rebind bit 0x4, which lies in both masks used by
     * executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * Only slot 0, the registered state field, is handled. Other slots return false.
     */
    override fun r(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelSelectedIdOff(`object` as ObservableField<*>?, fieldId)
        }
        return false
    }

    /**
     * Reacts only to fieldId 0 by setting bit 0x1 and returning true.
     */
    private fun onChangeViewModelSelectedIdOff(
        viewModelSelectedIdOff: ObservableField<*>?,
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

    /**
     * Stores the view model directly and sets bit 0x2, which triggers both the text and the
     * visibility updates. A value of another type fails the cast.
     */
    override fun y(variable: Any?): Boolean {
        viewModel = variable as TournamentSelectionState?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(86)
        requestRebind()
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.divider, 4)
        }
    }
}
