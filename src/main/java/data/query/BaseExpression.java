/*
 * Shared base for query expressions: it builds Condition objects with this expression as the left
 * operand, and bases identity on name, class type and alias. Subclasses supply name and class
 * type, while alias and inner expression default to null.
 */
package data.query;

import io.requery.query.Operator;

import java.util.Arrays;

import sd.g_2;
import sd.h_2;

public abstract class BaseExpression implements h_2 {
    @Override
    public Condition a(g_2 expression) {
        return equalToExpression(expression);
    }

    @Override
    public Condition b(Long value) {
        return equalTo(value);
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public Expression getInnerExpression() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BaseExpression)) {
            return false;
        }
        BaseExpression baseExpression = (BaseExpression) obj;
        // Subclass type is not compared, so different subclasses with the same name, class type
        // and alias are equal; hashCode uses the same three values.
        return q4.a_2.k(getName(), baseExpression.getName()) && q4.a_2.k(getClassType(), baseExpression.getClassType()) && q4.a_2.k(getAlias(), baseExpression.getAlias());
    }

    public BaseExpression alias(String alias) {
        return new AliasExpression(this, getName(), alias);
    }

    public final Condition equalTo(Object obj) {
        // A null operand becomes an IS_NULL test rather than EQUAL against null.
        if (obj == null) {
            return new Condition(this, Operator.IS_NULL, null);
        }
        return new Condition(this, Operator.EQUAL, obj);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{getName(), getClassType(), getAlias()});
    }

    public final Condition equalToExpression(h_2 expression) {
        return new Condition(this, Operator.EQUAL, expression);
    }

    public final Condition notEqualTo(Number number) {
        // getClass() forces an immediate NullPointerException for a null number.
        number.getClass();
        return new Condition(this, Operator.NOT_EQUAL, number);
    }
}
