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
import app.ui.binding.RecyclerBinding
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
import dk.zenmero.find
import dk.zenmero.scrollIntoView
import dk.zenmero.tap
import dk.zenmero.news.news
import dk.zenmero.news.openFromList
import dk.zenmero.news.shownPageList
import dk.zenmero.news.startAtNews
import cache.ArticleCache
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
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

    /** From the app's start, taps the article's row on the news front page's latest news and lets its body page load; the page's rows are built then. */
    private fun openArticle(id: Int): ArticlePagerItemFragment {
        activity = startAtNews()
        activity.news().run { openFromList(shownPageList(), id) }
        return loadedPage()
    }

    /** Scrolls the page's rows to the one at [position] (a finger's scroll) and returns its binding once it shows in full. */
    private inline fun <reified T> ArticlePagerItemFragment.row(position: Int): T {
        val list = binding!!.articleRecycler
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position)?.itemView?.let { it.top >= 0 && it.bottom <= list.height } == true }
        return (list.findViewHolderForAdapterPosition(position) as BaseArticleViewHolder).binding as T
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
        return page
    }

    /** Job 5: a front-page article card opens the article, which loads from the server and shows its headline and its tags row (it has a tag the front page features), and pages on through the featured articles after it; job 11: the share button shares its link. */
    @Test
    fun frontPageCardOpensTheArticleWhichCanBeShared() {
        val card = openFeaturedCard()
        val page = loadedPage()
        val expected = RetrofitServiceProvider.aggregatorAndStatsApi.getArticleById(page.articleId).blockingFirst()
        assertEquals(card.binding.title.text.toString(), expected.content!!.name)

        assertEquals(expected.content!!.name, (page.articleAdapter!!.items.first() as ArticleTopListItem).title)
        assertTrue(page.articleAdapter!!.items.any { it is ArticleTagsItem })
        val featured = RetrofitServiceProvider.aggregatorAndStatsApi.getFrontPage().blockingGet().featuredArticles!!.map { it.content!!.id }
        assertEquals(featured, pager.pagerAdapter!!.articleList.map { it.first }.take(featured.size))
        val list = page.binding!!.articleRecycler
        val shown = (list.getChildAt(0) as android.view.ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .filterIsInstance<TextView>().filter { it.isShown && it.width > 0 }.map { it.text.toString() }
        assertTrue(shown.toString(), expected.content!!.name in shown)

        tap(pager.binding!!.forward)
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
        val field = page.row<CommentFieldBinding>(adapter.items.indexOfFirst { it is TextInputState })

        tap(field.titleText!!)
        field.titleText!!.setText("Flot mål i slutminuttet")
        tap(field.badge!!)
        waitFor { adapter.items.any { it is CommentItem && it.comment == "Flot mål i slutminuttet" } }

        val row = adapter.items.indexOfFirst { it is CommentItem && it.comment == "Flot mål i slutminuttet" }
        // Job 7: just posted, its age is seconds, not negative.
        assertTrue(Regex("\\d+ sek").matches((page.row<CommentBinding>(row).footerView as TextView).text))
        val thread = page.articleViewModel!!.threadId
        assertTrue(RetrofitServiceProvider.aggregatorAndStatsApi.getCommentsForArticle(200, 1, thread).blockingFirst()
            .replies!!.any { it.comment == "Flot mål i slutminuttet" })
    }

    /** Job 5: a team tag of an article shows as a chip, whose tap opens the team's club page. */
    @Test
    fun tagChipOpensItsClub() {
        val page = openArticle(501)
        val chips = page.row<RecyclerBinding>(page.articleAdapter!!.items.indexOfFirst { it is ArticleTagsItem }).recyclerView
        val label = { chips.find { it is TextView && it.text.toString() == "Nordby FC" } }
        waitFor { label() != null }
        val chip = (label()!!.parent as View).findViewById<View>(R.id.btn_item)
        scrollIntoView(chip)
        tap(chip)
        val nav = activity.navHost()!!.navController
        assertEquals(R.id.clubFragment to "101", nav.currentDestination!!.id to nav.currentBackStackEntry!!.arguments!!.getString("clubId"))
    }

    /** Job 12: a related article's row opens that article in its own pager over the current one. */
    @Test
    fun relatedArticleOpensInItsOwnPager() {
        val page = openArticle(502)
        val row = page.articleAdapter!!.items.indexOfFirst { it is CommentViewModel }
        val related = page.articleAdapter!!.items[row] as CommentViewModel
        tap(page.row<CommentItemBinding>(row).containerLayout)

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
        val row = page.articleAdapter!!.items.indexOfFirst { it is CommentItem }
        val comment = page.articleAdapter!!.items[row] as CommentItem
        fun chooseOption(which: Int) {
            tap(page.row<CommentBinding>(row).badge!!)
            val options = ShadowAlertDialog.getLatestAlertDialog().listView
            waitFor { options.getChildAt(which) != null }
            tap(options.getChildAt(which))
            // A list takes a tap as a click once its pressed state has shown.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getPressedStateDuration().toLong()))
        }

        chooseOption(0)
        val reported = activity.getString(R.string.comment_reported_success_title)
        fun shownTitle() = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { shadowOf(it).title?.toString() }
        waitFor { shownTitle() == reported }
        assertEquals(reported, shownTitle())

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

        tap(page.row<ShowOlderBinding>(adapter.items.indexOfFirst { it is FetchCommentsItem }).contentView)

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

    /** From the app's start, taps the front page's first featured article card (the cards after today's events). */
    private fun openFeaturedCard(): FeaturedArticleViewHolder {
        activity = startAtNews()
        val cards = activity.news().binding.recyclerView
        val first = RetrofitServiceProvider.aggregatorAndStatsApi.getFrontPage().blockingGet().featuredEvents!!.size
        cards.scrollToPosition(first)
        waitFor { cards.findViewHolderForAdapterPosition(first)?.itemView?.let { it.left >= 0 && it.right <= cards.width } == true }
        val card = cards.findViewHolderForAdapterPosition(first) as FeaturedArticleViewHolder
        tap(card.itemView)
        return card
    }

    /** A finger's swipe from right to left across [view]'s middle, dispatched to its window. */
    private fun swipeLeft(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        (0..10).forEach { step ->
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(down, down + step * 10L, action, at[0] + view.width * (0.9f - step * 0.08f), y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Job 5: swiped past the last article of the list it was opened from, the pager loads the list's next articles and shows them. */
    @Test
    fun swipingPastTheLastArticleLoadsTheNextOnes() {
        StubServer.ensureStarted()
        ArticleCache.openedFrom(null, null) // no news list opened yet, as on a fresh start
        openFeaturedCard()
        loadedPage()
        val pages = pager.binding!!.viewPager
        val cached = pager.pagerAdapter!!.articleList.map { it.first }
        repeat(cached.size - 1) { swipeLeft(pages) }
        assertEquals(cached.size - 1, pages.currentItem)

        swipeLeft(pages)
        waitFor { pager.pagerAdapter!!.count > cached.size }
        val newest = RetrofitServiceProvider.aggregatorAndStatsApi.getArticles(null, 5, 1, null).blockingGet().articlelist!!.map { it.content!!.id }
        assertEquals(newest - cached.toSet(), pager.pagerAdapter!!.articleList.drop(cached.size).map { it.first })
        swipeLeft(pages)
        assertEquals(cached.size to newest.first { it !in cached }, pages.currentItem to pager.pagerAdapter!!.articleList[pages.currentItem].first)
    }

    /** Job 5: opened from the news list's third row and swiped past the list's last article, the pager adds none of the list's own articles as next pages. */
    @Test
    fun pageAfterTheLastIsNotOneOfTheLists() {
        openArticle(501)
        val pages = pager.binding!!.viewPager
        val shown = pager.pagerAdapter!!.articleList.size
        repeat(shown) { swipeLeft(pages) }
        waitFor { pager.loadCount > 0 }
        val list = ArticleCache.articles.map { it!!.content!!.id }
        assertEquals(1 to emptyList<Int?>(), pager.loadCount to pager.pagerAdapter!!.articleList.drop(shown).map { it.first }.filter { it in list })
    }

    /** An open article's page that Android re-creates (as when the screen turns) shows the same article. */
    @Test
    fun recreatedPageKeepsItsArticle() {
        StubServer.ensureStarted()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        tap(activity.findViewById(R.id.skip_button))
        waitFor { activity.navHost()!!.childFragmentManager.fragments.any { it is NewsFragment } }
        activity.news().run { openFromList(shownPageList(), 502) }
        assertEquals(502, loadedPage().articleId)

        activity = controller.recreate().get()
        assertEquals(502, loadedPage().articleId)
    }

    /** Job 4: a launch intent's article deep link opens the article over the news front page. */
    @Test
    fun launchDeepLinkOpensTheArticle() {
        StubServer.ensureStarted()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("deeplink", "https://app.example/artikeldetaljer/504")
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        tap(activity.findViewById(R.id.skip_button))
        waitFor { activity.navHost()!!.childFragmentManager.fragments.any { it is ArticleFragment } }
        assertEquals(504, loadedPage().articleId)
    }
}
