/*
 * LiveData observer that hands each emitted MatchesResponseDTO to its SearchDetailsFragment's
 * showMatches. Every kind value behaves the same.
 */
package app.search;

import androidx.lifecycle.Observer;

import dk.zenmero.networking.MatchesResponseDTO;
import dk.zenmero.search.SearchDetailsFragment;

public final class SearchDetailsObserver implements Observer {
  public final int kind;
  public final SearchDetailsFragment fragment;

  public SearchDetailsObserver(SearchDetailsFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object obj) {
    int kind = this.kind;
    // Any emitted value that is not a MatchesResponseDTO throws ClassCastException.
    MatchesResponseDTO dto = (MatchesResponseDTO) obj;
    switch(kind) {
        case 0:
            fragment.showMatches(dto);
            break;
        default:
            fragment.showMatches(dto);
            break;
        }
  }
}
