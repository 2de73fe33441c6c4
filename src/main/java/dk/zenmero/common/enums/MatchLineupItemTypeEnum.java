/*
 * Kinds of match lineup entry, such as coach, goalkeeper, injured or substitute, each carrying a
 * lowercase string from getValue; getEntries returns all five as one list created once.
 */
package dk.zenmero.common.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MatchLineupItemTypeEnum {
    COACH("coach"),
    INJURED("injured"),
    DOUBTFUL("doubtful"),
    GOALKEEPER("goalkeeper"),
    SUBSTITUTE("substitute");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    MatchLineupItemTypeEnum(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
