/*
 * Contract for anything that exposes an alias string.
 */
package data.query;

public interface AliasedExpression {
    String getAlias();
}
