package app.match;

import dk.zenmero.common.enums.PhaseTypeEnum;

/**
 * Case numbers of {@link PhaseTypeEnum} constants for a switch; constants
 * missing at runtime are skipped.
 */
public abstract class PhaseTypeMapping {
    public static final int[] $SwitchMap$dk$bold$common$enums$PhaseTypeEnum;

    static {
        // Sized from the runtime enum; unmapped constants keep 0, matching no case.
        int[] cases = new int[PhaseTypeEnum.values().length];
        try {
            // Each entry is guarded alone against a missing constant.
            cases[PhaseTypeEnum.DEFAULT_PHASE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PhaseTypeEnum.KNOCKOUT_PHASE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dk$bold$common$enums$PhaseTypeEnum = cases;
    }
}
