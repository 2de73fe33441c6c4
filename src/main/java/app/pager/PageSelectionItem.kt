/*
 * Bindable model for one page-list cell; select marks it and moves the owning MediaFragment's
 * pager to its position.
 */
package app.pager

import android.os.Handler
import androidx.databinding.i_2
import app.wrapper.TaggedWrapper

/**
 * A null selectionListener makes select only set the local flag; otherwise its value must be a
 * MediaFragment.
 */
public class PageSelectionItem(@JvmField val pageData: PageData, private val selectionListener: TaggedWrapper?, private val position: Int, selectedIndex: Int) : PageItemBase() {

    /**
     * Starts true only when this cell's position equaled selectedIndex at bind time.
     */
    @JvmField
    val selected = i_2(position == selectedIndex)

    fun select() {
        selected.set(true)

        if (selectionListener != null) {
            val selectionContainer = selectionListener!!.value as MediaFragment
            val pager = selectionContainer.binding.pager

            // The view items are uninitialized only when the pager already shows this position.
            if (pager.currentItem == position) {
                val viewListPagerAdapter = selectionContainer.viewListPagerAdapter
                for (viewItem in viewListPagerAdapter.list) {
                    viewItem.uninitialize()
                }
            }

            // Only position 0 writes selectedIndex back to the adapter and rebinds every cell.
            if (position == 0) {
                val adapter = selectionContainer.horizontalListAdapter
                adapter.selectedIndex = position
                adapter.notifyDataSetChanged()
            }

            if (position < 1) {
                val delayHandler = Handler()
                // Posted on the current thread's looper, it runs 500 ms after setCurrentItem
                // below.
                delayHandler.postDelayed(DelayedScrollTask(selectionContainer, 3), 500)
            }

            pager.setCurrentItem(position)
        }
    }
}
