/*
 * Dismisses the picker first, whatever follows; a newly picked season then becomes seasonName, the
 * old standings are cleared and the tournament reloads.
 */
package app.match

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import dk.zenmero.networking.Season
import dk.zenmero.tabledetails.TableDetailsFragment
import kotlin.jvm.internal.Ref

/**
 * The season picker's done button: closes the picker and, when another season was picked, loads
 * the tournament's page for that season.
 */
class SeasonPickListener(
    private val fragment: TableDetailsFragment,
    private val selected: Ref.ObjectRef<Season?>,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        val season = selected.element ?: return
        val viewModel = fragment.tournamentViewModel
        // The loaded season comes from the first standing; with no page or no standings that is
        // null, so any pick reloads.
        if (season == viewModel.tournamentPage.value?.standings?.firstOrNull()?.season) return
        // A season with no id stores null.
        viewModel.seasonName = season.id?.toString()
        viewModel.standingsMap.value?.clear()
        fragment.loadTournament(viewModel.tournamentName, viewModel.seasonName)
    }
}
