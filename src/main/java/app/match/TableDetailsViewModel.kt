package app.match

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui2.ApiRepository
import dk.zenmero.common.enums.MatchStateEnum
import dk.zenmero.networking.MatchesResponseDTO
import dk.zenmero.networking.TournamentPageResponseDTO
import dk.zenmero.tabledetails.TableDetailsFragment

class TableDetailsViewModel : ViewModel() {
  val tournamentPage = MutableLiveData<TournamentPageResponseDTO>()
  /**
   * Starts as an empty map, so observers never see a null value at first.
   */
  val standingsMap = MutableLiveData<MutableMap<String, MatchesResponseDTO>>(mutableMapOf())
  val stateItems = androidx.databinding.i_2<String>()
  val teamItems = androidx.databinding.i_2<String>()

  val loading = ObservableBoolean()
  val error = ObservableBoolean()
  /**
   * Content is shown by default before any load runs.
   */
  val showContent = ObservableBoolean(true)

  var tournamentName: String? = null
  var seasonName: String? = null
  var fragment: TableDetailsFragment? = null

  // The toolbar's title (the tournament: the argument's title, then the page's name) and subtitle
  // (the season's years), as the screen's binding reads them.
  val title: ObservableField<String> get() = stateItems
  val tournamentTitle: ObservableField<String> get() = stateItems
  val subtitle: ObservableField<String> get() = teamItems
  // The content shows once a phase's matches are in (loading set true by MatchesCallback, and
  // cleared for each new page); empty shows the empty state in place of the match list.
  val contentVisible: ObservableBoolean get() = loading
  val dataLoaded: ObservableBoolean get() = loading
  val empty = ObservableBoolean()
  var listener: TableDetailsFragment?
    get() = fragment
    set(value) { fragment = value }

  /** The matches of the given phases (getMatches(phase_ids)); a failed request is only logged. */
  fun fetchMatches(phaseIds: String?): LiveData<Any> = loadTournament(this, phaseIds)

  /** Whether any phase's matches loaded so far hold a match in progress. */
  fun hasLiveMatches(): Boolean = standingsMap.value?.values?.any { response ->
    response.matches?.any { it.match?.statusType == MatchStateEnum.IN_PROGRESS.value } == true
  } == true

  companion object {
    @JvmStatic
    fun loadTournament(vm: TableDetailsViewModel, seasonId: String?) =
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
