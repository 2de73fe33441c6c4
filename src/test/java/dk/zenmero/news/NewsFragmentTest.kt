package dk.zenmero.news

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.featured.FeaturedArticleViewHolder
import dk.zenmero.AppContext
import dk.zenmero.R
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** Job 3: the news screen loads the front page from the server and lists its cards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsFragmentTest {
    @Test
    fun frontPageListsTheServersEventsAndFeaturedArticles() {
        StubServer.ensureStarted()
        AppContext.context = ApplicationProvider.getApplicationContext()
        val expected = RetrofitServiceProvider.aggregatorAndStatsApi.getFrontPage().blockingGet()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = NewsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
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
    }
}
