/*
 * Runnable that jumps the recycler to the last index of the given list; mode 0 first requires the
 * fragment to be added, other modes also clear needsLoading.
 */
package app.pager

class ScrollToItemTask(
    private val fragment: MediaFragment,
    private val items: List<PageData>, private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                if (fragment.isAdded)
                    fragment.binding.recycler.scrollToPosition(items.lastIndex)
            }
            else -> {
                fragment.binding.recycler.scrollToPosition(items.lastIndex)
                fragment.needsLoading = false
            }
        }
    }
}
