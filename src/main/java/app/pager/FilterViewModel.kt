/*
 * Holds the observable state a header-list pager binds to: the page list, the shown and selected
 * indexes, the selected tag item and the header settings. Several getters return the same fields,
 * or this object itself, under other names, so parts written against different view models all
 * read and write one state. Callbacks registered on the model itself are kept in a registry that
 * only add and remove touch.
 */
package app.pager

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.i_2
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import dk.zenmero.mustacheSDK.HeaderListViewPagerSettings
import tags.FeaturedTagItem

/**
 * The state of a header list with pages (the news pages of the front page's sections): the pages,
 * the selected one and the header's settings.
 */
class FilterViewModel : ViewModel(), Observable {
    /**
     * Holds callbacks registered on the view model as a whole, separate from each observable
     * field's own listeners.
     */
    private val callbacks = PropertyChangeRegistry()
    /**
     * The one list instance; pageData and filters both return it.
     */
    val pageList = i_2<List<PageData>>()
    /** The pages as the header list's parts read them. */
    val pageData: i_2<List<PageData>> get() = pageList
    val pageIndex = ObservableInt(0)
    /**
     * The chip selection, kept apart from pageIndex, which tracks the pager's shown page.
     */
    val selectedIndex = ObservableInt(0)
    val selectedPage = ObservableField<FeaturedTagItem?>()
    @JvmField
    val settings = ObservableField<HeaderListViewPagerSettings>()
    /** The header's settings, the same field as [settings]. */
    val headerSettings: ObservableField<HeaderListViewPagerSettings> get() = settings

    /** The club matches tab's filter pages (MatchFilter), as the tab sets them: [pageList]. */
    @Suppress("UNCHECKED_CAST")
    val filters get() = pageList as i_2<List<Any>>
    /** The club matches tab's index, kept when its filters arrive; tabIndexLive is the page shown. */
    var tabIndex = 0
    val tabIndexLive get() = pageIndex

    /** The page shown, as the pager parts keep it (the same as [pageIndex]). */
    val listViewModel: FilterViewModel get() = this
    val currentPage: Int get() = pageIndex.get()
    fun setPage(page: Int) = pageIndex.set(page)

    /** The pager's scroll state (ViewPager2.SCROLL_STATE_*), as a page list reports it. */
    val articleViewModel: FilterViewModel get() = this
    /**
     * Starts at 0, the value of ViewPager2's idle scroll state.
     */
    var pagerScrollState = 0
    fun setScrollState(state: Int) {
        pagerScrollState = state
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}
