/*
 * Evaluated once at class initialisation; the version check runs only when Conscrypt is available.
 */
package app.security;

import org.conscrypt.Conscrypt;

/** Whether the Conscrypt security provider can be used here: it is available and new enough. */
public final class FeatureFlags {
    public static final boolean enabled = Conscrypt.isAvailable() && ConscryptSupport.isConscryptVersionSupported();
}
