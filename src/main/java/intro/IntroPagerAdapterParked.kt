package intro

import android.os.Bundle
import androidx.fragment.app.Fragment
import dk.zenmero.club.ClubMatchesFragment
import dk.zenmero.club.ClubNewsFragment
import dk.zenmero.common.enums.ClubTabTypeEnum
import java.io.Serializable

/**
 * IntroPagerAdapter.createFragment's pages for screens not built yet: variant 2 (a club's tabs).
 * They move back into its when once those fragments build.
 */
internal fun IntroPagerAdapter.createParkedFragment(page: Int): Fragment {
        val items = source
        when (variant) {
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
