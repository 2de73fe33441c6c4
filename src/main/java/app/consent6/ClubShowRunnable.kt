/*
 * Deferred work for the club page: kind 1 stores the loaded club's image name in the view model's
 * selectedID, and any other kind does nothing.
 */
package app.consent6

import dk.zenmero.club.ClubFragment
import dk.zenmero.networking.ClubResponseDTO

/**
 * Kind 1: the club page shows the club its answer names once the tabs are set up: the header loads
 * the club's logo (the view model's selectedID, which the header binding reads).
 */
class ClubShowRunnable(private val kind: Int, private val fragment: ClubFragment, private val club: ClubResponseDTO) : Runnable {
    override fun run() {
        when (kind) {
            1 -> fragment.viewModel.selectedID.set(club.imageName)
        }
    }
}
