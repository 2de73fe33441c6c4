/*
 * Observable UI state for match details. Home and away event lists start as empty ArrayLists,
 * title and subtitle as empty strings, and visibility as true. The response sits in a plain field
 * that notifies no observers.
 */
package app.matchdetails.formation;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import dk.zenmero.networking.MatchDetailsResponseDTO;

import java.util.ArrayList;

public final class MatchDetailsViewModel extends ViewModel {
    public final ObservableField homeEvents = new ObservableField(new ArrayList());
    public final ObservableField awayEvents = new ObservableField(new ArrayList());
    public final ObservableField title = new ObservableField("");
    public final ObservableField subtitle = new ObservableField("");
    public final ObservableBoolean visible = new ObservableBoolean(true);
    public MatchDetailsResponseDTO response;
}
