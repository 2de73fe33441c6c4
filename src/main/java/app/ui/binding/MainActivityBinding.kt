/*
 * Binds the main screen's layout by pushing a title string and a nullable visibility flag into the
 * included device-not-supported row, whose own binding is then run from here. Setters set a dirty
 * bit under the object's lock and request a rebind. executeBindings takes and clears the bits in
 * one locked step, then updates only the views those bits cover. Bit 0x1 is the title, 0x2 the
 * visibility flag and 0x4 a full refresh, so invalidateAll updates both.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import dk.zenmero.R

class MainActivityBinding private constructor(
        root: View,
        bindings: Array<Any?>)
    : BottomNavBinding(null, root, bindings[3] as BottomNavigationView?, bindings[4] as FrameLayout?,
        bindings[0] as FrameLayout?) {

    /**
     * Starts with every bit set until the init block's invalidateAll replaces it with 0x4.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val deviceNotSupportedTitle: TextRowBinding

    constructor(root: View) : this(root, androidx.databinding.s_2.q(root, 5, sIncludes, sViewsWithIds))

    init {
        // the nav host view is only type-checked here
        bindings[2] as FragmentContainerView?
        deviceNotSupportedTitle = bindings[1] as TextRowBinding
        setContainedBinding(deviceNotSupportedTitle)
        this.secondContainer.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, because 0x4 falls inside both the title mask (0x5) and
            // the visibility mask (0x6), so it already covers them.
            mDirtyFlags = 0x4
        }
        deviceNotSupportedTitle.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included row also counts, since executeBindings always runs that
        // binding.
        if (deviceNotSupportedTitle.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun y(variable: Any?): Boolean {
        return false
    }

    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    override fun setVisible(visible: Boolean?) {
        // The flag is kept in the base's enabled property and later decides the included row's
        // visibility.
        this.enabled = visible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(76)
        super.requestRebind()
    }

    public override fun r(
            localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val title = this.title
        val visible = this.enabled
        // Worked example: after setTitle alone the bits are 0x1. 0x1 and 0x5 is nonzero, so the
        // title is pushed, while 0x1 and 0x6 is zero, so visibility is left as it was.
        val dirtyFlagsAndTitle = dirtyFlags and 0x5L
        val dirtyFlagsAndMiscVisibleAndroidxDatabindingViewDataBindingSafeUnboxVisible = dirtyFlags and 0x6L
        val visibleAndroidxDatabindingViewDataBindingSafeUnboxVisible =
            if (dirtyFlagsAndMiscVisibleAndroidxDatabindingViewDataBindingSafeUnboxVisible != 0L) {
                // A null flag unboxes to false, so the included row stays GONE until a true value
                // is set.
                ViewDataBinding.safeUnbox(visible)
            } else false
        // batch finished
        if (dirtyFlagsAndTitle != 0L) {
            val included = this.deviceNotSupportedTitle
            included.text = title
            synchronized(included) {
                // The included binding's title bit is set under that binding's own lock, the same
                // way this class guards its own flags.
                included.mDirtyFlags = included.mDirtyFlags or 0x1L
            }
            included.notifyPropertyChanged(14)
            included.t()
        }
        if (dirtyFlagsAndMiscVisibleAndroidxDatabindingViewDataBindingSafeUnboxVisible != 0L) {
            val includedRoot = this.deviceNotSupportedTitle.root
            includedRoot.setVisibility(if (visibleAndroidxDatabindingViewDataBindingSafeUnboxVisible) View.VISIBLE else View.GONE)
        }
        // Runs the included row's bindings on every call, even when none of this binding's bits
        // were set.
        ViewDataBinding.executeBindingsOn(deviceNotSupportedTitle)
    }

    companion object {
        private val sIncludes: IncludedLayouts
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Five slots: 0 is the root, and the include placed in it fills slot 1. The id views
            // below take slots 2 to 4, which matches the count of 5 passed in the constructor.
            val includes = IncludedLayouts(5)
            includes.setIncludes(0, arrayOf("device_not_supported_layout"), intArrayOf(1), intArrayOf(R.layout.device_not_supported_layout))
            sIncludes = includes
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.nav_host_fragment, 2)
            viewsWithIds.put(R.id.bottom_navigation_bar, 3)
            viewsWithIds.put(R.id.consentContainer, 4)
            sViewsWithIds = viewsWithIds
        }
    }
}
