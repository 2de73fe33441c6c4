package dk.zenmero.favorites;

import l2.a_2;

/**
 * Has no value; only name() and ordinal identify it, so reordering changes ordinals.
 */
public enum FavoritesStateEnum {
    CREATED,
    PLACEHOLDER,
    ADD;

    private static final le.a_2 $ENTRIES = a_2.m(values());

    public static le.a_2 getEntries() {
        return $ENTRIES;
    }
}
