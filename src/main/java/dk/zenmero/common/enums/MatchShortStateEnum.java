/*
 * Two short match state codes, FT for finished and HT for half time, returned by getValue;
 * getEntries gives one cached list of both.
 */
package dk.zenmero.common.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MatchShortStateEnum {
    FINISHED("FT"),
    HALF_TIME("HT");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    MatchShortStateEnum(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
