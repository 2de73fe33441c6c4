package dk.zenmero.common.enums;

import l2.a_2;

/**
 * Constant names are uppercase but values are lowercase, so matching a raw "home" against name()
 * fails.
 */
public enum MatchIncidentSideEnum {

    /**
     * The match incident "side" describes if the incident is on the away or home team.
     */
    AWAY("away"),
    HOME("home");

    private static final le.a_2 $ENTRIES = a_2.m(values());
    private final String value;
    MatchIncidentSideEnum(String value) {
        this.value = value;
    }

    public static le.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
