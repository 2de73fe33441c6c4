package dk.zenmero.article

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.widget.TextView
import app.article.ArticlePagerItemFragment
import app.article.ArticleTopListItem
import app.article.ArticleTagsItem
import app.article.BaseArticleViewHolder
import app.article.AppConfig
import app.featured.FeaturedArticleViewHolder
import dk.zenmero.news.NewsFragment
import app.article.CommentItem
import app.article.FetchCommentsItem
import app.ui.binding.ShowOlderBinding
import dk.zenmero.networking.CommentRequestDTO
import app.ui.binding.CommentBinding
import dk.zenmero.R
import org.robolectric.shadows.ShadowAlertDialog
import app.article.CommentViewModel
import app.ui.binding.CommentItemBinding
import app.article.TextInputState
import app.ui.binding.CommentFieldBinding
import app.ui2.NavToArticleFragment
import app.ui2.UserSessionBridge
import app.consent.ConsentHandler
import app.consent4.UsercentricsInitializer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import dk.zenmero.MainActivity
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.registerNewUser
import dk.zenmero.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ArticleFragmentTest {
    private lateinit var activity: MainActivity
    private lateinit var pager: ArticleFragment

    /** Opens an article with the app's NavToArticleFragment and lets its body page load; the page's rows are built then. */
    private fun openArticle(id: Int): ArticlePagerItemFragment {
        StubServer.ensureStarted()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navHost()!!.navController.navigate(NavToArticleFragment(id, "frontpage", ""))
        return loadedPage()
    }

    /** The opened pager's page once its article and body page have loaded. */
    private fun loadedPage(): ArticlePagerItemFragment {
        shadowOf(Looper.getMainLooper()).idle()
        pager = activity.navHost()!!.childFragmentManager.fragments.filterIsInstance<ArticleFragment>().single()
        val page = pager.childFragmentManager.fragments.filterIsInstance<ArticlePagerItemFragment>().first { it.articleId == pager.args.id }
        waitFor { page.articleViewModel!!.webViewHolder != null }
        val body = page.articleViewModel!!.webViewHolder!!.webView
        assertTrue(shadowOf(body).getLastLoadedUrl(), shadowOf(body).getLastLoadedUrl().endsWith("/embed/article_content/${page.articleId}"))
        body.webViewClient.onPageFinished(body, shadowOf(body).getLastLoadedUrl())
        waitFor { page.articleAdapter!!.itemCount > 0 }
        page.binding!!.articleRecycler.apply { measure(0, 0); layout(0, 0, 1080, 20000) }
        return page
    }

    /** Job 5: a front-page article card opens the article, which loads from the server and shows its headline and its tags row (it has a tag the front page features), and pages on through the featured articles after it; job 11: the share button shares its link. */
    @Test
    fun frontPageCardOpensTheArticleWhichCanBeShared() {
        StubServer.ensureStarted()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.skip_button).performClick()
        waitFor { activity.navHost()!!.childFragmentManager.fragments.any { it is NewsFragment } }
        val news = activity.navHost()!!.childFragmentManager.fragments.filterIsInstance<NewsFragment>().single()
        waitFor { news.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // The cards after today's events are the featured articles.
        val first = RetrofitServiceProvider.aggregatorAndStatsApi.getFrontPage().blockingGet().featuredEvents!!.size
        val cards = news.binding.recyclerView
        cards.scrollToPosition(first)
        cards.layout(0, 0, 1080, 5000)
        val card = cards.findViewHolderForAdapterPosition(first) as FeaturedArticleViewHolder
        card.binding.root.performClick()
        val page = loadedPage()
        val expected = RetrofitServiceProvider.aggregatorAndStatsApi.getArticleById(page.articleId).blockingFirst()
        assertEquals(card.binding.title.text.toString(), expected.content!!.name)

        assertEquals(expected.content!!.name, (page.articleAdapter!!.items.first() as ArticleTopListItem).title)
        assertTrue(page.articleAdapter!!.items.any { it is ArticleTagsItem })
        val featured = RetrofitServiceProvider.aggregatorAndStatsApi.getFrontPage().blockingGet().featuredArticles!!.map { it.content!!.id }
        assertEquals(featured, pager.pagerAdapter!!.articleList.map { it.first }.take(featured.size))
        val list = page.binding!!.articleRecycler
        val shown = (list.getChildAt(0) as android.view.ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(shown.toString(), expected.content!!.name in shown)

        pager.binding!!.forward.performClick()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to expected.content!!.canonical, share.action to share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Job 8: a logged-in user's typed comment is posted to the article's thread and shows in the list. */
    @Test
    fun typedCommentIsPostedAndShown() {
        StubServer.ensureStarted()
        registerNewUser()
        val page = openArticle(501)
        val adapter = page.articleAdapter!!
        val input = adapter.items.indexOfFirst { it is TextInputState }
        page.binding!!.articleRecycler.scrollToPosition(input)
        page.binding!!.articleRecycler.layout(0, 0, 1080, 20000)
        val field = (page.binding!!.articleRecycler.findViewHolderForAdapterPosition(input) as app.article.BaseArticleViewHolder).binding as CommentFieldBinding

        field.titleText!!.setText("Flot mål i slutminuttet")
        field.badge!!.performClick()
        waitFor { adapter.items.any { it is CommentItem && it.comment == "Flot mål i slutminuttet" } }

        assertTrue(adapter.items.any { it is CommentItem && it.comment == "Flot mål i slutminuttet" })
        val thread = page.articleViewModel!!.threadId
        assertTrue(RetrofitServiceProvider.aggregatorAndStatsApi.getCommentsForArticle(200, 1, thread).blockingFirst()
            .replies!!.any { it.comment == "Flot mål i slutminuttet" })
    }

    /** Job 12: a related article's row opens that article in its own pager over the current one. */
    @Test
    fun relatedArticleOpensInItsOwnPager() {
        val page = openArticle(502)
        val list = page.binding!!.articleRecycler
        val row = page.articleAdapter!!.items.indexOfFirst { it is CommentViewModel }
        list.scrollToPosition(row)
        list.layout(0, 0, 1080, 20000)
        val related = page.articleAdapter!!.items[row] as CommentViewModel
        ((list.findViewHolderForAdapterPosition(row) as BaseArticleViewHolder).binding as CommentItemBinding).containerLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = activity.supportFragmentManager.findFragmentByTag("relatedArticle") as ArticleFragment
        val relatedPage = opened.childFragmentManager.fragments.filterIsInstance<ArticlePagerItemFragment>().single()
        assertEquals(related.id to "related", relatedPage.articleId to opened.args.source)
        waitFor { relatedPage.articleViewModel!!.webViewHolder != null }
        assertEquals(related.title, relatedPage.articleViewModel!!.articleResponse!!.content!!.name)
    }

    /** Jobs 9 and 10: a comment's options report it to the server (the success message shows) and hide it on this device. */
    @Test
    fun commentOptionsReportAndHideTheComment() {
        val page = openArticle(502)
        val list = page.binding!!.articleRecycler
        val row = page.articleAdapter!!.items.indexOfFirst { it is CommentItem }
        val comment = page.articleAdapter!!.items[row] as CommentItem
        fun chooseOption(which: Int) {
            list.scrollToPosition(row)
            list.layout(0, 0, 1080, 20000)
            ((list.findViewHolderForAdapterPosition(row) as BaseArticleViewHolder).binding as CommentBinding).badge!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which)
        }

        chooseOption(0)
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title != null }
        assertEquals(activity.getString(R.string.comment_reported_success_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())

        chooseOption(2)
        assertTrue(comment.isOwn && comment.commentId.toString() in AppConfig.primaryList)
    }

    /** Job 7: an article with more than five comments shows five, and the more-comments row shows the rest. */
    @Test
    fun moreCommentsRowShowsTheNextComments() {
        StubServer.ensureStarted()
        registerNewUser()
        val thread = RetrofitServiceProvider.aggregatorAndStatsApi.getArticleById(504).blockingFirst().content!!.threadId.toString()
        repeat(7) { RetrofitServiceProvider.userAndForumService.postComment(CommentRequestDTO("Kommentar $it", thread, null)).blockingFirst() }
        val page = openArticle(504)
        val adapter = page.articleAdapter!!
        fun comments() = adapter.items.filterIsInstance<CommentItem>().map { it.comment }
        assertEquals(5, comments().size)

        val list = page.binding!!.articleRecycler
        val more = adapter.items.indexOfFirst { it is FetchCommentsItem }
        list.scrollToPosition(more)
        list.layout(0, 0, 1080, 20000)
        ((list.findViewHolderForAdapterPosition(more) as BaseArticleViewHolder).binding as ShowOlderBinding).contentView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals((0 until 7).map { "Kommentar $it" }.toSet(), comments().toSet())
        assertEquals(7, comments().size)
    }

    /** Job 6, its consent gate: without the video consent an article's video is not built; the consent notice shows in its place. */
    @Test
    fun videoWithoutConsentShowsTheNotice() {
        val page = openArticle(502)
        assertEquals(View.VISIBLE to activity.getString(R.string.gdpr_notice_text_nent),
            page.binding!!.loadingContainer.visibility to page.binding!!.descriptionText.text.toString())
        assertEquals(null, shadowOf(page.binding!!.webView).getLastLoadedUrl())
    }

    /** Job 6: with the video consent given, the article's video embed opens with the consent bridge (the user's session). */
    @Test
    fun videoWithConsentOpensTheEmbedWithTheConsentBridge() {
        StubServer.ensureStarted()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { UsercentricsInitializer.instance?.settings != null }
        ConsentHandler.applyConsents(runBlocking { UsercentricsInitializer.instance!!.acceptAll() })
        val player = shadowOf(openArticle(502).binding!!.webView)
        waitFor { player.getLastLoadedUrl() != null }

        assertEquals("https://player.example/v.ihtml/player.html?id=77&content=502&isApp=1", player.getLastLoadedUrl())
        val session = JSONObject((player.getJavascriptInterface("ucMobileSdk") as UserSessionBridge).userSessionData)
        assertEquals(UsercentricsInitializer.instance!!.controllerId, session.getString("controllerId"))
        val consents = session.getJSONArray("consents").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        assertTrue(consents.single { it.getString("templateId") == "viafree" }.getBoolean("status"))
    }

    /** Job 4: a launch intent's article deep link opens the article over the news front page. */
    @Test
    fun launchDeepLinkOpensTheArticle() {
        StubServer.ensureStarted()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("deeplink", "https://app.example/artikeldetaljer/504")
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.skip_button).performClick()
        waitFor { activity.navHost()!!.childFragmentManager.fragments.any { it is ArticleFragment } }
        assertEquals(504, loadedPage().articleId)
    }
}
