package dk.zenmero.common.enums;

import l2.a_2;

/**
 * Values are lowercase, so map incoming strings through getValue, not valueOf.
 */
public enum MatchLineupItemTypeEnum {
    COACH("coach"),
    INJURED("injured"),
    DOUBTFUL("doubtful"),
    GOALKEEPER("goalkeeper"),
    SUBSTITUTE("substitute");

    private static final le.a_2 $ENTRIES = a_2.m(values());
    private final String value;
    MatchLineupItemTypeEnum(String value) {
        this.value = value;
    }

    public static le.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
