/*
 * Two statistics kinds, assists and topscorers, each with a lowercase string from getValue;
 * getEntries returns both as one list created once at class load.
 */
package dk.zenmero.common.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatisticsTypeEnum {
    ASSISTS("assists"),
    TOPSCORERS("topscorers");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    StatisticsTypeEnum(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
