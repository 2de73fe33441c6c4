/*
 * Named reward colors, seven positive and two bad, each holding a hex RGB string such as #05D69E
 * read through getColor; getEntries returns all nine as one list built once at class load.
 */
package dk.zenmero.common.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RewardColorEnum {
    positive1("#05D69E"),
    positive2("#00664B"),
    positive3("#FEE452"),
    positive4("#4C7DC1"),
    positive5("#4CAAF2"),
    positive6("#B99065"),
    positive7("#C9AE71"),
    bad1("#D60505"),
    bad2("#FAA1A1");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String color;
    RewardColorEnum(String color) {
        this.color = color;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getColor() {
        return this.color;
    }
}
