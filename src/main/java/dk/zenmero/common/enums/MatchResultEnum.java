package dk.zenmero.common.enums;

import l2.a_2;

/**
 * Each value is the lowercase form of the constant name, e.g. WON becomes "won".
 */
public enum MatchResultEnum {
    LOST("lost"),
    TIED("tied"),
    WON("won");

    private static final le.a_2 $ENTRIES = a_2.m(values());
    private final String value;
    MatchResultEnum(String value) {
        this.value = value;
    }

    public static le.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
