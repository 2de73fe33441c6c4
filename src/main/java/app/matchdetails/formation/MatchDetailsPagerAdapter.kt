/*
 * Supplies the two pages of the match details pager: position 0 is the info page and position 1 is
 * the formation page. Each page is built fresh with the same match details serialized into its
 * arguments, and only the info page receives the cacheAds flag.
 */
package app.matchdetails.formation

import android.os.Bundle
import androidx.fragment.app.Fragment
import dk.zenmero.matchdetails.MatchDetailsFragment
import dk.zenmero.matchdetails.MatchDetailsInfoFragment as MatchInfoFragment
import dk.zenmero.networking.MatchDetailsResponseDTO

class MatchDetailsPagerAdapter(
        fragment: MatchDetailsFragment,
        val matchDetails: MatchDetailsResponseDTO,
        val cacheAds: Boolean
) : androidx.viewpager2.adapter.FragmentStateAdapter(fragment) {

    companion object {
        private const val NUM_PAGES = 2
    }

    override fun getItemCount(): Int {
        return NUM_PAGES
    }

    /**
     * getItemCount fixes the count at two, so the pager asks only for positions 0 and 1, and any
     * other position throws.
     */
    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> {
                val fragmentA = MatchInfoFragment()
                val arguments = Bundle()
                arguments.putSerializable("a", matchDetails)
                arguments.putBoolean("cache_ads", cacheAds)
                fragmentA.arguments = arguments
                return fragmentA
            }
            1 -> {
                val fragmentB = MatchFormationFragment()
                val args = Bundle()
                // The formation page gets the same details under key c, while the info page gets
                // them under key a.
                args.putSerializable("c", matchDetails)
                fragmentB.arguments = args
                return fragmentB
            }
            else -> throw IndexOutOfBoundsException()
        }
    }
}
