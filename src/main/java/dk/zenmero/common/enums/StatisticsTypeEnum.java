package dk.zenmero.common.enums;

import l2.a_2;

public enum StatisticsTypeEnum {
    ASSISTS("assists"),
    TOPSCORERS("topscorers");

    private static final le.a_2 $ENTRIES = a_2.m(values());
    private final String value;
    StatisticsTypeEnum(String value) {
        this.value = value;
    }

    public static le.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
