package dk.zenmero.common.enums;

import l2.a_2;

/**
 * Values are short uppercase codes that match neither the constant name nor its case.
 */
public enum MatchShortStateEnum {
    FINISHED("FT"),
    HALF_TIME("HT");

    private static final le.a_2 $ENTRIES = a_2.m(values());
    private final String value;
    MatchShortStateEnum(String value) {
        this.value = value;
    }

    public static le.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
