/*
 * Supplies ViewPager2 pages from one list, building a StandingTableFragment per item when kind is
 * 0 and a PhaseTableFragment when kind is 1. The constructor used fixes both kind and the type
 * held in payload, and createFragment depends on that pairing when it casts payload back. Each
 * page receives the item at its position, the tournament id and the payload, wrapped in one
 * Serializable argument.
 */
package app.featured2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity as j0_2
import androidx.viewpager2.adapter.FragmentStateAdapter
import dk.zenmero.favorites.Favorite
import dk.zenmero.networking.Phase
import dk.zenmero.networking.PhasesAndId
import dk.zenmero.networking.Standing
import dk.zenmero.networking.StandingAndId
import java.io.Serializable

class FeaturedPagerAdapter : FragmentStateAdapter {
    /**
     * Set to 0 by the Favorite constructor and 1 by the title constructor; it selects which
     * fragment createFragment builds.
     */
    val kind: Int
    val items: List<*>?
    val tournamentId: Int
    val payload: Serializable?

    constructor(frontpage: j0_2, items: List<*>?, tournamentId: Int, payload: Favorite?) : super(frontpage.supportFragmentManager, frontpage.lifecycle) {
        kind = 0
        this.items = items
        this.tournamentId = tournamentId
        this.payload = payload
    }

    constructor(frontpage: j0_2, items: List<*>?, tournamentId: Int, title: String) : super(frontpage.supportFragmentManager, frontpage.lifecycle) {
        kind = 1
        this.items = items
        this.tournamentId = tournamentId
        this.payload = title
    }

    override fun createFragment(i: Int): Fragment {
        return when (kind) {
            0 -> {
                val standingAndId = StandingAndId(items?.get(i) as Standing?, tournamentId, payload as Favorite)
                val args = Bundle()
                // Key "d" must match the key StandingTableFragment reads.
                args.putSerializable("d", standingAndId)
                val fragment = StandingTableFragment()
                fragment.arguments = args
                fragment
            }
            else -> {
                val phasesAndId = PhasesAndId(items?.get(i) as Phase?, tournamentId, payload as String)
                val args = Bundle()
                // Key "b" must match the key PhaseTableFragment reads.
                args.putSerializable("b", phasesAndId)
                val fragment = PhaseTableFragment()
                fragment.arguments = args
                fragment
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list yields zero pages, so no fragment is created.
        return items?.size ?: 0
    }
}
