package dk.zenmero.common.enums;

import l2.a_2;

/**
 * Each value is the lowercase constant name, so getValue and name() differ only in case.
 */
public enum ObjectTypeEnum {
    TEAM("team"),
    TOURNAMENT("tournament"),
    MATCH("match");

    private static final le.a_2 $ENTRIES = a_2.m(values());
    private final String value;
    ObjectTypeEnum(String value) {
        this.value = value;
    }

    public static le.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
