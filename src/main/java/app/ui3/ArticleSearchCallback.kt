/*
 * Routes paging events for the article search screen by type. Type 0 submits the list to the
 * recycler view's adapter. Any other type maps a State onto the view model's loading and visible
 * flags.
 */
package app.ui3

import app.paging.ArticleList
import dk.zenmero.articlesearch.ArticleSearchFragment
import dk.zenmero.news.State

class ArticleSearchCallback(private val fragment: ArticleSearchFragment,private val type: Int) : (Any) -> Unit {

    override fun invoke(any: Any) {
        when (type) {
            0 -> {
                val adapter = (fragment.binding.recyclerView.adapter as ArticleSearchAdapter)
                adapter.submitList(any as ArticleList)
            }

            else -> {
                val state: State = any as State
                fragment.viewModel.loading.set(state == State.EMPTY || state == State.ERROR)
                fragment.viewModel.visible.set(state == State.INITIAL_LOAD || state == State.LOADING)
            }
        }


    }
}
