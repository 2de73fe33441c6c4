package app.query;

import data.query.AliasableName;
import data.query.Condition;
import io.requery.query.element.LogicalOperator;
import java.util.LinkedHashSet;

/**
 * <p>
 * A WHERE condition that belongs to a {@link Query2 }.
 * </p>
 */
public final class WhereClause extends ConditionGroup
    implements QueryHolder, AliasableName {

    public final Query2 query;

    public WhereClause(final Query2 query, final LinkedHashSet<ConditionGroup> children, final Condition condition, final LogicalOperator operator) {
        super(children, condition, operator);
        this.query = query;
    }

    @Override
    public final String getAlias() {
        // Always null, since Query2 has no alias.
        return query.getAlias();
    }

    /**
     * Sets the maximum number of rows of the query.
     * @param limit maximum number of rows.
     * @return The attached query.
     */
    public final Query2 limit(int limit) {
        // Sets the limit on the shared query, so it covers the whole query, not just this
        // condition.
        query.limit = limit;
        return query;
    }

    @Override
    public final Object get() {
        // Runs the whole owning query.
        return query.executor.execute(query);
    }


    @Override
    public final Query2 query() {
        return query;
    }
}
