/*
 * Two club tab kinds, each holding a fixed string read through getValue; getEntries returns one
 * list of every constant, built once when the class loads.
 */
package dk.zenmero.common.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ClubTabTypeEnum {
    NEWS("Nyheder"),
    MATCHES("Kampe");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    ClubTabTypeEnum(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
