/*
 * Five match states, from not started through in progress to finished, cancelled or interrupted,
 * each mapped to a lowercase string from getValue; getEntries returns them as one list built once.
 */
package dk.zenmero.common.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MatchStateEnum {
    NOT_STARTED("notstarted"),
    FINISHED("finished"),
    IN_PROGRESS("inprogress"),
    CANCELLED("cancelled"),
    INTERRUPTED("interrupted");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    MatchStateEnum(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
