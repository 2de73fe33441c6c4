package dk.zenmero.common.enums;

import l2.a_2;

/**
 * The values are lowercase path-like tokens, so lookups by string must use getValue rather than
 * name().
 */
public enum DeepLinkTypeEnum {
    ARTICLE_DETAILS("artikeldetaljer"),
    MATCH_DETAILS("kampdetaljer");

    private static final le.a_2 $ENTRIES = a_2.m(values());
    private final String value;
    DeepLinkTypeEnum(String value) {
        this.value = value;
    }

    public static le.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
