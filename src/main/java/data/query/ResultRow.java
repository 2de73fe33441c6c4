package data.query;

/**
 * One row of a query result.
 */
public interface ResultRow {
}
