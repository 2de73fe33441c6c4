package app.query;

/**
 * Runs a {@link Query2} and returns its result.
 */
public interface QueryExecutor {

    /**
     * Called by get on Query2, WhereClause and JoinOnClause with the owning query.
     */
    Object execute(Query2 query);
    
}
