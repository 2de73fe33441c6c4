package pager

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import dk.zenmero.mustacheSDK.HeaderListViewPagerSettings
import tags.FeaturedTagItem

/** The state of the news pages: the pages, the selected one and the header's settings. */
class PagerViewModel : ViewModel() {
    val pageList = ObservableField<List<FeaturedTagItem>>()
    val pageIndex = ObservableInt(0)
    val selectedIndex = ObservableInt(0)
    val selectedPage = ObservableField<FeaturedTagItem?>()
    val settings = ObservableField<HeaderListViewPagerSettings>()
    /** The header's settings, the same field as [settings]. */
    val headerSettings: ObservableField<HeaderListViewPagerSettings> get() = settings
}
