/*
 * A RecyclerView adapter that hands its paged list to an AsyncPagedListDiffer. The differ compares
 * old and new lists in the background and reports the changed rows to this adapter.
 */
package app.paging

import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over a paged list (Paging's PagedListAdapter role) whose [differ] its subclass
 * reads; the rows are compared by [callback].
 */
abstract class DiffListAdapter<T : Any, VH : RecyclerView.ViewHolder>(callback: DiffUtil.ItemCallback<Any>) :
    RecyclerView.Adapter<VH>() {

    @Suppress("UNCHECKED_CAST")
    val differ = AsyncPagedListDiffer(this, callback as DiffUtil.ItemCallback<T>)

    /**
     * Returns null for a placeholder row that is not loaded yet.
     */
    fun getItem(position: Int): T? = differ.getItem(position)

    override fun getItemCount(): Int = differ.itemCount

    @Suppress("UNCHECKED_CAST")
    fun submitList(list: PagedList<*>?) = differ.submitList(list as PagedList<T>?)
}
