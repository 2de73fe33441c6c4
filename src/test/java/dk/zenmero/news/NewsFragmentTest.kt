package dk.zenmero.news

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.core.view.children
import androidx.paging.PagedListAdapter
import app.featured.FeaturedArticleViewHolder
import app.featured.NewsViewHolder
import app.ui.binding.ArticleCardBinding
import dk.zenmero.AppContext
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.networking.ArticlelistItem
import dk.zenmero.startApp
import dk.zenmero.tap
import dk.zenmero.waitFor
import app.auth.AuthStateManager
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.consent4.UsercentricsInitializer
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** Job 3: the news screen loads the front page from the server and lists its cards. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NewsFragmentTest {
    @Test
    fun frontPageListsTheServersEventsAndFeaturedArticles() {
        StubServer.ensureStarted()
        AppContext.context = ApplicationProvider.getApplicationContext()
        val expected = RetrofitServiceProvider.aggregatorAndStatsApi.getFrontPage().blockingGet()

        // From the app's start (the news pages' ads look for the screen in the nav host).
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.skip_button))
        val fragment = activity.navHost()!!.childFragmentManager.fragments.first() as NewsFragment
        val list = fragment.binding.recyclerView
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Today's events come first, then the featured articles.
        val events = expected.featuredEvents!!
        assertEquals(events.size + expected.featuredArticles!!.size, list.adapter!!.itemCount)
        list.scrollToPosition(events.size)
        shadowOf(Looper.getMainLooper()).idle()
        val card = list.findViewHolderForAdapterPosition(events.size) as FeaturedArticleViewHolder
        assertEquals(expected.featuredArticles!![0].content!!.name, card.binding.title.text.toString())
        // A plus article's card shows the plus icon.
        val plus = events.size + expected.featuredArticles!!.indexOfFirst { it.article?.featureId == 26 }
        list.scrollToPosition(plus)
        shadowOf(Looper.getMainLooper()).idle()
        val plusCard = list.findViewHolderForAdapterPosition(plus) as FeaturedArticleViewHolder
        assertEquals(View.VISIBLE, (plusCard.binding as ArticleCardBinding).icon.visibility)
    }

    /** Logged out, the front page shows the login nagging card and, 2.5 s after it resumed, opens the create-user sheet (job 38). */
    @Test
    fun loggedOutFrontPageNagsToLogInAndCreateAUser() {
        StubServer.ensureStarted()
        AuthStateManager.signOut() // an earlier test's user may still be logged in
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Consent decided (as on an earlier start): the sheet does not open over the consent banner.
        waitFor { UsercentricsInitializer.instance?.settings != null }
        runBlocking { UsercentricsInitializer.instance!!.acceptAll() }
        tap(activity.findViewById(R.id.skip_button))
        val host = activity.navHost()!!
        waitFor { host.navController.currentDestination?.id == R.id.createUserNaggingDialog }
        assertEquals(R.id.createUserNaggingDialog, host.navController.currentDestination?.id)
        val news = host.childFragmentManager.fragments.filterIsInstance<NewsFragment>().single()
        assertEquals(View.VISIBLE, news.binding.cardView.visibility)
    }

    /** Logged out, the login card's "Opret bruger" button opens the login-or-create sheet (job 35). */
    @Test
    fun loginCardsCreateUserButtonOpensTheIntroSheet() {
        val activity = startApp()
        tap(activity.news().binding.button)
        assertEquals(R.id.introDialog, activity.navHost()!!.navController.currentDestination?.id)
    }

    /** The news page's rows show their articles' time (today the hour, older the date and hour). */
    @Test
    fun newsRowsShowTheirArticlesTime() {
        val list = startAtNews().news().shownPageList()
        waitFor { list.children.any { (list.getChildViewHolder(it) as NewsViewHolder).binding.titleText.isShown } }
        val row = list.children.map { list.getChildViewHolder(it) as NewsViewHolder }.first { it.binding.titleText.isShown }
        val article = (list.adapter as PagedListAdapter<*, *>).currentList!![row.bindingAdapterPosition] as ArticlelistItem
        val time = row.binding.titleText.text.toString()
        assertTrue(time, time.isNotBlank() && time.endsWith(article.content!!.publishedAt!!.substring(11, 16)))
    }

    /** Today's match cards open their match: the first card's tap shows the match details of its /kampdetaljer/{id} link. */
    @Test
    fun todaysMatchCardOpensTheMatch() {
        StubServer.ensureStarted()
        val event = RetrofitServiceProvider.aggregatorAndStatsApi.getFrontPage().blockingGet().featuredEvents!!.first()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.skip_button))
        val host = activity.navHost()!!
        val cards = host.childFragmentManager.fragments.filterIsInstance<NewsFragment>().single().binding.recyclerView
        waitFor { cards.findViewHolderForAdapterPosition(0) != null }
        tap(cards.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(R.id.matchDetailsFragment to event.url!!.substringAfterLast('/').toInt(),
            host.navController.currentDestination?.id to host.navController.currentBackStackEntry?.arguments?.getInt("id"))
    }
}
