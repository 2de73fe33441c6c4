package app.query;

/**
 * Gives access to the query an element belongs to.
 */
public interface QueryHolder {
    /**
     * Query2 returns itself; its clauses return the query that created them.
     */
    Query2 query();
}
