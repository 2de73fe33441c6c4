package app.core2;

import androidx.appcompat.app.x0_2;

import app.consent.ConsentStorage;
import app.preference.PreferenceStorage;

/**
 * Groups the consent, preference, tracking and UI dependencies. The references are stored as
 * passed and never reassigned.
 */
public final class ConsentBundle {
    public final ConsentStorage consentService;
    public final PreferenceStorage storage;
    public final UserInfoClient tracker;
    public final x0_2 uiController;

    public ConsentBundle(ConsentStorage consentService, PreferenceStorage storage, UserInfoClient tracker, x0_2 uiController) {
        this.consentService = consentService;
        this.storage = storage;
        this.tracker = tracker;
        this.uiController = uiController;
    }
}
