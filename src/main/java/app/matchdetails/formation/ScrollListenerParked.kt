package app.matchdetails.formation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import dk.zenmero.common.ads.AdUnitType
import dk.zenmero.matchdetails.MatchInfoFragment
import dk.zenmero.news.NewsFragment
import app.media.DateUtils2

/**
 * ScrollListener's types that wait for classes not built yet, cut unchanged: 0 MatchInfoFragment
 * (not written), 1 NewsFragment (its view model holds no scrolling flag). Each moves back into
 * ScrollListener once it builds.
 */
internal fun ScrollListener.onScrollChangeParked(view : View, scrollX : Int, scrollY : Int, oldScrollX : Int, oldScrollY : Int) {
        when (type) {
            0 -> {
                val matchDetailsFragment = fragment as MatchInfoFragment
                // Stop once the fragment is detached, because its binding is read below.
                if (!matchDetailsFragment.isAdded) return
                // Request each in-content ad once, when its placeholder scrolls into view
                val viewModel = matchDetailsFragment.binding
                val adUnit2Pos2 = DateUtils2.topPosition(viewModel.adInclude2Topper)

                // pushPreferenceViewModel is the once-only flag for ad unit 2. A null or 0 top
                // position skips the request. Example: a 1800 px scroll view with the placeholder
                // top at 2500 loads the ad once scrollY reaches 700.
                if (!matchDetailsFragment.pushPreferenceViewModel && adUnit2Pos2 != null && adUnit2Pos2 != 0) {
                    if (viewModel.scrollView.height + scrollY >= adUnit2Pos2) {
                        matchDetailsFragment.pushPreferenceViewModel = true
                        matchDetailsFragment.loadAd(AdUnitType.AD_ID_LIVE_ADUNIT_2)
                    }
                }

                val adUnit3Pos3 = DateUtils2.topPosition(viewModel.adInclude3Topper)

                // Same check for ad unit 3, with adUnit3Loaded as its once-only flag.
                if (!matchDetailsFragment.adUnit3Loaded && adUnit3Pos3 != null && adUnit3Pos3 != 0) {
                    if (viewModel.scrollView.height + scrollY >= adUnit3Pos3) {
                        matchDetailsFragment.adUnit3Loaded = true
                        matchDetailsFragment.loadAd(AdUnitType.AD_ID_LIVE_ADUNIT_3)
                    }
                }
            }

            1 -> {
                val newsFragment : NewsFragment = fragment as NewsFragment
                // The value set is true while the list's scroll state is idle.
                newsFragment.newsViewModel.scrolling.set(
                        newsFragment.binding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE
                )
            }

        }
}
