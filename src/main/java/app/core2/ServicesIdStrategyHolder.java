/*
 * Creates one ServicesIdStrategy companion instance when the class initializes and exposes it
 * through the static Companion field.
 */
package app.core2;

import com.usercentrics.sdk.models.settings.ServicesIdStrategy$Companion;

public abstract class ServicesIdStrategyHolder {
    public static final ServicesIdStrategy$Companion Companion;

    static {
        ServicesIdStrategy$Companion companion = new ServicesIdStrategy$Companion(null);
        Companion = companion;
    }
}
