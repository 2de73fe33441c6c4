/*
 * ViewModel exposing two observable flags, card alerts and push enabled, plus a mutable
 * MatchPushPreferenceDTO field that is not observable.
 */
package app.matchdetails.formation;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import dk.zenmero.networking.MatchPushPreferenceDTO;

public final class MatchPushPreferenceViewModel extends ViewModel {
    public final ObservableBoolean cardAlerts;
    public final ObservableBoolean pushEnabled;
    public MatchPushPreferenceDTO preference;

    public MatchPushPreferenceViewModel() {
        // Both observable flags start as false.
        Boolean bool = Boolean.FALSE;
        this.cardAlerts = new ObservableBoolean(bool.booleanValue());
        this.pushEnabled = new ObservableBoolean(bool.booleanValue());
    }
}
