package app.match;

import dk.zenmero.common.enums.StatisticsTypeEnum;

/**
 * Case numbers of {@link StatisticsTypeEnum} constants for a switch; constants
 * missing at runtime are skipped.
 */
public abstract class StatisticsTypeMapping {
    public static final int[] $SwitchMap$dk$bold$common$enums$StatisticsTypeEnum;

    static {
        // Sized from the runtime enum; unmapped constants keep 0, matching no case.
        int[] cases = new int[StatisticsTypeEnum.values().length];
        try {
            // Each entry is guarded alone against a constant missing at runtime.
            cases[StatisticsTypeEnum.TOPSCORERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[StatisticsTypeEnum.ASSISTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dk$bold$common$enums$StatisticsTypeEnum = cases;
    }
}
