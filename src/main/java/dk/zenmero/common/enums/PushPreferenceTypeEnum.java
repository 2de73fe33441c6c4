package dk.zenmero.common.enums;

import l2.a_2;

/**
 * Values are lowercase, and ordinal order follows declaration order: NEWS first, LIVE last.
 */
public enum PushPreferenceTypeEnum {
    NEWS("news"),
    VIDEOS("videos"),
    RESULTS("results"),
    LIVE("live");

    private static final le.a_2 $ENTRIES = a_2.m(values());
    private final String value;
    PushPreferenceTypeEnum(String value) {
        this.value = value;
    }

    public static le.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
