/*
 * Puts the list for the checked chip, taken from the first standing of the shared tournament page,
 * into the sheet's FeaturedPlayersAdapter.
 */
package app.match

import dk.zenmero.tabledetails.StatisticsBottomDialogFragment

/**
 * Fills the statistics sheet's list for its checked chip (posted by DelegatingCallback, the
 * sheet's chip listener): the assists or the top scorers of the tournament page the table details
 * screen loaded (the view model both share in table_details_graph).
 */
class StatisticsChipRunnable(
    private val checkedId: Int,
    private val fragment: StatisticsBottomDialogFragment
) : Runnable {
    override fun run() {
        // Because it is posted, it may run after the sheet is gone; the binding is then never
        // touched.
        if (!fragment.isAdded) return
        val standing = fragment.sharedViewModel.tournamentPage.value?.standings?.firstOrNull()
        val players = when (checkedId) {
            fragment.binding.chipOne.id -> standing?.assists
            fragment.binding.chipTwo.id -> standing?.topscorers
            else -> null
        }
        val adapter = fragment.binding.recycler.adapter as FeaturedPlayersAdapter
        // An unknown chip or a missing page or standing shows an empty list.
        adapter.players = players ?: emptyList()
        adapter.notifyDataSetChanged()
    }
}
