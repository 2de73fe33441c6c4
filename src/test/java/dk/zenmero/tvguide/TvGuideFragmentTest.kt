/*
 * Opens the TV guide through the matches tab's second filter button and checks its adapter against
 * the stub server's data. It checks the match ids in order, the row types, the first day's label,
 * and that each team logo is vertically centred on its team name. The header view holder holds
 * both a day label binding and an inner match row binding, so position 0 carries the day's label
 * and that day's first match.
 */
package dk.zenmero.tvguide

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MatchItemBinding9
import app.ui.binding.MatchesItemBinding2
import dk.zenmero.R
import dk.zenmero.openTab
import dk.zenmero.tap
import dk.zenmero.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        // The matches tab's TV guide button opens the guide.
        val activity = openTab(R.id.matchesFragment)
        waitFor { activity.findViewById<View>(R.id.second_filter)?.let { it.isShown && it.width > 0 } == true }
        tap(activity.findViewById(R.id.second_filter))
        waitFor { activity.navHost()!!.childFragmentManager.fragments.first() is TvGuideFragment }
        val fragment = activity.navHost()!!.childFragmentManager.fragments.first() as TvGuideFragment

        // Returns null until position 0 has a view holder. The safe casts keep the wait from
        // throwing before the list is bound.
        val dayLabel = { ((fragment.binding.recycler.findViewHolderForAdapterPosition(0) as HeaderViewHolder?)?.binding as MatchesItemBinding2?)?.mboundView1?.text?.toString() }
        waitFor { dayLabel() == activity.getString(R.string.today) }
        val recycler: RecyclerView = fragment.binding.recycler
        val adapter = recycler.adapter as TvGuideAdapter
        // Today's live and coming matches with a channel, then tomorrow's (the stub's data).
        assertEquals(listOf(1004, 1005, 1006, 1007), adapter.items.map { it?.match?.id })
        // Headers sit at positions 0 and 3: each header starts a day and also shows that day's
        // first match.
        assertEquals(listOf(adapter.TYPE_HEADER, adapter.TYPE_ITEM, adapter.TYPE_ITEM, adapter.TYPE_HEADER),
            (0 until adapter.itemCount).map { adapter.getItemViewType(it) })

        val header = recycler.findViewHolderForAdapterPosition(0) as HeaderViewHolder
        // The day's first row: today's label above the match row (home team Sydhavn BK).
        assertEquals(activity.getString(R.string.today), dayLabel())
        // The header's inner binding is the match row drawn under the day label.
        val row = header.binding.innerBinding as MatchItemBinding9
        assertEquals("Sydhavn BK", row.homeNameText.text.toString())
        // Each team's logo stands on its name's line: the view the home image goes to beside the home name,
        // the one the away image goes to beside the away name.
        val middle = { v: View -> v.top + v.height / 2f }
        // The 1 px delta allows for rounding of the halved heights.
        assertEquals(middle(row.homeNameText), middle(row.homeLogo), 1f)
        assertEquals(middle(row.awayNameText), middle(row.awayLogo), 1f)
    }
}
