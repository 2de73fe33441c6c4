/*
 * Drives the search screen from the news front page. The search button is tapped and a keyword
 * typed, then the result adapter's item ids and the empty state are checked against the stub
 * server's answers.
 */
package dk.zenmero.articlesearch

import android.view.View
import android.widget.TextView
import dk.zenmero.find
import dk.zenmero.R
import dk.zenmero.waitFor
import dk.zenmero.tap
import dk.zenmero.news.startAtNews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 14: a typed keyword lists the teams the server finds for it, then its matching articles; one that finds nothing shows the empty state. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ArticleSearchFragmentTest {
    @Test
    fun keywordListsTeamsAndArticles() {
        // From the app's start: the front page's search button, then a typed keyword.
        val activity = startAtNews()
        val host = activity.navHost()!!
        tap(activity.findViewById(R.id.search_iv))
        waitFor { host.childFragmentManager.fragments.firstOrNull() is ArticleSearchFragment }
        val search = host.childFragmentManager.fragments.first() as ArticleSearchFragment

        tap(search.binding.searchEt)
        search.binding.searchEt.setText("vestkyst")
        val list = search.binding.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        val adapter = list.adapter!!
        // The negative ids sit before each group, and the order is fixed: one team, then two
        // articles.
        assertEquals(listOf(-1L, 104L, -2L, 502L, 504L), (0 until adapter.itemCount).map { adapter.getItemId(it) })

        // Replacing the text starts a new search; the empty state is waited for because the answer
        // arrives later.
        search.binding.searchEt.setText("ingen træffere")
        waitFor { search.binding.emptyStateView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, search.binding.emptyStateView.visibility)
        val said = search.binding.emptyStateView.find { it is TextView && it.text.toString() == "Ingen resultater" }!!
        // isShown and a positive width prove the message is laid out, not merely present.
        assertTrue(said.isShown && said.width > 0)
        activity.finish()
    }
}
