/*
 * Immutable ConsentConfig holding an enabled flag and a limit that may be null.
 */
package app.consent6;

public final class ConsentSettings implements ConsentConfig {
    public final boolean enabled;
    public final Integer limit;

    public ConsentSettings(boolean enabled, Integer limit) {
        this.enabled = enabled;
        this.limit = limit;
    }
}
