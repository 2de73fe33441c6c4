/*
 * Contract that every query expression meets: its kind, optional inner expression, class type and
 * name.
 */
package data.query;

import io.requery.query.ExpressionType;

public interface Expression {
    ExpressionType getExpressionType();

    Expression getInnerExpression();

    Class getClassType();

    String getName();
}
