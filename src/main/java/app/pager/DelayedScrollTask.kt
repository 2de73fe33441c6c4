/*
 * Runnable posted with a delay to do one deferred scroll on a MediaFragment, chosen by mode.
 */
package app.pager

class DelayedScrollTask(private val fragment: MediaFragment, private val mode: Int): Runnable {

    override fun run() {
        when (mode) {
            // Mode 0 moves the pager to the page stored in the list view model.
            0 -> fragment.binding.pager.currentItem = fragment.viewModel.listViewModel.currentPage
            1 -> if (fragment.isAdded)
                fragment.binding.recycler.smoothScrollToPosition(
                    fragment.viewModel.selectedIndex.get()
                )
            // Mode 2 clears needsLoading after the jump, releasing the guard
            // RecyclerScrollListener set before posting this task.
            2 -> {
                fragment.binding.recycler.scrollToPosition(0)
                fragment.needsLoading = false
            }
            else -> if (fragment.isAdded)
                fragment.binding.recycler.scrollToPosition(0)
        }
    }
}
