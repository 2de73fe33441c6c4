/*
 * Declares the comparisons that query expressions implement, each one producing a Condition.
 */
package sd;

import data.query.AliasedExpression;
import data.query.Condition;
import data.query.Expression;

/**
 * An expression that can be compared: equal to another expression (a) or to a value (b).
 */
public interface h_2 extends Expression, AliasedExpression {
    Condition a(g_2 expression);

    Condition b(Long value);
}
