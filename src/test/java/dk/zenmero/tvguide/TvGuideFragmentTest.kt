package dk.zenmero.tvguide

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MatchItemBinding9
import app.ui.binding.MatchesItemBinding2
import dk.zenmero.MainActivity
import dk.zenmero.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer
import tvguide.HeaderViewHolder
import tvguide.TvGuideAdapter

/** Job 18: the TV guide screen lists the server's matches on TV, a day header above the first of each day. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TvGuideFragmentTest {
    @Test
    fun listsTheMatchesOnTvByDay() {
        StubServer.ensureStarted()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.navHost()!!.navController.navigate(R.id.tvGuideFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.navHost()!!.childFragmentManager.fragments.first() as TvGuideFragment

        val until = System.currentTimeMillis() + 5000
        while (fragment.binding.recycler.adapter == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val recycler: RecyclerView = fragment.binding.recycler
        val adapter = recycler.adapter as TvGuideAdapter
        // Today's live and coming matches with a channel, then tomorrow's (the stub's data).
        assertEquals(listOf(1004, 1005, 1006, 1007), adapter.items.map { it?.match?.id })
        assertEquals(listOf(adapter.TYPE_HEADER, adapter.TYPE_ITEM, adapter.TYPE_ITEM, adapter.TYPE_HEADER),
            (0 until adapter.itemCount).map { adapter.getItemViewType(it) })

        shadowOf(Looper.getMainLooper()).idle()
        val header = recycler.findViewHolderForAdapterPosition(0) as HeaderViewHolder
        // The day's first row: today's label above the match row (home team Sydhavn BK).
        assertEquals(activity.getString(R.string.today), (header.binding as MatchesItemBinding2).mboundView1.text.toString())
        assertEquals("Sydhavn BK", (header.binding.innerBinding as MatchItemBinding9).awayNameText.text.toString())
    }
}
