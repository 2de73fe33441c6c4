package dk.zenmero.matchdetails

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.registerNewUser
import dk.zenmero.waitFor
import app.auth.AuthStateManager
import app.sellanix.FavoritesRepository
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

/** Jobs 19 to 21: a match tapped in the matches tab opens its details from the server; a logged-in user votes on it and turns its pushes on. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailsFragmentTest {
    @Test
    fun tappedMatchOpensDetailsTakesAVoteAndPushes() {
        val server = StubServer.ensureStarted()
        registerNewUser()
        // A new user follows nothing (earlier tests' favourites would narrow the list to them).
        FavoritesRepository.getFavoritesLiveData().value = emptyList()
        // Today's match that has not kicked off yet.
        val match = JsonParser.parseString(URL("$server/aggregator/v1/apps/page/matches?date=" +
                java.text.SimpleDateFormat("yyyy-MM-dd", app.media.LocaleHolder.locale).format(java.util.Date())).readText())
            .asJsonObject.getAsJsonArray("matches").map { it.asJsonObject["match"].asJsonObject }
            .first { it["status_type"].asString == "notstarted" }
        val home = match["home_team"].asJsonObject["name"].asString
        val away = match["away_team"].asJsonObject["name"].asString

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.skip_button) != null }
        activity.findViewById<View>(R.id.skip_button).performClick()
        waitFor { activity.findViewById<View>(R.id.matchesFragment) != null }
        activity.findViewById<View>(R.id.matchesFragment).performClick()
        val row = { views(activity.window.decorView).firstOrNull { row ->
            row.hasOnClickListeners() && texts(row).let { t -> t.indices.any { t[it] == home && t.getOrNull(it + 1) == away } }
        } }
        repeat(3) { waitFor { row() != null } }
        row()!!.performClick()

        // The details screen shows the server's match in its header, and its info page the vote buttons.
        repeat(3) { waitFor { views(activity.window.decorView).any { it.id == R.id.vote_options_ll && it.isShown } } }
        val details = activity.navHost()!!.childFragmentManager.fragments.first() as MatchDetailsFragment
        assertEquals(match["id"].asInt, details.viewModel.events.value!!.match!!.id)
        assertTrue(texts(activity.window.decorView).containsAll(listOf(home, away)))

        // Voting for the home team is sent to the server, and the shares replace the buttons.
        activity.findViewById<View>(R.id.vote_one_fl).performClick()
        repeat(3) { waitFor { activity.findViewById<View>(R.id.vote_result_ll).isShown } }
        val votes = RetrofitServiceProvider.userAndForumService.getMatchVote(match["id"].asString).blockingGet()
        assertEquals("1", votes.userVoted)
        assertTrue(texts(activity.window.decorView).contains("100%"))

        // The header's notifications button turns the match's live and result pushes on at the server.
        details.binding.emptyFrame.performClick()
        waitFor { details.dialogHost?.isShowing == true }
        details.dialogHost!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(3) { waitFor { details.dialogHost?.isShowing == false } }
        val push = RetrofitServiceProvider.userAndForumService.getMatchDetailsPushPreferences(match["id"].asString).blockingGet()
        assertTrue(push.pushPreferences?.live == true && push.pushPreferences?.results == true)
        AuthStateManager.signOut()
    }

    private fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
}
