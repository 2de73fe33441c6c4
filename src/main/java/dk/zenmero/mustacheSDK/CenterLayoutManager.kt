/*
 * Extends LinearLayoutManager so that smooth scrolling to an adapter position runs through a
 * CenteringScroller instead of the default scroller. Both constructors only pass their arguments
 * on to the superclass.
 */
package dk.zenmero.mustacheSDK

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pager.CenteringScroller

/**Solution for scrolling and center an item in XML LinearLayoutManager RecyclerView**/
class CenterLayoutManager : LinearLayoutManager {

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State, position: Int
    ) {
        val smoothScroller: RecyclerView.SmoothScroller =
            CenteringScroller(recyclerView.context, 0)
        // A negative position starts no scroll, and the scroller created above is dropped unused.
        if (position >= 0) {
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

}
