package data.query;

/**
 * A condition of a query (left operand, operator, right operand).
 */
public interface QueryCondition {
}
