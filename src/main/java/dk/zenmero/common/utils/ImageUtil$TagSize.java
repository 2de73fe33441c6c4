package dk.zenmero.common.utils;

import l2.a_2;

/**
 * All tag sizes are square, from "64x64" up to "256x256".
 */
public enum ImageUtil$TagSize {
    SMALL("64x64"),
    MEDIUM("180x180"),
    LARGE("256x256");

    private static final /* synthetic */ le.a_2 $ENTRIES = a_2.m(values());
    private final String value;

    ImageUtil$TagSize(String str) {
        this.value = str;
    }

    public static le.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
