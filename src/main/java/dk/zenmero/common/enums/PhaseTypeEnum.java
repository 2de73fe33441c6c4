package dk.zenmero.common.enums;

import l2.a_2;

/**
 * The value drops the _PHASE suffix: DEFAULT_PHASE becomes "default".
 */
public enum PhaseTypeEnum {
    DEFAULT_PHASE("default"),
    KNOCKOUT_PHASE("knockout");

    private static final le.a_2 $ENTRIES = a_2.m(values());
    private final String value;
    PhaseTypeEnum(String value) {
        this.value = value;
    }

    public static le.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
