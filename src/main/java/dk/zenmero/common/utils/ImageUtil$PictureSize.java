package dk.zenmero.common.utils;

import l2.a_2;

/**
 * Each value is WIDTHxHEIGHT, e.g. "640x420"; none is square, unlike the tag sizes.
 */
public enum ImageUtil$PictureSize {
    SMALL("320x110"),
    MEDIUM("640x420"),
    LARGE("960x630");

    private static final /* synthetic */ le.a_2 $ENTRIES = a_2.m(values());
    private final String value;

    ImageUtil$PictureSize(String str) {
        this.value = str;
    }

    public static le.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
