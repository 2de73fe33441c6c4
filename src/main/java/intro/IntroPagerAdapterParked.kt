package intro

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.match.PlayersPagerFragment
import dk.zenmero.club.ClubMatchesFragment
import dk.zenmero.club.ClubNewsFragment
import dk.zenmero.common.enums.ClubTabTypeEnum
import java.io.Serializable

/**
 * IntroPagerAdapter.createFragment's pages for screens not built yet: variant 1 (a table's player
 * lists) and 2 (a club's tabs). They move back into its when once those fragments build.
 */
internal fun IntroPagerAdapter.createParkedFragment(page: Int): Fragment {
        val items = source
        when (variant) {
            1 -> {
                val players = (items as ArrayList<*>)[page] as List<*>
                val args = Bundle()
                // Each inner list must be Serializable, or this cast throws.
                args.putSerializable(PlayersPagerFragment.ARG_PLAYERS, players as Serializable)

                val fragment = PlayersPagerFragment()
                fragment.arguments = args

                return fragment
            }

            else -> {
                // page must be within the bounds of the tab list. Every ClubTabTypeEnum constant
                // needs a branch here.
                return when ((items as List<*>)[page] as ClubTabTypeEnum) {
                    ClubTabTypeEnum.NEWS -> ClubNewsFragment()
                    ClubTabTypeEnum.MATCHES -> ClubMatchesFragment()
                }
            }
        }
}
