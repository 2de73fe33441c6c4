package dk.zenmero.common.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Carries no string of its own; only name() and ordinal identify a size.
 */
public enum ImageUtil$ImageSize {
    SMALL,
    MEDIUM,
    LARGE;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
