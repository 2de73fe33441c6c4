/*
 * Turns app bar scroll changes into MotionLayout progress for one of two fragments, chosen by
 * actionId. With 0 it drives a MatchDetailsFragment and also moves that fragment's header by the
 * offset; with any other value it drives a ClubFragment.
 */
package app.matchdetails.formation

import androidx.fragment.app.Fragment
import dk.zenmero.club.ClubFragment
import dk.zenmero.matchdetails.AppBarStateChangeListener
import dk.zenmero.matchdetails.MatchDetailsFragment

class AppBarOffsetListener(
    private val fragment: Fragment,
    private val actionId: Int
) : AppBarStateListener() {

    init {
        AppBarStateChangeListener.State.EXPANDED
    }

    override fun onStateChanged(state: AppBarStateChangeListener.State, verticalOffset: Int?, totalAppBarScrollRange: Int?) {
        when (actionId) {
            0 -> {
                val fragment = this.fragment as MatchDetailsFragment
                fragment.binding.headerView.translationY = Math.abs(verticalOffset!!.toFloat())
                // Progress is the absolute offset over the total range, so an offset of -150 with
                // a range of 300 gives 0.5. Both nullable arguments are force-unwrapped, so a null
                // throws.
                fragment.binding.motionLayout.progress =
                    Math.abs(verticalOffset.toFloat()) / totalAppBarScrollRange!!
            }
            else -> {
                val fragment = this.fragment as ClubFragment
                fragment.binding.motionLayout.progress =
                    Math.abs(verticalOffset!!.toFloat()) / totalAppBarScrollRange!!
            }
        }
    }
}
