/*
 * Kinds of object, such as team, tournament, match, player, club news and ventilation, each paired
 * with a snake_case string from getValue; getEntries returns all six as one list built at class
 * load.
 */
package dk.zenmero.common.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ObjectTypeEnum {
    TEAM("team"),
    TOURNAMENT("tournament"),
    MATCH("match"),
    PLAYER("player"),
    CLUB_NEWS("club_news"),
    VENTILATION("ventilation");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    ObjectTypeEnum(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
