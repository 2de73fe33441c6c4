package dk.zenmero.article

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.article.ArticlePagerItemFragment
import app.article.ArticleTopListItem
import app.ui2.NavToArticleFragment
import dk.zenmero.MainActivity
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** Job 5: an article opened through the app's navigation loads from the server and shows its headline and body; job 11: it can be shared. */
@RunWith(RobolectricTestRunner::class)
class ArticleFragmentTest {
    @Test
    fun openedArticleShowsItsHeadlineAndBody() {
        StubServer.ensureStarted()
        val expected = RetrofitServiceProvider.aggregatorAndStatsApi.getArticleById(502).blockingFirst()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.navHost()!!.navController.navigate(NavToArticleFragment(502, "frontpage", ""))
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.navHost()!!.childFragmentManager.fragments.filterIsInstance<ArticleFragment>().single()
        val page = pager.childFragmentManager.fragments.filterIsInstance<ArticlePagerItemFragment>().single()
        waitFor { page.articleViewModel!!.webViewHolder != null }

        // The body page loads in the article's web view; once it has, the rows are built.
        val body = page.articleViewModel!!.webViewHolder!!.webView
        assertTrue(shadowOf(body).getLastLoadedUrl(), shadowOf(body).getLastLoadedUrl().endsWith("/embed/article_content/502"))
        body.webViewClient.onPageFinished(body, shadowOf(body).getLastLoadedUrl())
        waitFor { page.articleAdapter!!.itemCount > 0 }
        val top = page.articleAdapter!!.items.first() as ArticleTopListItem
        assertEquals(expected.content!!.name, top.title)
        val list = page.binding!!.articleRecycler
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        val shown = (list.getChildAt(0) as android.view.ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(shown.toString(), expected.content!!.name in shown)

        // Job 11: the pager's share button shares the shown article's link.
        pager.binding!!.forward.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to expected.content!!.canonical, share.action to share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
