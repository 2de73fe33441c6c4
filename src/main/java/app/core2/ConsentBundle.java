/*
 * Groups the consent store, the migrating storage, the UserInfoClient tracker and the Usercentrics
 * banner into one immutable holder so that all four can be passed together.
 */
package app.core2;

import com.usercentrics.sdk.UsercentricsBanner;

import app.consent4.ConsentStore;
import storage.MigratingStorage;

public final class ConsentBundle {
    public final ConsentStore consentService;
    public final MigratingStorage storage;
    public final UserInfoClient tracker;
    public final UsercentricsBanner uiController;

    public ConsentBundle(ConsentStore consentService, MigratingStorage storage, UserInfoClient tracker, UsercentricsBanner uiController) {
        this.consentService = consentService;
        this.storage = storage;
        this.tracker = tracker;
        this.uiController = uiController;
    }
}
