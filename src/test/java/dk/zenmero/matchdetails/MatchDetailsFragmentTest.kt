/*
 * Checks the match details screen against the StubServer. Each test first reads the server's JSON
 * over plain URL requests to learn which match and names to expect, then drives the app to that
 * match and compares. Rows and texts are found by walking the whole view tree with views() and
 * texts(), and waits are run three times where screens load in stages. The first test signs out at
 * its end, and the second clears favourites to null to get the full list.
 */
package dk.zenmero.matchdetails

import android.content.DialogInterface
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.matchdetails.formation.MatchFormationFragment
import app.ui2.SessionViewModel
import dk.zenmero.networking.MatchDetailsResponseDTO
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.matches.MatchesFragment
import dk.zenmero.openTab
import dk.zenmero.registerNewUser
import dk.zenmero.scrollIntoView
import dk.zenmero.tap
import dk.zenmero.waitFor
import app.auth.AuthStateManager
import app.sellanix.FavoritesRepository
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

/** Jobs 19 to 21: a match tapped in the matches tab opens its details from the server; a logged-in user votes on it and turns its pushes on. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailsFragmentTest {
    @Test
    fun tappedMatchOpensDetailsTakesAVoteAndPushes() {
        // ensureStarted gives the server's base address, which the URL requests below build on.
        val server = StubServer.ensureStarted()
        registerNewUser()
        // A new user follows nothing (earlier tests' favourites would narrow the list to them).
        FavoritesRepository.getFavoritesLiveData().value = emptyList()
        // Today's match that has not kicked off yet.
        val match = JsonParser.parseString(URL("$server/aggregator/v1/apps/page/matches?date=" +
                java.text.SimpleDateFormat("yyyy-MM-dd", app.media.LocaleHolder.locale).format(java.util.Date())).readText())
            .asJsonObject.getAsJsonArray("matches").map { it.asJsonObject["match"].asJsonObject }
            .first { it["status_type"].asString == "notstarted" }
        // The row is found later by these names, with the home text directly followed by the away
        // text, as matchRow requires.
        val home = match["home_team"].asJsonObject["name"].asString
        val away = match["away_team"].asJsonObject["name"].asString

        val activity = openTab(R.id.matchesFragment)
        val row = { matchRow(activity, home, away) }
        // The wait runs three times in a row, giving the list three waitFor allowances to show the
        // row.
        repeat(3) { waitFor { row() != null } }
        scrollIntoView(row()!!)
        tap(row()!!)

        // The details screen shows the server's match in its header, and its info page the vote buttons.
        repeat(3) { waitFor { views(activity.window.decorView).any { it.id == R.id.vote_options_ll && it.isShown } } }
        val details = activity.navHost()!!.childFragmentManager.fragments.first() as MatchDetailsFragment
        // Compares the view model's loaded match id with the server's, which shows the screen
        // loaded the tapped match.
        assertEquals(match["id"].asInt, details.viewModel.events.value!!.match!!.id)
        assertTrue(texts(activity.window.decorView).containsAll(listOf(home, away)))

        // Voting for the home team is sent to the server, and the shares replace the buttons.
        scrollIntoView(activity.findViewById(R.id.vote_one_fl))
        tap(activity.findViewById(R.id.vote_one_fl))
        repeat(3) { waitFor { activity.findViewById<View>(R.id.vote_result_ll).isShown } }
        // Asks the server directly, as the user registered above, which vote it stored. After
        // tapping vote_one_fl, userVoted is expected to be "1".
        val votes = RetrofitServiceProvider.userAndForumService.getMatchVote(match["id"].asString).blockingGet()
        assertEquals("1", votes.userVoted)
        assertTrue(texts(activity.window.decorView).contains("100%"))

        // The header's notifications button turns the match's live and result pushes on at the server.
        tap(details.binding.emptyFrame)
        waitFor { details.dialogHost?.isShowing == true }
        tap(details.dialogHost!!.getButton(DialogInterface.BUTTON_POSITIVE))
        // Waits until the dialog is hidden before reading the push preferences back from the
        // server.
        repeat(3) { waitFor { details.dialogHost?.isShowing == false } }
        val push = RetrofitServiceProvider.userAndForumService.getMatchDetailsPushPreferences(match["id"].asString).blockingGet()
        assertTrue(push.pushPreferences?.live == true && push.pushPreferences?.results == true)
        // Signs out so later tests in the same process start logged out.
        AuthStateManager.signOut()
    }

    /** A match's details opened after another match's show its own data on both tabs, not the one shown before. */
    @Test
    fun eachMatchPageShowsItsOwnMatch() {
        val server = StubServer.ensureStarted()
        // Set to null so that favourites left by earlier tests do not narrow the list.
        FavoritesRepository.getFavoritesLiveData().value = null
        val details = { id: Int -> JsonParser.parseString(URL("$server/aggregator/v1/apps/page/match?id=$id").readText()).asJsonObject["match"].asJsonObject }
        val teams = { m: com.google.gson.JsonObject -> listOf("home_team", "away_team").map { m[it].asJsonObject["name"].asString } }
        // Players named in either the incidents' person1_name or the line-ups' player_name, kept
        // as a set for the differences below.
        val players = { m: com.google.gson.JsonObject -> (m.getAsJsonArray("incidents").map { it.asJsonObject["person1_name"].asString } +
            m.getAsJsonArray("lineups").map { it.asJsonObject["player_name"].asString }).toSet() }
        // Two live matches of other teams: the first's incident and line-up players must not show on the second's page.
        val (first, second) = details(1004) to details(1005)
        // Names that belong only to the first match. If any of them shows on the second match's
        // page, that page kept old data. The assertion ensures the data has such names, since
        // otherwise the final check would prove nothing.
        val firstOnly = players(first) - players(second)
        assertTrue(firstOnly.isNotEmpty() && players(second).isNotEmpty())

        val activity = openTab(R.id.matchesFragment)
        val page = { activity.navHost()!!.childFragmentManager.fragments.first() as? MatchDetailsFragment }
        val shown = { texts(activity.window.decorView) }
        // leaving marks the first match, whose page is closed again. The loop breaks on the second
        // match so its page stays open for the checks after the loop.
        for ((match, leaving) in listOf(first to true, second to false)) {
            val (home, away) = teams(match)
            // Swiped down the list until the row shows.
            repeat(10) {
                waitFor { matchRow(activity, home, away) != null }
                // Each of the ten rounds waits for the row and, if it is still missing, scrolls
                // the recycler 200 pixels down. That allows at most 2,000 pixels in all.
                if (matchRow(activity, home, away) == null) (activity.navHost()!!.childFragmentManager.fragments.first() as MatchesFragment).binding.recycler!!.scrollBy(0, 200)
            }
            scrollIntoView(matchRow(activity, home, away)!!)
            tap(matchRow(activity, home, away)!!)
            // Waits until the page's view model holds this match and at least one of its players
            // is shown.
            repeat(3) { waitFor { page()?.viewModel?.events?.value?.match?.id == match["id"].asInt && shown().any { it in players(match) } } }
            if (!leaving) break
            // The live page refreshes itself every 15 s while it is watched; then back with the header's close button.
            val session = ViewModelProvider(activity)[SessionViewModel::class.java]
            // Advances the main looper's clock by 16 seconds, past the refresh period, so the
            // refresh runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
            // The refresh is detected as SessionViewModel's liveData holding this match's
            // response.
            repeat(3) { waitFor { (session.liveData.value as MatchDetailsResponseDTO?)?.match?.id == match["id"].asInt } }
            tap(page()!!.binding.searchFrame)
        }
        // The shown texts form the failure message, so a failing run lists what was on screen.
        assertTrue(shown().toString(), shown().none { it in firstOnly })
        // An incident row shows its player on his team's side of the time line and the minute on the other side.
        val tab = { type: Class<*> -> page()!!.childFragmentManager.fragments.first { type.isInstance(it) }.view!! }
        // Half the window's width is the line between the left and right sides.
        val mid = activity.window.decorView.width / 2
        for (incident in second.getAsJsonArray("incidents").map { it.asJsonObject }) {
            // The minute is looked for as the elapsed element's JSON text followed by an
            // apostrophe. onScreen requires both the name and the minute to be fully visible.
            val (name, minute) = listOf(incident["person1_name"].asString, "${incident["elapsed"]}'").map { onScreen(tab(MatchDetailsInfoFragment::class.java), it) }
            val home = incident["side"].asString == "home"
            // Home incidents need the name left of mid and the minute right of it; away incidents
            // need the reverse. The vertical gap between the two centres must be under the name's
            // height, so they share a row. Example: with mid 540, a home name at x 200 and a
            // minute at x 800 pass.
            assertTrue((centre(name).x < mid) == home && (centre(minute).x < mid) != home && Math.abs(centre(name).y - centre(minute).y) < name.height)
        }
        // The line-ups tab: each player on the pitch.
        tap((page()!!.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1))
        repeat(3) { waitFor { shown().any { it in players(second) } } }
        assertTrue(shown().toString(), shown().any { it in players(second) } && shown().none { it in firstOnly })
        // onScreen asserts that each line-up player is fully visible on the formation tab.
        second.getAsJsonArray("lineups").forEach { onScreen(tab(MatchFormationFragment::class.java), it.asJsonObject["player_name"].asString) }
    }

    /** The matches list's row (its clickable view) showing [home] above [away]. */
    private fun matchRow(activity: MainActivity, home: String, away: String) = views(activity.window.decorView).firstOrNull { row ->
        row.hasOnClickListeners() && texts(row).let { t -> t.indices.any { t[it] == home && t.getOrNull(it + 1) == away } }
    }

    /** The text view under [root] showing [text], scrolled into sight: on screen in full, with a size. */
    private fun onScreen(root: View, text: String): TextView {
        // first() throws, failing the test, if no shown text view contains the text.
        val view = views(root).filterIsInstance<TextView>().first { it.isShown && text in it.text }
        scrollIntoView(view)
        val seen = Rect()
        // The visible rectangle must equal the view's own size, so a view clipped by a parent or
        // the screen edge fails. The rectangle is included in the message.
        assertTrue("$text: $seen", view.getGlobalVisibleRect(seen) && view.width > 0 && view.height > 0 && seen.width() == view.width && seen.height() == view.height)
        return view
    }

    /**
     * The centre in window coordinates is the view's location plus half its width and height.
     * Example: a view at (100, 40) sized 200 by 30 gives (200, 55).
     */
    private fun centre(view: View) = IntArray(2).also(view::getLocationInWindow).let { Point(it[0] + view.width / 2, it[1] + view.height / 2) }

    /**
     * Pre-order list of the view and all its descendants, with parents before children.
     */
    private fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Only text views passing isShown, so text in hidden rows and tabs is left out.
     */
    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
}
