/*
 * Kinds of match incident, each mapped to a snake_case string from getValue, covering goals,
 * penalties, cards, substitutions and the cancelled forms of goals, cards and penalties.
 * getEntries returns a list of all twelve constants in declaration order, built once at class
 * load.
 */
package dk.zenmero.common.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MatchIncidentStateEnum {
    NORMAL_GOAL("normal_goal"),
    OWN_GOAL("own_goal"),
    SUBSTITUTION("substitution"),
    PENALTY_GOAL("penalty_goal"),
    MISSED_PENALTY_GOAL("missed_penalty_goal"),
    RED_CARD("red_card"),
    YELLOW_CARD("yellow_card"),
    YELLOW_CARD_SECOND("yellow_card_second"),
    CANCELLED_GOAL("cancelled_goal"),
    CANCELLED_CARD("cancelled_card"),
    CANCELLED_MISSED_PENALTY("cancelled_missed_penalty"),
    CANCELLED_PENALTY("cancelled_penalty");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    MatchIncidentStateEnum(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
