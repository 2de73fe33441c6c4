/*
 * Maps the three live ad unit constants of AdUnitType to case numbers 1 to 3 for switches over
 * that enum. Ordinals of other constants stay 0, and a constant missing at runtime is skipped
 * because its NoSuchFieldError is caught.
 */
package app.matchdetails.formation;

import dk.zenmero.common.ads.AdUnitType;

public abstract class AdUnitTypeMapping {
    public static final int[] $SwitchMap$dk$bold$common$ads$AdUnitType;

    static {
        int[] map = new int[AdUnitType.values().length];
        try {
            map[AdUnitType.AD_ID_LIVE_ADUNIT_1.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AdUnitType.AD_ID_LIVE_ADUNIT_2.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AdUnitType.AD_ID_LIVE_ADUNIT_3.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$dk$bold$common$ads$AdUnitType = map;
    }
}
