/*
 * Gives each QueryType constant a fixed case number indexed by ordinal (SELECT 1, INSERT 2, UPDATE
 * 3, UPSERT 4) for a switch; any other constant keeps 0.
 */
package app.query;

import io.requery.query.element.QueryType;

/**
 * Case numbers of {@link QueryType} constants for a switch; constants
 * missing at runtime are skipped.
 */
public abstract class QueryTypeMapping {
    /**
     * Sized from values() at runtime, so every ordinal of the loaded enum is in bounds.
     */
    public static final int[] $SwitchMap$io$requery$query$element$QueryType = new int[QueryType.values().length];

    static {
        try {
            $SwitchMap$io$requery$query$element$QueryType[QueryType.SELECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$query$element$QueryType[QueryType.INSERT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$query$element$QueryType[QueryType.UPDATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$query$element$QueryType[QueryType.UPSERT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
