/*
 * Supplies a horizontal RecyclerView with one data-bound cell per entry in pages, all inflated
 * from layoutResId. Each bind passes the page, the shared selectionListener and the current
 * selectedIndex to PageViewHolder.bind. It then sets padding by the cell's place in the list and,
 * for the STRETCH setting, splits containerWidth evenly across cells. Because selectedIndex and
 * pages are public and mutable, cells only show changes after the adapter is notified and rebinds.
 */
package app.pager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager as j0_2
import androidx.recyclerview.widget.RecyclerView
import app.wrapper.TaggedWrapper
import dk.zenmero.mustacheSDK.HeaderListViewPagerSettings
import dk.zenmero.mustacheSDK.HeaderListViewPagerTypeEnum

class HorizontalListAdapter(fragmentManager: j0_2, private val selectionListener: TaggedWrapper, var selectedIndex: Int, private val settings: HeaderListViewPagerSettings, private val containerWidth: Int, private val layoutResId: Int, private val spacing: Int, private val firstPadding: Int, private val lastPadding: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * List order gives adapter positions: index 0 gets firstPadding and index size-1 gets
     * lastPadding.
     */
    val pages = mutableListOf<PageData>()

    /**
     * viewType is ignored, so every cell uses the same layout; attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, layoutResId, parent, false)

        val pageViewHolder = PageViewHolder(binding)

        return pageViewHolder
    }

    /**
     * Runs only from onBindViewHolder, where pages is non-empty, so pageCount is at least 1.
     * Integer division drops the remainder: 1000 px over 3 pages gives 333 px each, leaving 1 px
     * unused.
     */
    private fun adjustItemWidth(holder: RecyclerView.ViewHolder) {
        var params = holder.itemView.layoutParams

        when(settings.type) {
            HeaderListViewPagerTypeEnum.STRETCH -> {
                val pageCount = pages.size
                val itemWidth: Int = containerWidth / pageCount
                if(params != null) {
                    params.width = itemWidth
                } else {
                    params = RecyclerView.LayoutParams(itemWidth, 0)
                }
                // Assigning params back makes the view take the new width, whether it was changed
                // in place or newly created.
                holder.itemView.layoutParams = params
            }
            else -> {

            }
        }
    }

    override fun getItemCount(): Int {
        return pages.size
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as PageViewHolder).let {
            val pageData = pages[position]
            // With spacing 16, each side gets 8, so neighbours sit 16 apart; with an odd 15, each
            // side gets 7 and the gap is 14.
            val spacingHalf = spacing / 2

            // Four cases: first of several, middle, last of several, or a single item that gets
            // both outer paddings.
            when {
                position > 0 -> { //not the first item
                    when(position == pages.size-1) {
                        true -> { //is the last item
                            viewHolder.bind(pageData, selectionListener, position, selectedIndex)
                            viewHolder.itemView.setPadding(spacingHalf, 0, lastPadding, 0)
                            adjustItemWidth(viewHolder)
                        }
                        false -> { //any middle item
                            viewHolder.bind(pageData, selectionListener, position, selectedIndex)
                            adjustItemWidth(viewHolder)
                            viewHolder.itemView.setPadding(spacingHalf, 0, spacingHalf, 0)
                        }
                    }
                }
                else -> { //the first item
                    when {
                        pages.size > 1 -> { //more than one
                            viewHolder.bind(pageData, selectionListener, position, selectedIndex)
                            viewHolder.itemView.setPadding(firstPadding, 0, spacingHalf, 0)
                            adjustItemWidth(viewHolder)
                        }
                        else -> { //only one item
                            viewHolder.bind(pageData, selectionListener, position, selectedIndex)
                            viewHolder.itemView.setPadding(firstPadding, 0, lastPadding, 0)
                            adjustItemWidth(viewHolder)
                        }
                    }
                }
            }

            // The tag is reset on every bind, so a recycled view always carries the page it
            // currently shows.
            viewHolder.itemView.tag = pageData
        }
    }
}
