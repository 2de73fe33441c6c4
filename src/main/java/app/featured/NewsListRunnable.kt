/*
 * Holds one article list and, when run, passes it to the fragment's newsAdapter through
 * submitList.
 */
package app.featured

import app.paging.ArticleList

/** Hands a news page's new article list to its adapter (posted on the main thread). */
class NewsListRunnable(private val fragment: NewsPagerFragment, private val articles: ArticleList) : Runnable {
    override fun run() {
        fragment.newsAdapter.submitList(articles)
    }
}
