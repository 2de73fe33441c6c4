package dk.zenmero.common.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    MatchIncidentSideEnum(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
