package app.query;

import data.query.Condition;
import io.requery.query.element.JoinType;
import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * The join clause specifies the tables being joined in a query.
 */
public final class JoinClause {

    /**
     * Backing query def.
     */
    public final Query2 query;

    /**
     * The table referenced in the join.
     */
    public final String tableName;

    /**
     * The type of the join.
     */
    public final JoinType joinType;

    /**
     * The conditions for the join.
     */
    public final LinkedHashSet<ConditionGroup> onClauses;

    public JoinClause(final Query2 query, final String tableName, final JoinType joinType) {
        this.query = query;
        this.tableName = tableName;
        this.joinType = joinType;
        // Ordered set: equal conditions are stored once, in insertion order.
        onClauses = new LinkedHashSet<>();
    }

    /**
     * Adds a condition to the join on clause.
     *
     * @param expression join condition
     * @return join clause allowing additional conditions
     */
    public final JoinOnClause on(final Condition expression) {
        // Every condition added through on carries a null operator and joins the same set.
        final JoinOnClause clause = new JoinOnClause(query, onClauses, expression, null);
        onClauses.add(clause);
        return clause;
    }

    @Override
    public final boolean equals(final Object object) {
        if (object instanceof JoinClause) {
            final JoinClause o = (JoinClause) object;
            // The owning query is left out of equality.
            return q4.a_2.k(tableName, o.tableName) &&
                q4.a_2.k(joinType, o.joinType) &&
                q4.a_2.k(onClauses, o.onClauses);
        }
        return false;
    }


    @Override
    public final int hashCode() {
        // Hashes the same three fields equals compares.
        return Arrays.hashCode(new Object[]{tableName, joinType, onClauses});
    }
}
