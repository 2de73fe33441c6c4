/*
 * Drives one news page's paged article list. loadFeed sets the tags, and switchMap then points the
 * factory at them and builds a new paged list, which replaces the one in events. The factory
 * creates a fresh ArticlePager whenever the paging library asks for a source and posts it to
 * sourceLiveData, so the page can follow the current pager's state. All pagers share the view
 * model's CompositeDisposable, which onCleared disposes.
 */
package app.featured

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import app.paging.ArticleList
import app.ui2.ApiRepository
import dk.zenmero.networking.ArticlelistItem
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The article list of one news page: loadFeed(tags) lists the articles of the given tag ids
 * (getArticles(tag_ids), page by page) in [events]; [dataSourceFactory] hands out the page's
 * current source, whose state the page shows.
 */
class FrontpageViewModel : ViewModel() {
    /**
     * Shared by every pager this view model's factory creates.
     */
    private val disposables = CompositeDisposable()

    /** The page's index among the news pages. */
    var pageIndex = 0

    /** The placeholder rows shown (twice this many) until the list arrives. */
    val placeholderCount = 3

    internal val dataSourceFactory: ArticlePagerFactory? = ArticlePagerFactory(disposables)

    private val feedTags = MutableLiveData<String?>()

    /**
     * Setting the same tags again still emits, so reload builds a new list; null tags become the
     * empty category id.
     */
    val events: LiveData<ArticleList>? = feedTags.switchMap { tags ->
        dataSourceFactory!!.categoryId = tags ?: ""
        LivePagedListBuilder(dataSourceFactory, PAGE_SIZE).build()
    }

    /** The articles listed so far (null rows are not loaded yet). */
    @Suppress("UNCHECKED_CAST")
    val articles: LiveData<List<ArticlelistItem?>>? get() = events as LiveData<List<ArticlelistItem?>>?

    fun loadFeed(tags: String?) {
        feedTags.value = tags
    }

    /** Loads the list again from its first page, with the page's current tags. */
    fun reload(repository: ApiRepository) {
        loadFeed(feedTags.value)
    }

    override fun onCleared() {
        // Disposes whatever the pagers added to the shared container.
        disposables.dispose()
    }

    /** The sources of a news page's list; each new list gets a new source. */
    internal class ArticlePagerFactory(private val disposables: CompositeDisposable) : DataSource.Factory<Int, Any>() {
        var categoryId = ""
        val sourceLiveData = MutableLiveData<ArticlePager>()

        /**
         * The pager is posted with postValue, so observers see it only after a hop to the main
         * thread.
         */
        override fun create(): DataSource<Int, Any> =
            ArticlePager(disposables, categoryId, true).also { sourceLiveData.postValue(it) }
    }

    companion object {
        /**
         * With this page size the paging library's default first load asks for three pages' worth,
         * 60 items.
         */
        const val PAGE_SIZE = 20
    }
}
