package dk.zenmero.common.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each value is WIDTHxHEIGHT, e.g. "640x420"; none is square, unlike the tag sizes.
 */
public enum ImageUtil$PictureSize {
    SMALL("320x110"),
    MEDIUM("640x420"),
    LARGE("960x630");

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ImageUtil$PictureSize(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
