package dk.zenmero.articlesearch

import android.view.View
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer

/** Job 14: a typed keyword lists the teams the server finds for it, then its matching articles; one that finds nothing shows the empty state. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ArticleSearchFragmentTest {
    @Test
    fun keywordListsTeamsAndArticles() {
        StubServer.ensureStarted()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.navHost()!!
        host.navController.navigate(R.id.nav_to_articleSearchFragment)
        waitFor { host.childFragmentManager.fragments.firstOrNull() is ArticleSearchFragment }
        val search = host.childFragmentManager.fragments.first() as ArticleSearchFragment

        search.binding.searchEt.setText("vestkyst")
        val list = search.binding.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        val adapter = list.adapter!!
        assertEquals(listOf(-1L, 104L, -2L, 502L, 504L), (0 until adapter.itemCount).map { adapter.getItemId(it) })

        search.binding.searchEt.setText("ingen træffere")
        waitFor { search.binding.emptyStateView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, search.binding.emptyStateView.visibility)
        activity.finish()
    }
}
