package dk.zenmero.common.views;

import l2.a_2;

/**
 * The int values currently equal the ordinals, so reordering keeps getValue stable but changes
 * ordinal().
 */
enum RoundedButton$ButtonType {
    GREEN(0),
    GREY(1);

    private static final /* synthetic */ le.a_2 $ENTRIES = a_2.m(values());
    private final int value;

    RoundedButton$ButtonType(int i) {
        this.value = i;
    }

    public static le.a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
