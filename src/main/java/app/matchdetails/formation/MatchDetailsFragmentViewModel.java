/*
 * ViewModel holding a mutable reference to the match details fragment and a LiveData of match
 * details responses, which starts with no value.
 */
package app.matchdetails.formation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import dk.zenmero.matchdetails.MatchDetailsFragment;
import dk.zenmero.networking.MatchDetailsResponseDTO;

public final class MatchDetailsFragmentViewModel extends ViewModel {
    public MatchDetailsFragment fragment;
    public final MutableLiveData<MatchDetailsResponseDTO> events = new MutableLiveData<>();
}
