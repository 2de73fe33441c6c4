package dk.zenmero.search

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.search.ResultsAdapter
import dk.zenmero.MainActivity
import dk.zenmero.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** Job 28: typing in the search screen lists the teams and tournaments the server finds for the text. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchFragmentTest {
    @Test
    fun typedTextListsTheTeamsFound() {
        StubServer.ensureStarted()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.navHost()!!
        host.navController.navigate(R.id.searchFragment, bundleOf("searchFromMatches" to true))
        shadowOf(Looper.getMainLooper()).idle()
        val search = host.childFragmentManager.fragments.first() as SearchFragment

        search.binding.searchEt.setText("sydhavn")
        var list: RecyclerView.Adapter<*>? = null
        val until = System.currentTimeMillis() + 8000
        while ((list?.itemCount ?: 0) == 0 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            list = search.binding.recyclerView.adapter
        }

        val results = list as ResultsAdapter
        assertEquals(listOf(102L), (0 until results.itemCount).map { results.getItemId(it) })
    }
}
