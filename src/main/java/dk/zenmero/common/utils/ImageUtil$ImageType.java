package dk.zenmero.common.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * TAG's value spans two path segments while PICTURE's is one.
 */
public enum ImageUtil$ImageType {
    TAG("img/tag"),
    PICTURE("picture");

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ImageUtil$ImageType(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
