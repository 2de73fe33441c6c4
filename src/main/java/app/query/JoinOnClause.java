/*
 * A join condition kept in its JoinClause's shared condition set; JoinClause.on creates each one
 * with a null operator. Alias and evaluation delegate to the owning Query2.
 */
package app.query;

import ce.Evaluable;
import data.query.AliasableName;
import data.query.AliasedExpression;
import data.query.Condition;
import io.requery.query.element.LogicalOperator;
import java.util.LinkedHashSet;

/**
 * The JoinOnClause adds conditions to a join of a Query2.
 */
public final class JoinOnClause extends ConditionGroup
    implements Evaluable,
    QueryHolder,
    AliasableName,
    AliasedExpression {

    public final Query2 query;

    public JoinOnClause(final Query2 query, final LinkedHashSet<ConditionGroup> children, final Condition condition, final LogicalOperator operator) {
        super(children, condition, operator);
        this.query = query;
    }

    @Override
    public final String getAlias() {
        return query.getAlias();
    }

    @Override
    public final Query2 query() {
        return this.query;
    }

    @Override
    public final Object get() {
        // Runs the whole owning query through its executor, not this condition alone.
        return query.executor.execute(query);
    }
}
