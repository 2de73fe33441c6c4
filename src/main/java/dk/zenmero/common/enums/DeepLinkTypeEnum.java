/*
 * Two deep link kinds, each paired with a fixed lowercase string returned by getValue, plus
 * getEntries, which returns a single cached list of both constants.
 */
package dk.zenmero.common.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeepLinkTypeEnum {
    ARTICLE_DETAILS("artikeldetaljer"),
    MATCH_DETAILS("kampdetaljer");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    DeepLinkTypeEnum(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
