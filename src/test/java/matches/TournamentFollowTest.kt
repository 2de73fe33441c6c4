/*
 * Logs in a fresh user, opens the matches tab, taps the first tournament header that is not yet
 * followed, and checks through the server's favourites call that the tournament's id now appears.
 * Headers are found by walking every view in the window and keeping those bound to a
 * ProgressItemBinding. The id is read before the tap and compared with the server's list in a
 * poll.
 */
package matches

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.ProgressItemBinding
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.openTab
import dk.zenmero.registerNewUser
import dk.zenmero.tap
import dk.zenmero.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

/** Job 17: a tap on a tournament's header in the matches list follows the tournament at the server. */
@RunWith(RobolectricTestRunner::class)
class TournamentFollowTest {
    private fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * A header qualifies only if it has a tournament id, is not already a favourite and has a
     * shown title, so the tap adds a follow.
     */
    private fun headers(activity: MainActivity) = views(activity.window.decorView).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ProgressItemBinding }
        .filter { it.item?.tournament?.id != null && it.item?.isFavorite == false && it.titleView.isShown }

    /**
     * runBlocking blocks the test thread until the suspend call returns. Null data counts as no
     * favourites, and only entries whose item is "tournament" are kept.
     */
    private fun followed() = runBlocking { RetrofitServiceProvider.userAndForumService.susGetFavorites() }.data.orEmpty()
        .filter { it?.item == "tournament" }.map { it?.id }

    @Test
    fun headerTapFollowsTheTournament() {
        StubServer.ensureStarted()
        registerNewUser()
        val activity = openTab(R.id.matchesFragment)
        waitFor { headers(activity).isNotEmpty() }
        val header = headers(activity).first()
        // The id is captured before the tap, because tapping changes the header's follow state.
        val id = header.item!!.tournament!!.id

        tap(header.titleView)
        // followed() asks the server again on every poll, so the follow must reach the server, not
        // only the screen.
        waitFor { id in followed() }
        assertTrue(followed().toString(), id in followed())
    }
}
