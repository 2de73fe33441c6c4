package app.match;

import dk.zenmero.common.enums.MatchStateEnum;

/**
 * Case numbers of {@link MatchStateEnum} constants for a switch; constants
 * missing at runtime are skipped.
 */
public abstract class MatchStateMapping {
    public static final int[] $SwitchMap$dk$bold$common$enums$MatchStateEnum;

    static {
        // Sized from the runtime enum; constants left unmapped keep 0, which matches no case.
        int[] cases = new int[MatchStateEnum.values().length];
        try {
            // Guarded alone, so a constant absent at runtime skips only its own entry.
            cases[MatchStateEnum.IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[MatchStateEnum.NOT_STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[MatchStateEnum.FINISHED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dk$bold$common$enums$MatchStateEnum = cases;
    }
}
