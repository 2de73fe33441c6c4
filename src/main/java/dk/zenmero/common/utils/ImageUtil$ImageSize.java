package dk.zenmero.common.utils;

import l2.a_2;

/**
 * Carries no string of its own; only name() and ordinal identify a size.
 */
public enum ImageUtil$ImageSize {
    SMALL,
    MEDIUM,
    LARGE;

    private static final /* synthetic */ le.a_2 $ENTRIES = a_2.m(values());

    public static le.a_2 getEntries() {
        return $ENTRIES;
    }
}
