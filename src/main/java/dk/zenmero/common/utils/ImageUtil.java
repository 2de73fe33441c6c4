/*
 * Groups four enums: ImageType and the size enums TagSize, PictureSize and ImageSize. Those that
 * carry a string return it unchanged from getValue, and every enum's getEntries returns an
 * immutable list of its constants in declaration order. The private constructor blocks
 * instantiation.
 */
package dk.zenmero.common.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The image kinds and sizes that image names are loaded with.
 */
public final class ImageUtil {
    private ImageUtil() {
    }

    /**
     * TAG's value spans two path segments while PICTURE's is one.
     */
    public enum ImageType {
        TAG("img/tag"),
        PICTURE("picture");

        /**
         * Built once from values() during class init, so getEntries returns one shared list
         * instead of a fresh array copy on each call.
         */
        private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final String value;

        ImageType(String str) {
            this.value = str;
        }

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Carries no string of its own; only name() and ordinal identify a size.
     */
    public enum ImageSize {
        SMALL,
        MEDIUM,
        LARGE;

        private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * All tag sizes are square, from "64x64" up to "256x256".
     */
    public enum TagSize {
        /**
         * Uses the same constant names and order as ImageSize, so name() or ordinal lines a
         * TagSize up with the matching ImageSize.
         */
        SMALL("64x64"),
        MEDIUM("180x180"),
        LARGE("256x256");

        private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final String value;

        TagSize(String str) {
            this.value = str;
        }

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Each value is WIDTHxHEIGHT, e.g. "640x420"; none is square, unlike the tag sizes.
     */
    public enum PictureSize {
        /**
         * Each value reads as width x height; for example, LARGE is 960 wide and 630 high.
         */
        SMALL("320x110"),
        MEDIUM("640x420"),
        LARGE("960x630");

        private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final String value;

        PictureSize(String str) {
            this.value = str;
        }

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
