package app.featured

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.i_2
import androidx.lifecycle.ViewModel

import dk.zenmero.R
import dk.zenmero.favorites.Favorite
import dk.zenmero.news.SwipeDirection

/**
 * Shared by all pages under one parent fragment.
 */
class NewsViewModel : ViewModel() {
    internal var filterTag: String? = null
    internal var selectedItem: Any? = null

    /**
     * Resolved once, when the model is created.
     */
    internal val title: String = dk.zenmero.AppContext.context.getString(R.string.news_title)
    internal val observableTag = i_2<Float>()
    internal val observableCount = i_2<Float>()
    internal val observableSearch = i_2<Int?>()
    internal val observableExpanded = i_2(false)
    internal var swipeDirection = SwipeDirection.NEUTRAL
    internal val observableSelection = i_2<Favorite?>()
    internal val visible = ObservableBoolean(true)
    internal val observableError = i_2(false)
    /** The front page last received; null until it arrives and after a refresh drops it. */
    internal var frontPageResponse: FrontPage? = null
    internal val isLoading = ObservableBoolean(false)
    /** Holds the front page once it is bound. */
    internal val observableData = ObservableField<FrontPage?>()
    /**
     * Indexed with the shared selectedIndex when a page checks whether it is selected.
     */
    internal var pendingItems: MutableList<String> = ArrayList()
    /**
     * Keys may repeat; each start adds one entry and each stop removes one.
     */
    internal val itemPairs: ArrayList<Pair<Int, Any>> = ArrayList()

    // Removes only the first entry registered for the given key
    internal fun removeEntry(index: Int) {
        val itemPairs = itemPairs
        // An unknown key leaves the list unchanged.
        val entry = itemPairs?.withIndex()?.firstOrNull { it.value.first == index }
        if (entry != null && itemPairs != null) {
            itemPairs.removeAt(entry.index)
        }
    }
}
