/*
 * scrollBy moves relative to the list's current position, so the saved offset lands right only
 * when the list starts from its top; afterScroll runs once the scroll is requested.
 */
package androidx.profileinstaller

import androidx.recyclerview.widget.RecyclerView

/**
 * Posted to a list: scrolls it down by the saved offset, then calls the given listener (kind 4).
 */
class a_2(
    private val list: RecyclerView,
    private val offset: Int,
    private val afterScroll: () -> Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        list.scrollBy(0, offset)
        afterScroll()
    }
}
