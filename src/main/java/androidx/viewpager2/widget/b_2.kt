/*
 * A page-change callback dispatching on kind; kind 2 enables the club screen's swipe refresh only
 * in SCROLL_STATE_IDLE, so it is off while dragging and settling.
 */
package androidx.viewpager2.widget

import dk.zenmero.club.ClubFragment

/**
 * The app's page-change callbacks by kind. 2: the club page's tabs; pull-to-refresh is on only
 * while the pager rests, so a sideways swipe between tabs does not start a refresh.
 */
class b_2(private val target: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            2 -> (target as ClubFragment).binding.swipeRefresh.isEnabled = state == ViewPager2.SCROLL_STATE_IDLE
        }
    }
}
