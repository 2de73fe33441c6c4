/*
 * Reacts to a NestedScrollView scroll offset by mode, with target as the screen. The offset is
 * turned from pixels into whole dp with the system density and compared against fixed bands;
 * nothing runs while the fragment is not added. Mode 0 records scroll-depth tiers on
 * TableDetailsFragment, guarded by its flags. Any other mode applies staged effects to three rows
 * of TablesFragment's binding, each gated by its own flag.
 */
package app.match

import android.content.res.Resources
import androidx.core.widget.NestedScrollView
import androidx.core.widget.h_2

import dk.zenmero.tabledetails.TableDetailsFragment
import dk.zenmero.tables.TablesFragment

/**
 * FragmentScrollListener's scroll-depth role (h_2, the NestedScrollView scroll listener of the
 * table screens): mode 0 TableDetailsFragment, other modes TablesFragment. Moves back into the
 * class (with h_2 as its supertype) once those screens build.
 */
internal fun FragmentScrollListener.b(view: NestedScrollView, offset: Int) {
        // Mode picks the screen type; a target of another type for that mode fails the cast with
        // ClassCastException.
        when (mode) {
            0 -> {
                val fragment: TableDetailsFragment = target as TableDetailsFragment

                // Scroll events can arrive after the fragment is detached, so nothing runs then.
                if (fragment.isAdded) {
                    // Density comes from Resources.getSystem, so the system display's metrics are
                    // used, not the fragment's own resources.
                    val density: Float = Resources.getSystem().displayMetrics.density
                    // Converts the pixel offset to dp, so 900 px at density 3.0 gives 300 dp, the
                    // medium tier.
                    val currentScrollDp: Int = (offset / density).toInt()
                    // Below 300 dp nothing is tracked.
                    when {
                        (currentScrollDp in 300..499) -> {
                            // Each tier is tracked once while its flag stays set; a jump straight
                            // past 500 dp records only the deep tier.
                            if (!fragment.mediumScrollTracked) {
                                fragment.trackScrollDepth(2)
                                fragment.mediumScrollTracked = true
                            }
                        }
                        (currentScrollDp >= 500) -> {
                            if (!fragment.deepScrollTracked) {
                                fragment.trackScrollDepth(3)
                                fragment.deepScrollTracked = true
                            }
                        }
                    }
                }
            }
            else -> {
                val fragment: TablesFragment = target as TablesFragment

                if (fragment.isAdded) {
                    val density: Float = Resources.getSystem().displayMetrics.density
                    // Float division, then truncation: 449 px at density 3.0 gives 149.67, so 149
                    // dp, just under the first band.
                    val scrollY: Int = (offset / density).toInt()
                    // Below 150 dp no stage runs; 150 to 299 runs the first stage and 300 or more
                    // the second, on the team, tournament and standings rows in that order.
                    when {
                        (scrollY in 150..299) -> {
                            // The stage flags are only read here; this function never clears them,
                            // so each event inside a band repeats the call for every row whose
                            // flag is still set.
                            if (fragment.teamFirstStageEnabled) {
                                fragment.applyFirstScrollStage(fragment.binding.featuredFavoritesTeamLl)
                            }
                            if (fragment.tournamentFirstStageEnabled) {
                                fragment.applyFirstScrollStage(fragment.binding.featuredFavoritesTournamentLl)
                            }
                            if (fragment.standingsFirstStageEnabled) {
                                fragment.applyFirstScrollStage(fragment.binding.featuredStandingsLl)
                            }
                        }
                        (scrollY >= 300) -> {
                            if (fragment.teamSecondStageEnabled) {
                                fragment.applySecondScrollStage(fragment.binding.featuredFavoritesTeamLl)
                            }
                            if (fragment.tournamentSecondStageEnabled) {
                                fragment.applySecondScrollStage(fragment.binding.featuredFavoritesTournamentLl)
                            }
                            if (fragment.standingsSecondStageEnabled) {
                                fragment.applySecondScrollStage(fragment.binding.featuredStandingsLl)
                            }
                        }
                    }
                }
            }
        }
    }
