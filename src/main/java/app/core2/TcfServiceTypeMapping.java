/*
 * Builds a table from each TCFServiceType constant's ordinal to a case number from 1 to 7, for
 * switch statements over that enum. It is filled once in the static initializer and then published
 * through the public static field.
 */
package app.core2;

import com.usercentrics.sdk.models.settings.serviceType.TCFServiceType;

public abstract class TcfServiceTypeMapping {
    public static final int[] $SwitchMap$com$usercentrics$sdk$models$settings$serviceType$TCFServiceType;

    static {
        // The array is sized by the runtime enum's constant count; any unlisted constant's ordinal
        // keeps 0, so a switch on it matches no case.
        int[] map = new int[TCFServiceType.values().length];
        // Each entry has its own try, so if a constant is missing at runtime, its NoSuchFieldError
        // is caught and only that one entry is left at 0.
        try {
            map[TCFServiceType.VENDOR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[TCFServiceType.SPECIAL_FEATURE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[TCFServiceType.PURPOSE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[TCFServiceType.AD_TECH_PROVIDER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[TCFServiceType.SPECIAL_PURPOSE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[TCFServiceType.FEATURE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[TCFServiceType.STACK.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$usercentrics$sdk$models$settings$serviceType$TCFServiceType = map;
    }
}
