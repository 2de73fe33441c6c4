/*
 * Pages a club tag's articles. Setting the tag LiveData makes switchMap point the shared article
 * pager factory at that tag and build a fresh paged list, so each load starts a new list and drops
 * the previous one. All of the factory's work is tied to one CompositeDisposable, which onCleared
 * disposes.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import app.featured.FrontpageViewModel
import app.paging.ArticleList
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID

/**
 * A club's article list (the club page's news tab): loadArticles(tag) lists the articles of the
 * club's tag (getArticles(tag_ids), page by page, through the news pages' article source) in
 * [articles]. listenerId keys the tab's favourites listener; scrollPosition is a list position to
 * scroll to.
 */
class ArticleListViewModel : ViewModel() {
    private val disposables = CompositeDisposable()
    private val sources = FrontpageViewModel.ArticlePagerFactory(disposables)
    private val tag = MutableLiveData<String>()

    /** The tag the list is of. */
    val tags get() = tag.value

    /**
     * A fresh random id for each model instance, so each instance gets its own listener key.
     */
    val listenerId: String = UUID.randomUUID().toString()
    val scrollPosition: MutableLiveData<Int?>? = MutableLiveData()

    /**
     * categoryId is set before build, so the list built here is built while the factory holds this
     * tag.
     */
    val articles: LiveData<ArticleList> = tag.switchMap { tagId ->
        sources.categoryId = tagId
        LivePagedListBuilder(sources, FrontpageViewModel.PAGE_SIZE).build()
    }

    /** Lists the articles of the tag from the first page, also when it is the tag shown. */
    fun loadArticles(tagId: String) {
        tag.value = tagId
    }

    fun loadTag(tagId: String) = loadArticles(tagId)

    override fun onCleared() {
        disposables.dispose()
    }
}
