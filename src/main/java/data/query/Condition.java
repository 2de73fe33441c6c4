/*
 * Immutable triple of left operand, operator and right operand, compared by all three. Operands
 * may be expressions or plain values, including null.
 */
package data.query;

import io.requery.query.Operator;

import java.util.Arrays;

public final class Condition implements QueryCondition {
    public final Object leftOperand;

    public final Operator operator;

    public final Object rightOperand;

    public Condition(Object leftOperand, Operator operator, Object rightOperand) {
        this.leftOperand = leftOperand;
        this.operator = operator;
        this.rightOperand = rightOperand;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Condition) && q4.a_2.k(this.leftOperand, ((Condition) obj).leftOperand) && q4.a_2.k(this.operator, ((Condition) obj).operator) && q4.a_2.k(this.rightOperand, ((Condition) obj).rightOperand)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes in left, right, operator order, unlike the order in equals; equal objects still
        // hash alike because their parts match.
        return Arrays.hashCode(new Object[]{this.leftOperand, this.rightOperand, this.operator});
    }

}
