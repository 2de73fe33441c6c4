/*
 * Runs the main activity under Robolectric against the stub server and reads the article names
 * held by each tag page inside the news fragment. After onboarding is skipped, the latest-news
 * page must list the newest articles. A tapped tag chip then opens its own page, which must hold
 * that tag's articles and leave out one found only on the latest page. The page lookup is a lambda
 * that walks the fragment tree again on every call, so each waitFor round sees the lists as loaded
 * so far. The activity is torn down before the test returns.
 */
package app.pager

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.featured.NewsPagerFragment
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.networking.ArticlelistItem
import dk.zenmero.news.NewsFragment
import dk.zenmero.waitFor
import dk.zenmero.tap
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer
import tags.FeaturedTagItem

/**
 * Job 3, the front page's tag pages: under the featured carousel the latest news page lists the
 * stub server's newest articles; the Superligaen chip opens that tag's page, which lists only the
 * articles tagged Superligaen (getArticles with tag_ids).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class MediaFragmentTest {
    @Test
    fun tagChipShowsTheTagsArticles() {
        StubServer.ensureStarted()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        tap(activity.findViewById(R.id.skip_button))
        // A lambda rather than a value, so the fragment is fetched anew on each call; the `!!` and
        // `first()` throw until the nav host holds a NewsFragment.
        val news = { activity.navHost()!!.childFragmentManager.fragments.first() as NewsFragment }
        // The article names a page's list holds (its adapter's paged list).
        val page = { label: String ->
            news().childFragmentManager.fragments.filterIsInstance<NewsPagerFragment>()
                .firstOrNull { (it.pageItem() as FeaturedTagItem).label == label }
                ?.view?.findViewById<RecyclerView>(R.id.news_list)?.adapter?.let { it as PagedListAdapter<*, *> }
                ?.currentList.orEmpty().map { (it as ArticlelistItem).content?.name }
        }
        // waitFor returns without failing when its rounds run out, so the assertions below carry
        // any failure, with the page's names as the message.
        waitFor { "Vestkyst United henter ny angriber" in page("Seneste nyt") }
        assertTrue(page("Seneste nyt").toString(), "Analyse: Derfor vinder Nordby FC pokalen" in page("Seneste nyt"))

        // The chip is found by its text among every TextView under the news container, collected
        // depth-first; first throws when none has that text.
        val chip = textViews(activity.findViewById(R.id.news_fragment_container)).first { it.text == "Superligaen" }
        tap(chip)
        waitFor { "Østerå IF vandt klart i Nordby" in page("Superligaen") }
        assertTrue(page("Superligaen").toString(), "Sydhavn BK fører i pausen" in page("Superligaen"))
        // The analysis article shows on the latest page but must be absent here, so the tag page
        // holds a filtered list and not a copy of the latest one.
        assertFalse(page("Superligaen").toString(), "Analyse: Derfor vinder Nordby FC pokalen" in page("Superligaen"))
        // The pages' lists stop observing their loads before the next test's looper runs.
        controller.pause().stop().destroy()
        // A condition that never holds makes waitFor run all 400 rounds (about 20 s), so the
        // destroyed pages' pending work drains on the looper before the test ends.
        waitFor { false }
    }

    /**
     * Collects TextViews depth-first in child order; a view that is neither a ViewGroup nor a
     * TextView adds nothing, and an empty group gives an empty list.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        is TextView -> listOf(view)
        else -> emptyList()
    }
}
