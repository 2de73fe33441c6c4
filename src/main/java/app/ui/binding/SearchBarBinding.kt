/*
 * Binds a search bar layout to a MatchesViewModel: the model's progress value sets the bar's
 * visibility and alpha, and a click on the search frame navigates to a search destination. Pending
 * work is kept as bits in mDirtyFlags, guarded by synchronizing on the binding. Setters and
 * observable callbacks OR bits into the mask. executeBindings then takes and clears the mask under
 * the lock and applies only the view updates whose bits were set. The constructor maps views from
 * the root, and invalidateAll seeds the one-time bit so the first pass installs the click listener
 * and status-bar adjustment.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.ui.binding.handlers.ClickHandler as ClickCallback
import app.ui.binding.handlers.ClickListener
import dk.zenmero.R
import matches.MatchesViewModel
import matches.SearchEvent
import navigation.NavigationHelper as ViewNavigation

class SearchBarBinding private constructor(root: View, childs: Array<Any?>) :
    ContentBinding(null, root, childs[2] as FrameLayout?, childs[0] as LinearLayout?), ClickCallback {
    /**
     * Starts as -1 (all bits set) until invalidateAll in init replaces it with 0x4; bit 0x1 marks
     * a progress change, 0x2 a new model, 0x4 the one-time setup.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mboundView1: View

    /**
     * Created with callback id 1, so clicks on the search frame come back to this binding's
     * onClick.
     */
    @JvmField
    val mCallback3: ClickListener

    init {
        mboundView1 = childs[1] as View
        mboundView1.tag = null
        searchFrame.tag = null
        searchBar.tag = null
        setRootTag(root)
        // listeners
        mCallback3 = ClickListener(this, 1)
        // Must run after the views and callback exist, since the rebind it requests touches
        // searchFrame and mCallback3.
        invalidateAll()
    }

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds))

    override fun setContentModel(contentModel: MatchesViewModel?) {
        this.contentModel = contentModel
        // Setting 0x2 falls inside the 0x7 mask, so the next pass re-reads progress from the new
        // model and moves the observer registration to it.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(86)
        super.requestRebind()
    }

    override fun onClick(callbackId: Int, sourceView: View) {
        val mViewModel = contentModel
        if (mViewModel != null) {
            val viewModelT = SearchEvent()
            // The model is only checked for null; the event carries none of its data and
            // navigation starts from the clicked view.
            ViewNavigation.findNavController(sourceView).navigate(viewModelT)
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Snapshot and clear under the lock so a change arriving mid-pass sets fresh bits and
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val mViewModel = contentModel
        var progressValue = 0.0f
        var progressVisibility = 0
        if (dirtyFlags and 0x7L != 0L) {
            var mViewModelProgressGetValue: Float? = null
            val progress: ObservableField<Float>? = mViewModel?.progress
            // Slot 0 matches case 0 in onFieldChange; passing null when there is no model drops
            // the earlier observer.
            updateRegistration(0, progress)
            if (progress != null) {
                mViewModelProgressGetValue = progress.get()
            }
            // A null model or null value counts as 0; e.g. progress 0.5 leaves the bar visible at
            // half alpha, while 0.0 hides it with GONE, and any nonzero value keeps visibility 0
            // (VISIBLE).
            progressValue = mViewModelProgressGetValue ?: 0.0f
            val progressIsZero = progressValue == 0.0f
            if (dirtyFlags and 0x7L != 0L) {
                dirtyFlags = dirtyFlags or (if (progressIsZero) 0x10L else 0x8L)
            }
            if (progressIsZero) {
                progressVisibility = View.GONE
            }
        }
        if (dirtyFlags and 0x4L != 0L) {
            app.adapters.BindingAdapters.setStatusBarHeight(mboundView1)
            searchFrame.setOnClickListener(mCallback3)
        }
        if (dirtyFlags and 0x7L != 0L) {
            searchBar.visibility = progressVisibility
            // Alpha is only set on API 11 and above.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                searchBar.alpha = progressValue
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the mask; 0x4 is inside the 0x7 mask, so progress is also
            // re-read on the next pass.
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeMViewModelProgress(`object` as ObservableField<*>?, fieldId)
        }
        return false
    }

    private fun onChangeMViewModelProgress(mViewModelProgress: ObservableField<*>?, fieldId: Int): Boolean {
        // Field id 0 stands for a change of the whole observable; returning true asks the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Every variable id is accepted and cast, so a value of another type throws
        // ClassCastException.
        setContentModel(variable as MatchesViewModel?)
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Tells mapBindings to put the view with id search_iv into slot 3 of the four-slot
            // array.
            sViewsWithIds.put(R.id.search_iv, 3)
        }
    }
}
