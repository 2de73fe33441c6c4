/*
 * Pairs an expression with a sort order. Name and class type pass through from the wrapped
 * expression, which is also returned as the inner expression. It implements Expression directly,
 * so it lacks BaseExpression's condition builders and equality.
 */
package data.query;

import io.requery.query.ExpressionType;
import io.requery.query.Order;

public final class OrderingExpression implements Expression {

    public final BaseExpression expression;

    public final Order order;

    public OrderingExpression(BaseExpression expression, Order order) {
        this.expression = expression;
        this.order = order;
    }

    @Override
    public final ExpressionType getExpressionType() {
        return ExpressionType.ORDERING;
    }

    @Override
    public final Expression getInnerExpression() {
        return this.expression;
    }

    @Override
    public final Class getClassType() {
        return this.expression.getClassType();
    }

    @Override
    public final String getName() {
        return this.expression.getName();
    }
}
