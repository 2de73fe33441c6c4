package app.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import dk.zenmero.networking.MatchesResponseDTO;
import dk.zenmero.networking.SearchResult;

import app.ui2.ApiRepository;

public final class SearchResultViewModel extends ViewModel {
  public SearchResult selectedResult;

  // Bits of the mask mark which of the string arguments fall back to null.
  public static MutableLiveData buildSearchAction(SearchResultViewModel searchResultViewModel, String player1Id, String player2Id, int i5) {
    // For example, mask 10 clears both ids, mask 0 keeps both, and other bits change nothing.
    if ((i5 & 2) != 0) player1Id = null;
    if ((i5 & 8) != 0) player2Id = null;
    // Only the two player ids vary here; every other argument is fixed.
    return ApiRepository.INSTANCE.fetchMatchesFiltered(null, player1Id, player2Id, null, 1, null);
  }

  /** Upcoming matches of the tournament(s) given. */
  public MutableLiveData<MatchesResponseDTO> buildSearchAction(String tournamentIds) {
    return buildSearchAction(tournamentIds, null);
  }

  /** Upcoming matches of the tournament(s) or, with null tournaments, the team(s) given. */
  @SuppressWarnings("unchecked")
  public MutableLiveData<MatchesResponseDTO> buildSearchAction(String tournamentIds, String teamIds) {
    return (MutableLiveData<MatchesResponseDTO>) buildSearchAction(this, tournamentIds, teamIds, 0);
  }
}
