/*
 * Holds one cell's data binding. bind stores a new PageSelectionItem in variable 0 and executes
 * pending bindings at once, so the view reflects it immediately.
 */
package app.pager

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.wrapper.TaggedWrapper

public class PageViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(pageData: PageData, selectionListener: TaggedWrapper?, position: Int, selectedIndex: Int) {
        val item = PageSelectionItem(pageData, selectionListener, position, selectedIndex)
        binding.setVariable(0, item)
        binding.executePendingBindings()
    }
}
