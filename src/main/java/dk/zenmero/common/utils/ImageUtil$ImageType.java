package dk.zenmero.common.utils;

import l2.a_2;

/**
 * TAG's value spans two path segments while PICTURE's is one.
 */
public enum ImageUtil$ImageType {
    TAG("img/tag"),
    PICTURE("picture");

    private static final /* synthetic */ le.a_2 $ENTRIES = a_2.m(values());
    private final String value;

    ImageUtil$ImageType(String str) {
        this.value = str;
    }

    public static le.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
