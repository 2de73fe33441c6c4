package app.match;

import dk.zenmero.common.enums.MatchStateEnum;

/**
 * Case numbers of {@link MatchStateEnum} constants for a switch; constants
 * missing at runtime are skipped.
 */
public abstract class FinishedMatchStateMapping {
    public static final int[] $SwitchMap$dk$bold$common$enums$MatchStateEnum;

    static {
        // Numbers differ from MatchStateMapping: NOT_STARTED is 1 here, so each switch needs its
        // own table.
        int[] cases = new int[MatchStateEnum.values().length];
        try {
            // Guarded alone against a missing constant.
            cases[MatchStateEnum.NOT_STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[MatchStateEnum.FINISHED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dk$bold$common$enums$MatchStateEnum = cases;
    }
}
