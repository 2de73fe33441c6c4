package app.query;

import data.query.Condition;
import io.requery.query.element.LogicalOperator;
import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * A condition of a query together with the logical operator that joins it
 * to the conditions before it. Chained conditions share one set.
 */
public abstract class ConditionGroup {

    /**
     * The condition.
     */
    public final Condition expression;

    /**
     * Logical operator.
     */
    public final LogicalOperator operator;

    /**
     * The set holding this condition and the ones chained with it.
     */
    public final LinkedHashSet<ConditionGroup> children;

    /**
     * @param children Set of chained conditions.
     * @param condition the condition.
     * @param operator Logical operator.
     */
    public ConditionGroup(final LinkedHashSet<ConditionGroup> children, final Condition condition, final LogicalOperator operator) {
        this.children = children;
        this.expression = condition;

        this.operator = operator;
    }

    /**
     * AND a condition with this condition. Only valid on a {@link WhereClause}.
     * @param condition the condition to ADD
     * @return the new WhereClause
     */
    public final Object and(final Condition condition) {
        // Throws ClassCastException on any other subclass, such as JoinOnClause.
        final WhereClause where = (WhereClause) this;
        // The new clause shares this set, so a whole chain lives in one ordered set.
        final WhereClause clause = new WhereClause(where.query, children, condition, LogicalOperator.AND);
        // An equal clause already present is kept, not replaced.
        children.add(clause);
        return clause;
    }


    @Override
    public final boolean equals(final Object object) {
        if (object instanceof ConditionGroup) {
            final ConditionGroup o = (ConditionGroup) object;

            final LogicalOperator otherOperator = o.operator;
            // Query and set are not compared, so clauses from different queries can be equal.
            return q4.a_2.k(operator, otherOperator) &&
                q4.a_2.k(expression, o.expression);

        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields equals compares, keeping set lookups consistent.
        return Arrays.hashCode(new Object[]{operator, expression});
    }

}
