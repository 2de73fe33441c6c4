package app.article

import androidx.lifecycle.ViewModel

/**
 * A list of articles as loaded page by page: each loaded article's id with its canonical link.
 */
class NewsViewModel : ViewModel() {
    val articleLinks = ArrayList<Pair<Int, String>>()
}
