/*
 * Three match outcomes, lost, tied and won, each carrying a lowercase string from getValue;
 * getEntries gives one shared list of them, built once.
 */
package dk.zenmero.common.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MatchResultEnum {
    LOST("lost"),
    TIED("tied"),
    WON("won");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    MatchResultEnum(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
