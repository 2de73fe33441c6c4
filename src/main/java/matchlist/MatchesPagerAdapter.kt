/*
 * A ViewPager2 adapter of fixed size that makes a new CalendarWeekFragment for each position.
 */
package matchlist

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import matches.CalendarWeekFragment

/**
 * Pages of calendar weeks above the matches list. Page 52 is the current week; CalendarWeekFragment
 * reads the page index under the key "c".
 */
class MatchesPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = WEEKS

    override fun createFragment(position: Int): Fragment {
        val fragment = CalendarWeekFragment()
        // Each page gets its own index, and fragment arguments survive when the adapter saves and
        // restores pages.
        fragment.arguments = Bundle().apply { putInt("c", position) }
        return fragment
    }

    companion object {
        /**
         * 105 pages put the current week at 52, with 52 weeks on each side: 52 + 1 + 52.
         */
        const val WEEKS = 105
    }
}
