/*
 * Two button styles, GREEN and GREY, each holding an int from getValue, 0 and 1 in declaration
 * order; getEntries returns one cached list of both.
 */
package dk.zenmero.common.views;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum RoundedButton$ButtonType {
    GREEN(0),
    GREY(1);

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    RoundedButton$ButtonType(int i) {
        this.value = i;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
