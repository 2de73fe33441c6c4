/*
 * Keeps each loaded article's id and link in one mutable list. items returns that same list
 * object, so a change through either name shows in both.
 */
package app.article

import androidx.lifecycle.ViewModel

/**
 * A list of articles as loaded page by page: each loaded article's id with its canonical link.
 */
class NewsViewModel : ViewModel() {
    val articleLinks = ArrayList<Pair<Int, String>>()
    /** The loaded links as the article pager takes them as its next pages. */
    val items get() = articleLinks
}
