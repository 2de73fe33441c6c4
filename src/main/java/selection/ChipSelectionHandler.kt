package selection

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.ChipBinding
import dk.zenmero.common.enums.MatchStateEnum

/**
 * The match-state chips of a tournament's match list (MatchesAdapter.stateListener): a chip whose
 * state has no matches is hidden. The live chip is only added when live matches exist, so only
 * the upcoming and finished chips are shown or hidden here. [kind] tells the call sites apart.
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
            else -> return
        }
        chip.root.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
