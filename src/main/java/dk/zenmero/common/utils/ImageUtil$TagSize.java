package dk.zenmero.common.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * All tag sizes are square, from "64x64" up to "256x256".
 */
public enum ImageUtil$TagSize {
    SMALL("64x64"),
    MEDIUM("180x180"),
    LARGE("256x256");

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ImageUtil$TagSize(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
