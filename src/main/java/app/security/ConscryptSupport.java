/*
 * Checks the runtime Conscrypt version against a minimum and reports a shared feature flag.
 */
package app.security;

import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport {

    /** True when the available Conscrypt is version 2.1.0 or newer. */
    public static boolean isConscryptVersionSupported() {
        final var version = Conscrypt.version();

        // If major differs from 2, any higher major passes and any lower one fails, e.g. 3.0.0
        // gives true and 1.9.9 false.
        if (version.major() != 2)
            return version.major() > 2;

        if (version.minor() != 1)
            return version.minor() > 1;

        if (version.patch() < 0)
            return false;

        return true;
    }

    public static boolean isEnabled() {
        return FeatureFlags.enabled;
    }
}
