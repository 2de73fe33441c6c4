/*
 * Three favorite item states, created, placeholder and add, with no data; getEntries returns them
 * as one cached list.
 */
package dk.zenmero.favorites;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FavoritesStateEnum {
    CREATED,
    PLACEHOLDER,
    ADD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
