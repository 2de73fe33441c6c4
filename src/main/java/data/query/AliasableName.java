package data.query;

/**
 * Combines ce.c_2 with alias access and adds no members of its own.
 */
public interface AliasableName extends ce.c_2, AliasedExpression {
}
