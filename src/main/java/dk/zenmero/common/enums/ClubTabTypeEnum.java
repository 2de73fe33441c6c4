package dk.zenmero.common.enums;

import l2.a_2;

/**
 * getValue returns the label string, not name(); NEWS maps to "Nyheder", so compare against
 * getValue.
 */
public enum ClubTabTypeEnum {
    NEWS("Nyheder"),
    MATCHES("Kampe");

    /**
     * Built once from values() at class load; getEntries hands back this same instance on every
     * call.
     */
    private static final le.a_2 $ENTRIES = a_2.m(values());
    private final String value;
    ClubTabTypeEnum(String value) {
        this.value = value;
    }

    public static le.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
