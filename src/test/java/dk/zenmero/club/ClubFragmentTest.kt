/*
 * Tests of the club page for one team, opened through the search. openClub searches, taps the
 * team's row and waits until the page has two tabs and a laid-out pager. It returns the activity
 * with a lambda that finds the single ClubFragment again on each call, so each read sees the nav
 * host as it is then. tapTab taps a tab by its visible label, and saved reads the user's favourite
 * ids straight from the server. The tests compare the page's tabs, lists and follow state with the
 * server's own answers.
 */
package dk.zenmero.club

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import androidx.recyclerview.widget.RecyclerView
import app.club.ClubMatchesFragment2
import app.club.ClubMatchesAdapter
import app.filter.MatchFilter
import dk.zenmero.networking.ArticlelistItem
import dk.zenmero.MainActivity
import dk.zenmero.find
import dk.zenmero.registerNewUser
import dk.zenmero.search.searchFor
import dk.zenmero.tap
import dk.zenmero.waitFor
import dk.zenmero.R
import dk.zenmero.networking.ClubResponseDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stub.server.StubServer

/** The club page opened as a user does: Sydhavn BK picked in the search (job 28). */
private fun openClub(): Pair<MainActivity, () -> ClubFragment> {
    // searchFor gives the activity and the result row whose text is Sydhavn BK.
    val (activity, row) = searchFor("sydhavn", "Sydhavn BK")
    tap(row)
    // single throws if the nav host holds no ClubFragment or more than one when the lambda runs.
    val club = { activity.navHost()!!.childFragmentManager.fragments.filterIsInstance<ClubFragment>().single() }
    // The tabs come with the club's answer.
    waitFor { activity.navHost()!!.childFragmentManager.fragments.any { it is ClubFragment && it.binding.tabLayout.tabCount == 2 && it.binding.viewPager.width > 0 } }
    return activity to club
}

private fun tapTab(activity: MainActivity, name: String) {
    // Only a label whose parent is a TabLayout.TabView and whose width is positive counts, which
    // skips any other text that is equal to it.
    val tab = { activity.window.decorView.find { it is TextView && it.text.toString() == name && it.parent is TabLayout.TabView && it.width > 0 } }
    waitFor { tab() != null }
    // The tap goes to the TabView, the label's parent, which takes the tab's clicks.
    tap(tab()!!.parent as View)
}

/**
 * A lambda, so each call asks the server again. The !! operators throw if the server sends no data
 * or a null entry.
 */
private val saved = { RetrofitServiceProvider.userAndForumService.getFavorites().blockingGet().data!!.map { it!!.id } }

/** Job 26: a team picked in the search opens its club page, with the club's name in its header and the stub server's answer for it. */
@RunWith(RobolectricTestRunner::class)
class ClubFragmentTest {
    @Test
    fun clubPageOpensWithItsHeader() {
        val (activity, club) = openClub()

        assertEquals(R.id.clubFragment, activity.navHost()!!.navController.currentDestination!!.id)
        assertEquals("Sydhavn BK" to View.VISIBLE, club().binding.subtitleView.text.toString() to club().binding.root.visibility)
        // The club's response arrives later than the header, so its live data is waited on before
        // the cast.
        waitFor { club().viewModel.newsLiveData.value != null }
        assertEquals("Sydhavn BK", (club().viewModel.newsLiveData.value as ClubResponseDTO).name)
    }

    /** Job 26's tabs: the matches tab shows the club's filter chips and lists the first filter's (live) matches, the news tab the club's articles, as the stub server answers them. */
    @Test
    fun tabsListTheClubsMatchesAndArticles() {
        val (activity, club) = openClub()
        // Each lambda gives null until its fragment or list exists, so the wait can run the whole
        // chain again.
        val matches = { club().childFragmentManager.fragments.filterIsInstance<ClubMatchesFragment>().singleOrNull() }
        val livePage = { matches()?.childFragmentManager?.fragments?.filterIsInstance<ClubMatchesFragment2>()?.firstOrNull() }
        val liveRows = { livePage()?.view?.findViewById<RecyclerView>(R.id.club_matches_rcv)?.adapter as ClubMatchesAdapter? }
        waitFor { (liveRows()?.itemCount ?: 0) > 0 }

        val api = RetrofitServiceProvider.aggregatorAndStatsApi
        // has(results, live, fixtures) makes one getMatches call for team 102 with those flags and
        // is true when any match comes back.
        val has = { results: Int, live: Int, fixtures: Int -> !api.getMatches(fixtures = fixtures, livescore = live, results = results, teamIds = "102").blockingGet().matches.isNullOrEmpty() }
        // The expected chips are Live, Kommende and Seneste in that order, each kept only if the
        // server has matches of its kind. For example, with no results the list is Live and
        // Kommende.
        assertEquals(listOfNotNull("Live".takeIf { has(0, 1, 0) }, "Kommende".takeIf { has(0, 0, 1) }, "Seneste".takeIf { has(1, 0, 0) }),
            matches()!!.items.map { (it as MatchFilter).filterName })
        // The first filter's rows must be the server's live matches, id for id and in order.
        assertEquals(api.getMatches(livescore = 1, teamIds = "102").blockingGet().matches!!.map { it.id },
            (0 until liveRows()!!.itemCount).map { liveRows()!!.getItem(it)!!.id })

        tapTab(activity, "Nyheder")
        val news = { club().childFragmentManager.fragments.filterIsInstance<ClubNewsFragment>().single() }
        waitFor { (news().view?.findViewById<RecyclerView>(R.id.news_list)?.adapter?.itemCount ?: 0) > 0 }
        // The club's tag sourceId, as a string, selects the articles; the news list must show them
        // in the server's order.
        val tag = (club().viewModel.newsLiveData.value as ClubResponseDTO).tag!!.sourceId.toString()
        assertEquals(api.getArticles(null, 20, 1, tag).blockingGet().articlelist!!.map { it!!.content?.id },
            news().newsAdapter.currentList!!.map { (it as ArticlelistItem).content?.id })
        // After the tap on Nyheder the pager shows page 1, the second tab.
        assertEquals(1, club().binding.viewPager.currentItem)
    }

    /** Job 27: a logged-in user's tap on an unfollowed club's follow button saves the club at the server and shows the bell. */
    @Test
    fun followButtonSavesTheClub() {
        StubServer.ensureStarted()
        registerNewUser()
        val (_, club) = openClub()
        // A newly registered user follows nothing, so the follow button (titleView) shows.
        assertEquals(View.VISIBLE, club().binding.titleView.visibility)

        tap(club().binding.titleView)
        // Both the server's favourites and the view model's flag must change. listOf(102) means
        // this club is the only one saved.
        waitFor { saved() == listOf(102) && club().viewModel.isFollowed.get() }
        // Once the club is followed, the bell (badgeView) shows and the follow button is gone.
        assertEquals(View.VISIBLE to View.GONE, club().binding.badgeView.visibility to club().binding.titleView.visibility)
        assertEquals(listOf(102), saved())
    }

    /** Job 27: the bell of a followed club opens its settings sheet, whose "Fjern" takes the club out of the favourites at the server; the follow button shows again. */
    @Test
    fun bellUnfollowsTheClub() {
        StubServer.ensureStarted()
        registerNewUser()
        val (_, club) = openClub()
        // The club is followed first so the bell is there to tap.
        tap(club().binding.titleView)
        waitFor { club().viewModel.isFollowed.get() }

        tap(club().binding.badgeView)
        // The sheet is the latest showing dialog, and its Fjern text is looked up anew on each
        // wait until it shows.
        val remove = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.find { it is TextView && it.text.toString() == "Fjern" && it.isShown } }
        waitFor { remove() != null }
        tap(remove()!!)
        // Waits for the server's favourites to be empty and the follow button to show again.
        waitFor { saved().isEmpty() && club().binding.titleView.isShown }
        assertEquals(emptyList<Int>(), saved())
        assertEquals("Følg" to View.GONE, club().binding.titleView.text.toString() to club().binding.badgeView.visibility)
    }

    /** Job 28: back from a club opened from the search, on its news tab, shows the search with its results again. */
    @Test
    fun backFromAClubOpenedFromSearch() {
        val (activity, club) = openClub()
        tapTab(activity, "Nyheder")
        // Back is pressed only once the news tab's fragment is resumed, so the tab switch has
        // finished.
        waitFor { club().childFragmentManager.fragments.any { it is ClubNewsFragment && it.isResumed } }

        activity.onBackPressedDispatcher.onBackPressed()
        // The team's row is looked up again on the screen that shows after back.
        val row = { activity.window.decorView.find { it is TextView && it.text.toString() == "Sydhavn BK" && it.isShown } }
        waitFor { row() != null }
        // Back must land on the search destination with the team's result still listed.
        assertEquals(R.id.searchFragment, activity.navHost()!!.navController.currentDestination!!.id)
        assertTrue(row() != null)
    }
}
