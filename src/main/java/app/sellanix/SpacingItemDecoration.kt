/*
 * Adds horizontal spacing around RecyclerView items, in one of two layouts chosen by mode.
 */
package app.sellanix

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media.dp

class SpacingItemDecoration(val mode: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            0 -> {
                val position = parent.getChildLayoutPosition(view)
                // In mode 0, outer edges get 12.dp and inner edges 4.dp, so neighbouring items sit
                // 8.dp apart. Because position 0 is checked first, a single-item list gets left
                // 12.dp and right 4.dp.
                if (position == 0) {
                    outRect.left = 12.dp
                    outRect.right = 4.dp
                } else {
                    val adapter = parent.adapter
                    if (adapter != null && position == adapter.itemCount - 1) {
                        outRect.left = 4.dp
                        outRect.right = 12.dp
                    } else {
                        outRect.left = 4.dp
                        outRect.right = 4.dp
                    }
                }
            }
            else -> {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item gets 12.dp on the right, and only the first also gets 12.dp on the
                // left. A view with no adapter position gets only the right offset.
                val itemPosition: Int = parent.getChildAdapterPosition(view)
                if (itemPosition == 0) {
                    outRect.left = 12.dp
                }
                outRect.right = 12.dp
            }
        }
    }
}
