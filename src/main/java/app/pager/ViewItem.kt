/*
 * Base page fragment built by reflection from a page's class. It carries its page data as a
 * serialized argument and an initialized flag that subclasses reset through uninitialize.
 */
package app.pager

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A page of a header list pager: a fragment made for one [PageData], which it reads back from its
 * arguments. Reselecting the page on show uninitializes the pages so that each loads afresh.
 */
abstract class ViewItem : Fragment() {
    /** Whether the page has loaded since it was last uninitialized. */
    var initialized = false

    /**
     * requireArguments throws if no arguments were set, so pages must be made through create.
     */
    fun pageItem(): PageData = requireArguments().getSerializable(PAGE_DATA) as PageData

    open fun uninitialize() {
        initialized = false
    }

    /**
     * create needs a no-argument constructor in the page class; getDeclaredConstructor throws
     * otherwise.
     */
    companion object {
        const val PAGE_DATA = "page_data"

        /** The page fragment its data names, with the data as its argument. */
        fun create(pageData: PageData): ViewItem =
            (pageData.pageClass.getDeclaredConstructor().newInstance() as ViewItem).apply {
                arguments = Bundle().apply { putSerializable(PAGE_DATA, pageData) }
            }
    }
}
