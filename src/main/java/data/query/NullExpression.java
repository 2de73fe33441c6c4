/*
 * Expression standing for a literal null of a given class. It is reported as a NAME expression
 * whose name is the text "null".
 */
package data.query;

import io.requery.query.ExpressionType;

public final class NullExpression extends BaseExpression {

    public final Class type;

    public NullExpression(Class type) {
        this.type = type;
    }

    @Override
    public final ExpressionType getExpressionType() {
        return ExpressionType.NAME;
    }

    @Override
    public final Class getClassType() {
        return this.type;
    }

    @Override
    public final String getName() {
        return "null";
    }
}
