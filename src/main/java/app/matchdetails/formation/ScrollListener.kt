/*
 * Reacts to scroll changes on four kinds of screens, chosen by the type given at construction: 2
 * for the forum article page, 0 for the match info page, 1 for no action, and any other value for
 * the statistics bottom sheet. Each branch casts the fragment to its expected class, so a
 * mismatched type throws ClassCastException. Each one-off action is guarded by a flag on the
 * fragment, so it fires at most once per fragment instance.
 */
package app.matchdetails.formation

import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.zenmero.R
import app.article.ArticlePagerItemFragment as ForumFragment
import tracking.TrackingHelper
import app.media.DateUtils2
import dk.zenmero.common.ads.AdUnitType
import dk.zenmero.matchdetails.MatchDetailsInfoFragment as MatchInfoFragment
import dk.zenmero.tabledetails.StatisticsBottomDialogFragment

class ScrollListener(val fragment: Fragment, val type: Int) :
        View.OnScrollChangeListener {
    override
    fun onScrollChange(view : View, scrollX : Int, scrollY : Int, oldScrollX : Int, oldScrollY : Int) {
        when (type) {
            2 -> {
                val articleViewContentFragment : ForumFragment = fragment as ForumFragment
                val manager : LinearLayoutManager? = articleViewContentFragment.layoutManager

                // With no layout manager the position counts as 0, so no screen view is logged.
                val lastVisiblePostionOfRecycleViewInt : Int = manager?.findLastVisibleItemPosition() ?: 0
                if (!articleViewContentFragment.isFirstLoad) {
                    // The screen view is logged once the fourth item (position 3) is visible.
                    if (lastVisiblePostionOfRecycleViewInt >= 3) {
                        articleViewContentFragment.isFirstLoad = true
                        TrackingHelper.logScreenView("forum", null, null)
                    }
                }

                val binding = articleViewContentFragment.binding
                // The offset comes from the list, not from scrollY; for example, 400 px scrolled
                // moves both containers to y = -200.
                val offset = binding?.recyclerView?.computeVerticalScrollOffset() ?: 0

                val typedValue = TypedValue()
                // The resolved attribute value itself is unused; resolving it only gates the
                // movement.
                if (articleViewContentFragment.context?.theme?.resolveAttribute(
                                R.attr.actionBarSize,
                                typedValue,
                                true
                        ) == true
                ) {
                    // Move the containers at half the scroll speed
                    binding?.bottomContainer?.y = (-offset * 0.5f)
                    binding?.playerContainer?.y = (-offset * 0.5f)
                }
            }

            0 -> {
                val matchDetailsFragment = fragment as MatchInfoFragment
                // Returning early when the fragment is not added keeps the code from reaching its
                // binding.
                if (!matchDetailsFragment.isAdded) return
                // Request each in-content ad once, when its placeholder scrolls into view
                val viewModel = matchDetailsFragment.binding
                // A null or 0 top skips the check until a later scroll event.
                val adUnit2Pos2 = DateUtils2.getTopInScrollView(viewModel.adInclude2Topper)

                if (!matchDetailsFragment.pushPreferenceViewModel && adUnit2Pos2 != null && adUnit2Pos2 != 0) {
                    // Example: a 1200 px tall scroll view scrolled to 800 reaches 2000, which
                    // loads the ad if its placeholder top is at most 2000; pushPreferenceViewModel
                    // serves as the unit 2 loaded flag.
                    if (viewModel.scrollView.height + scrollY >= adUnit2Pos2) {
                        matchDetailsFragment.pushPreferenceViewModel = true
                        matchDetailsFragment.loadAd(AdUnitType.AD_ID_LIVE_ADUNIT_2)
                    }
                }

                val adUnit3Pos3 = DateUtils2.getTopInScrollView(viewModel.adInclude3Topper)

                // Unit 3 follows the same rule, with its own adUnit3Loaded flag.
                if (!matchDetailsFragment.adUnit3Loaded && adUnit3Pos3 != null && adUnit3Pos3 != 0) {
                    if (viewModel.scrollView.height + scrollY >= adUnit3Pos3) {
                        matchDetailsFragment.adUnit3Loaded = true
                        matchDetailsFragment.loadAd(AdUnitType.AD_ID_LIVE_ADUNIT_3)
                    }
                }
            }

            // Type 1 (news list) waits for a class not built yet; it stands in ScrollListenerParked.kt.
            1 -> {}

            else -> {
                val bottomSheetDialogFragment : StatisticsBottomDialogFragment
                bottomSheetDialogFragment = fragment as StatisticsBottomDialogFragment
                if (!bottomSheetDialogFragment.isAdded) return
                val binding = bottomSheetDialogFragment.binding
                // Example: a list bottom of 5000 px shows the ad once scrollY passes 3000; a
                // bottom of 0 is skipped.
                val height = binding.recycler.bottom

                // Show the ad once the scroll position is within 2000 px of the list's bottom
                if (height != 0 && height - 2000 < scrollY && !bottomSheetDialogFragment.initialized) {
                    bottomSheetDialogFragment.showAd(2)
                    bottomSheetDialogFragment.initialized = true
                }
            }
        }
    }
}
