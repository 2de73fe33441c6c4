/*
 * Four push preference categories, news, videos, results and live, each tied to a lowercase string
 * from getValue; getEntries returns all of them as one cached list.
 */
package dk.zenmero.common.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PushPreferenceTypeEnum {
    NEWS("news"),
    VIDEOS("videos"),
    RESULTS("results"),
    LIVE("live");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    PushPreferenceTypeEnum(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
