/*
 * Keeps the loaded list pages in a ViewModel, which outlives configuration changes.
 */
package articles

import androidx.lifecycle.ViewModel

/** The article pager's list pages as loaded: each fetch's response replaces the earlier ones. */
class ArticleViewModel : ViewModel() {
    val articles = ArrayList<Any?>()
}
