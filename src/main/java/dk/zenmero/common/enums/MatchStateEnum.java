package dk.zenmero.common.enums;

import l2.a_2;

/**
 * Values have no separator, e.g. IN_PROGRESS becomes "inprogress", unlike the snake_case in
 * MatchIncidentStateEnum.
 */
public enum MatchStateEnum {
    NOT_STARTED("notstarted"),
    FINISHED("finished"),
    IN_PROGRESS("inprogress"),
    CANCELLED("cancelled"),
    INTERRUPTED("interrupted");

    private static final le.a_2 $ENTRIES = a_2.m(values());
    private final String value;
    MatchStateEnum(String value) {
        this.value = value;
    }

    public static le.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
