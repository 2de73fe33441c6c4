package dk.zenmero.club

import android.os.Looper
import android.view.View
import app.auth.AuthStateManager
import app.ui2.ActionGlobalClubGraph
import androidx.recyclerview.widget.RecyclerView
import app.club.ClubMatchesFragment2
import app.club.ClubMatchesAdapter
import app.filter.MatchFilter
import dk.zenmero.networking.ArticlelistItem
import dk.zenmero.MainActivity
import dk.zenmero.waitFor
import dk.zenmero.R
import dk.zenmero.networking.ClubResponseDTO
import dk.zenmero.networking.RegisterUserDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking

/** Job 26: the club page opens through the app's global club action and shows the club in its header, with the stub server's answer for it. */
@RunWith(RobolectricTestRunner::class)
class ClubFragmentTest {
    @Test
    fun clubPageOpensWithItsHeader() {
        StubServer.ensureStarted()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = activity.navHost()!!.navController

        navController.navigate(ActionGlobalClubGraph("102", "Sydhavn BK", "search", null))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        assertEquals(R.id.clubFragment, navController.currentDestination!!.id)
        val club = activity.navHost()!!.childFragmentManager.fragments.filterIsInstance<ClubFragment>().single()
        assertEquals("Sydhavn BK" to View.VISIBLE, club.binding.subtitleView.text.toString() to club.binding.root.visibility)
        repeat(50) { if (club.viewModel.newsLiveData.value == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("Sydhavn BK", (club.viewModel.newsLiveData.value as ClubResponseDTO).name)
    }

    /** Job 26's tabs: the matches tab shows the club's filter chips and lists the first filter's (live) matches, the news tab the club's articles, as the stub server answers them. */
    @Test
    fun tabsListTheClubsMatchesAndArticles() {
        StubServer.ensureStarted()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navHost()!!.navController.navigate(ActionGlobalClubGraph("102", "Sydhavn BK", "search", null))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val club = { activity.navHost()!!.childFragmentManager.fragments.filterIsInstance<ClubFragment>().single() }
        // The tabs come with the club's answer.
        val matches = { club().childFragmentManager.fragments.filterIsInstance<ClubMatchesFragment>().singleOrNull() }
        val livePage = { matches()?.childFragmentManager?.fragments?.filterIsInstance<ClubMatchesFragment2>()?.firstOrNull() }
        val liveRows = { livePage()?.view?.findViewById<RecyclerView>(R.id.club_matches_rcv)?.adapter as ClubMatchesAdapter? }
        waitFor { (liveRows()?.itemCount ?: 0) > 0 }

        val api = RetrofitServiceProvider.aggregatorAndStatsApi
        val has = { results: Int, live: Int, fixtures: Int -> !api.getMatches(fixtures = fixtures, livescore = live, results = results, teamIds = "102").blockingGet().matches.isNullOrEmpty() }
        assertEquals(listOfNotNull("Live".takeIf { has(0, 1, 0) }, "Kommende".takeIf { has(0, 0, 1) }, "Seneste".takeIf { has(1, 0, 0) }),
            matches()!!.items.map { (it as MatchFilter).filterName })
        assertEquals(api.getMatches(livescore = 1, teamIds = "102").blockingGet().matches!!.map { it.id },
            (0 until liveRows()!!.itemCount).map { liveRows()!!.getItem(it)!!.id })

        club().binding.viewPager.currentItem = 1
        val news = { club().childFragmentManager.fragments.filterIsInstance<ClubNewsFragment>().single() }
        waitFor { (news().view?.findViewById<RecyclerView>(R.id.news_list)?.adapter?.itemCount ?: 0) > 0 }
        val tag = (club().viewModel.newsLiveData.value as ClubResponseDTO).tag!!.sourceId.toString()
        assertEquals(api.getArticles(null, 20, 1, tag).blockingGet().articlelist!!.map { it!!.content?.id },
            news().newsAdapter.currentList!!.map { (it as ArticlelistItem).content?.id })
    }

    /** Job 27: an unfollowed club's page shows its follow button; a tap saves the club at the server and shows the bell. */
    @Test
    fun followButtonSavesTheClub() {
        StubServer.ensureStarted()
        val name = "c" + UUID.randomUUID().toString().take(8)
        AuthStateManager.saveLogin(runBlocking { RetrofitServiceProvider.authenticationApi.registerUser(
            RegisterUserDTO("$name@example.dk", name, "hemmelig1", "hemmelig1")) })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navHost()!!.navController.navigate(ActionGlobalClubGraph("102", "Sydhavn BK", "search", null))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val club = activity.navHost()!!.childFragmentManager.fragments.filterIsInstance<ClubFragment>().single()
        assertEquals(View.VISIBLE, club.binding.titleView.visibility)

        club.binding.titleView.performClick()
        val saved = { RetrofitServiceProvider.userAndForumService.getFavorites().blockingGet().data!!.map { it!!.id } }
        waitFor { saved() == listOf(102) }
        assertEquals(View.VISIBLE to View.GONE, club.binding.badgeView.visibility to club.binding.titleView.visibility)
        assertEquals(listOf(102), saved())
    }
}
