/*
 * Maps each search term to a paged list. Each new term builds a LivePagedListBuilder whose factory
 * creates an ArticleSearchViewModel for that term. Every created model is posted to source, so
 * state follows that model's load state.
 */
package app.ui3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.paging.ArticleList
import dk.zenmero.news.State
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The article search's list: [data] holds the paged rows (teams, then articles) of the term last
 * set in [term], each term loaded by a new ArticleSearchViewModel; an empty term loads nothing.
 * [state] follows the load state of the term's current source.
 */
class SearchFilter(private val disposables: CompositeDisposable, private val config: PagedList.Config) {
    val term = MutableLiveData<String>()
    private val source = MutableLiveData<ArticleSearchViewModel>()
    val state: LiveData<State> = source.switchMap(ArticleSearchViewModel::state)

    val data: LiveData<ArticleList> = term.switchMap { query ->
        LivePagedListBuilder(object : DataSource.Factory<Int, Any>() {
            // postValue hands the model over from whatever thread create runs on; an empty query
            // is created with false.
            override fun create(): DataSource<Int, Any> = ArticleSearchViewModel(disposables, query, query.isNotEmpty()).also { source.postValue(it) }
        }, config).build()
    }
}

/** The rows as the search's adapter lists them. */
fun ArticleList.toState(): ArticleList = this
