/*
 * Builds a table from each UsercentricsConsentAction constant's ordinal to a case number from 1 to
 * 8, for switch statements over that enum. The table is filled once in the static initializer and
 * then published through the public static field.
 */
package app.core2;

import com.usercentrics.sdk.models.settings.UsercentricsConsentAction;

public abstract class ConsentActionMapping {
    public static final int[] $SwitchMap$com$usercentrics$sdk$models$settings$UsercentricsConsentAction;

    static {
        // The array is sized by the runtime enum's constant count, so the ordinal of any constant
        // not listed below keeps the value 0, which matches no case.
        int[] map = new int[UsercentricsConsentAction.values().length];
        // Each entry has its own try, so a constant absent at runtime raises NoSuchFieldError and
        // only that entry is skipped while the rest are still filled.
        try {
            map[UsercentricsConsentAction.ACCEPT_ALL_SERVICES.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[UsercentricsConsentAction.DENY_ALL_SERVICES.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[UsercentricsConsentAction.ESSENTIAL_CHANGE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[UsercentricsConsentAction.INITIAL_PAGE_LOAD.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[UsercentricsConsentAction.NON_EU_REGION.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[UsercentricsConsentAction.SESSION_RESTORED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[UsercentricsConsentAction.TCF_STRING_CHANGE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[UsercentricsConsentAction.UPDATE_SERVICES.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$usercentrics$sdk$models$settings$UsercentricsConsentAction = map;
    }
}
