package app.pager

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import dk.zenmero.mustacheSDK.HeaderListViewPagerSettings
import tags.FeaturedTagItem

/**
 * The state of a header list with pages (the news pages of the front page's sections): the pages,
 * the selected one and the header's settings.
 */
class FilterViewModel : ViewModel(), Observable {
    private val callbacks = PropertyChangeRegistry()
    val pageList = ObservableField<List<FeaturedTagItem>>()
    val pageIndex = ObservableInt(0)
    val selectedIndex = ObservableInt(0)
    val selectedPage = ObservableField<FeaturedTagItem?>()
    @JvmField
    val settings = ObservableField<HeaderListViewPagerSettings>()
    /** The header's settings, the same field as [settings]. */
    val headerSettings: ObservableField<HeaderListViewPagerSettings> get() = settings

    /** The club matches tab's filter pages (MatchFilter), as the tab sets them: [pageList]. */
    @Suppress("UNCHECKED_CAST")
    val filters get() = pageList as ObservableField<List<Any>>
    /** The club matches tab's index, kept when its filters arrive; tabIndexLive is the page shown. */
    var tabIndex = 0
    val tabIndexLive get() = pageIndex

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}
