/*
 * Two phase kinds, default and knockout; getValue gives the lowercase string of each, and
 * getEntries returns one list of both, built once at class load.
 */
package dk.zenmero.common.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PhaseTypeEnum {
    DEFAULT_PHASE("default"),
    KNOCKOUT_PHASE("knockout");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    PhaseTypeEnum(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
