/*
 * Maps a match state to its chip and shows or hides it. The live state may instead rebuild the
 * whole tournament page.
 */
package selection

import android.view.View
import androidx.fragment.app.Fragment
import app.match.TournamentPageObserver
import app.ui.binding.ChipBinding
import dk.zenmero.tabledetails.TableDetailsFragment
import dk.zenmero.common.enums.MatchStateEnum

/**
 * The match-state chips of a tournament's match list (MatchesAdapter.stateListener): a chip whose
 * state has no matches is hidden. The live chip is only added when live matches exist (the page is
 * built again once they load). [kind] tells the call sites apart.
 */
class ChipSelectionHandler(
    val fragment: Fragment,
    val kind: Int,
    private val upcoming: ChipBinding,
    private val finished: ChipBinding
) {
    fun setStateEmpty(state: MatchStateEnum, empty: Boolean) {
        val chip = when (state) {
            MatchStateEnum.NOT_STARTED -> upcoming
            MatchStateEnum.FINISHED -> finished
            // The live chip is added as the page is built, when live matches are loaded: live matches that come
            // after it (the first open of a page, whose phase's matches load after it) build the page again.
            else -> {
                // Any state other than the two above assumes a TableDetailsFragment, and another
                // fragment throws ClassCastException here.
                val details = fragment as TableDetailsFragment
                // The chip is found by its IN_PROGRESS tag. The page is rebuilt only when live
                // matches exist, no such chip is present and a page value is loaded.
                if (!empty && details.binding.chipGroup.findViewWithTag<View>(MatchStateEnum.IN_PROGRESS) == null)
                    details.tournamentViewModel.tournamentPage.value?.let { TournamentPageObserver(details, 1).onChanged(it) }
                // Returns so the live branch never changes a chip's visibility.
                return
            }
        }
        // For example, FINISHED with empty true sets the finished chip to GONE.
        chip.root.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
