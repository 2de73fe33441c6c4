/*
 * Handles a matches response for TableDetailsFragment. A response with no errors is cached in the
 * tournament view model's standings map under key. Its matches then go to the knockout adapter in
 * mode 0, or to the match adapter's split in any other mode. A response with errors has them shown
 * instead, and both branches set the loading flag afterwards.
 */
package app.match

import dk.zenmero.common.enums.PhaseTypeEnum
import dk.zenmero.networking.MatchesResponseDTO
import dk.zenmero.tabledetails.TableDetailsFragment

class MatchesCallback(
    val fragment: TableDetailsFragment,
    val key: String?,
    val mode: Int
) : (MatchesResponseDTO) -> Unit {
    override fun invoke(value: MatchesResponseDTO) {
        when (mode) {
            0 -> {
                if (value.errors.isNullOrEmpty()) {
                    // A null key is stored as an empty string, and nothing is cached while the
                    // map's LiveData holds null.
                    fragment.tournamentViewModel.standingsMap.value?.set(key ?: "", value)
                    value.matches?.let { list ->
                        fragment.knockoutAdapter?.phaseType = PhaseTypeEnum.KNOCKOUT_PHASE
                        // The adapter's list is refilled in place; if that list is null,
                        // notifyDataSetChanged below still runs.
                        fragment.knockoutAdapter?.knockoutMatches?.let {
                            it.clear()
                            it.addAll(list)
                        }
                        fragment.knockoutAdapter?.notifyDataSetChanged()
                    }
                } else {
                    value.showErrors(fragment.requireContext())
                }

                // Runs whether the response succeeded or not.
                fragment.tournamentViewModel.loading.set(true)
            }
            else -> {
                if (value.errors.isNullOrEmpty()) {
                    fragment.tournamentViewModel.standingsMap.value?.set(key ?: "", value)
                    value.matches?.let { list ->
                        fragment.matchAdapter?.split(list)
                    }
                } else {
                    value.showErrors(fragment.requireContext())
                }

                fragment.tournamentViewModel.loading.set(true)
            }
        }
    }
}
