/*
 * Pads each RecyclerView row using dp-based offsets that are computed once when the companion
 * loads from the app's resources. getItemOffsets reads the row's adapter position and gives the
 * first row a tall top gap, while every row gets the same side padding.
 */
package matches

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import dk.zenmero.AppContext
import dk.zenmero.R
import app.media.DateUtils2 as DateUtils

class CalendarItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val sideOffset =
            SIDE_OFFSET
        outRect.apply {
            // Position 0 gets a top gap of calendar_height plus 14dp and an 18dp bottom gap. Any
            // other position gets only a 14dp bottom gap, including NO_POSITION (-1) for rows that
            // are being removed.
            if (position == 0) {
                set(sideOffset, FIRST_TOP_OFFSET, sideOffset, FIRST_BOTTOM_OFFSET)
            } else {
                set(sideOffset, 0, sideOffset, ITEM_BOTTOM_OFFSET)
            }
        }
    }

    companion object {
        @JvmField val FIRST_TOP_OFFSET: Int
        @JvmField val ITEM_BOTTOM_OFFSET: Int
        @JvmField val SIDE_OFFSET: Int
        @JvmField val FIRST_BOTTOM_OFFSET: Int

        init {
            val height = AppContext.context.resources.getDimension(R.dimen.calendar_height).toInt()
            FIRST_TOP_OFFSET = height + DateUtils.dpToPx(14)
            FIRST_BOTTOM_OFFSET = DateUtils.dpToPx(18)
            SIDE_OFFSET = DateUtils.dpToPx(12)
            ITEM_BOTTOM_OFFSET = DateUtils.dpToPx(14)
        }
    }
}
