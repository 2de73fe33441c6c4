package app.match

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui2.ApiRepository
import dk.zenmero.networking.TournamentPageResponseDTO
import dk.zenmero.tabledetails.TableDetailsFragment

class TableDetailsViewModel : ViewModel() {
  val tournamentPage = MutableLiveData<TournamentPageResponseDTO>()
  /**
   * Starts as an empty map, so observers never see a null value at first.
   */
  val standingsMap = MutableLiveData<Map<Any?, Any?>>(mutableMapOf())
  val stateItems = androidx.databinding.i_2<String?>()
  val teamItems = androidx.databinding.i_2<Any?>()

  val loading = ObservableBoolean()
  val error = ObservableBoolean()
  /**
   * Content is shown by default before any load runs.
   */
  val showContent = ObservableBoolean(true)

  var tournamentName: String? = null
  var seasonName: String? = null
  var fragment: TableDetailsFragment? = null

  companion object {
    @JvmStatic
    fun loadTournament(vm: TableDetailsViewModel, seasonId: String) =
        ApiRepository.fetchMatchesFiltered(null, null, null, seasonId, null, null)
  }

  /**
   * True when the first standing's season equals the first entry of its seasons. With no page or
   * no standings, both sides are null and this also returns true.
   */
  fun isCurrentSeason(): Boolean {
    val season = tournamentPage.value?.standings?.firstOrNull()?.seasons
    val currentSeason = tournamentPage.value?.standings?.firstOrNull()?.season

    return currentSeason == season?.firstOrNull()
  }
}
