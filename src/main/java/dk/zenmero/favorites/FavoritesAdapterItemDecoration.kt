/*
 * Gives each RecyclerView child horizontal offsets from its layout position: dpToPx(12) on the
 * outer side of the first and last items and dpToPx(4) elsewhere, so neighboring items get two
 * 4-unit gaps between them.
 */
package dk.zenmero.favorites

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media.DateUtils2

class FavoritesAdapterItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position: Int = parent.getChildLayoutPosition(view)
        when (position) {
            0 -> {
                outRect.left = DateUtils2.dpToPx(12)
                outRect.right = DateUtils2.dpToPx(4)
            }
            // With a single item, position 0 matches the first branch. With no adapter this branch
            // is null and never matches.
            parent.adapter?.let { it.itemCount - 1 } -> {
                outRect.left = DateUtils2.dpToPx(4)
                outRect.right = DateUtils2.dpToPx(12)
            }
            else -> {
                outRect.left = DateUtils2.dpToPx(4)
                outRect.right = DateUtils2.dpToPx(4)
            }
        }
    }
}
