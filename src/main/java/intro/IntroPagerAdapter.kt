/*
 * Supplies ViewPager2 pages in one of three modes: numbered intro pages, one player-list page per
 * inner list, or one club tab per tab type. The constructor that runs fixes the mode. Each
 * constructor records the mode in variant and its input in source. getItemCount and createFragment
 * then cast source back to the type that mode stored, so the two fields must stay paired.
 */
package intro

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.match.PlayersPagerFragment
import androidx.viewpager2.adapter.FragmentStateAdapter as FragmentPageAdapter
import dk.zenmero.club.ClubMatchesFragment
import dk.zenmero.club.ClubNewsFragment
import dk.zenmero.common.enums.ClubTabTypeEnum
import dk.zenmero.intro.LoginOrCreateBottomDialogFragment
import java.io.Serializable

class IntroPagerAdapter : FragmentPageAdapter {
    // 0: intro pages, 1: player lists, 2: club tabs
    val variant: Int
    /**
     * Holds a dialog fragment in mode 0 and a List in modes 1 and 2; its meaning depends entirely
     * on variant.
     */
    val source: Any

    constructor(fragment: Fragment, tabTypes: List<ClubTabTypeEnum>) : super(fragment) {
        variant = 2
        source = tabTypes
    }

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, pages: List<List<*>>) : super(fragmentManager, lifecycle) {
        variant = 1
        source = pages
    }

    /**
     * In intro mode, pages use the activity's fragment manager and lifecycle. The dialog fragment
     * is only read for its pageCount.
     */
    constructor(
        fragment: LoginOrCreateBottomDialogFragment,
        paddingValues: FragmentActivity
    ) : super(paddingValues.supportFragmentManager, paddingValues.lifecycle) {
        variant = 0
        source = fragment
    }

    override fun getItemCount(): Int = when (variant) {
        0 -> (source as LoginOrCreateBottomDialogFragment).pageCount
        1 -> (source as List<*>).size
        else -> (source as List<*>).size
    }

    override fun createFragment(page: Int): Fragment {
        val items = source
        when (variant) {
            0 -> {
                val args = Bundle()
                // IntroPageFragment reads this key to choose its layout, so intro positions 0, 1
                // and 2 give layouts 1, 2 and 3.
                args.putInt("a", page)

                val fragment = IntroPageFragment()
                fragment.arguments = args

                return fragment
            }

            1 -> {
                // Each element of source must itself be a List that is Serializable, or one of
                // these casts throws ClassCastException.
                val players = (items as List<*>)[page] as List<*>
                val args = Bundle()
                args.putSerializable(PlayersPagerFragment.PLAYERS_ARG_KEY, players as Serializable)

                val fragment = PlayersPagerFragment()
                fragment.arguments = args

                return fragment
            }

            else -> {
                // Each club tab gets a new fragment with no arguments, chosen only by its tab
                // type.
                return when ((items as List<*>)[page] as ClubTabTypeEnum) {
                    ClubTabTypeEnum.NEWS -> ClubNewsFragment()
                    ClubTabTypeEnum.MATCHES -> ClubMatchesFragment()
                }
            }
        }
    }
}
