/*
 * Wraps another expression under an alias while keeping a separately supplied name. The class type
 * comes from the wrapped expression, and getInnerExpression returns it so callers can unwrap.
 */
package data.query;

import io.requery.query.ExpressionType;

public final class AliasExpression extends BaseExpression {
    public final Expression expression;

    public final String alias;

    public final String name;

    /**
     * Note the argument order: name comes before alias, though the fields are assigned alias
     * first.
     */
    public AliasExpression(Expression expression, String name, String alias) {
        this.expression = expression;
        this.alias = alias;
        this.name = name;
    }

    @Override
    public final ExpressionType getExpressionType() {
        return ExpressionType.ALIAS;
    }

    @Override
    public final String getAlias() {
        return this.alias;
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
        return this.name;
    }
}
