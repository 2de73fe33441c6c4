package app.paging

import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import app.article.ItemRegistry
import dk.zenmero.article.ArticleFragment

/**
 * Runs one action on payload, chosen by kind; each kind casts payload to its own type, so a
 * mismatched pair fails with ClassCastException.
 */
class TaskRunnable(
    val payload: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            4 -> {
                val articleId = payload as String
                for (fragment: ArticleFragment in ItemRegistry.fragments) {
                    // Only fragments showing articleId stay open; every other registered fragment
                    // is dismissed.
                    if (articleId != fragment.args.url) {
                        fragment.dismiss()
                    }
                }
            }
            9 -> {
                (payload as NestedScrollView).setSmoothScrollingEnabled(true)
                (payload as NestedScrollView).setVerticalScrollBarEnabled(true)
            }
            10 -> {
                (payload as ScrollView).setSmoothScrollingEnabled(true)
                (payload as ScrollView).setVerticalScrollBarEnabled(true)
            }

            // The other kinds wait for classes not built yet (and the libraries' own kinds: ACRA, Prebid,
            // emoji fonts); they stand in TaskRunnableParked.kt.
            else -> {}
        }
    }
}
