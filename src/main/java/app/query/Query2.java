package app.query;

import ce.Evaluable;
import data.query.AliasExpression;
import data.query.AliasableName;
import data.query.AliasedExpression;
import data.query.Condition;
import data.query.Expression;
import io.requery.query.ExpressionType;
import io.requery.query.element.InsertType;
import io.requery.query.element.JoinType;
import io.requery.query.element.LogicalOperator;
import io.requery.query.element.QueryType;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import io.requery.meta.Attribute;
import io.requery.meta.EntityModel;
import io.requery.meta.Type;
import wd.ColumnGroup;

/**
 * A query with its tables, joins, conditions, values and limit.
 * Running it is left to a {@link QueryExecutor}.
 */
public final class Query2 implements
    Evaluable,
    AliasedExpression,
    AliasableName,
    Expression,
    QueryHolder {

    /**
     * These collections start null and are created on first use; only conditionChain exists from
     * construction.
     */
    public LinkedHashSet<JoinClause> joins;
    public LinkedHashSet fromTables;
    public LinkedHashSet<Expression> whereConditions;
    public boolean distinct;
    public Integer limit;
    public Set columns;

    /**
     * Tables referenced by the query.
     */
    public LinkedHashSet referenced;

    /**
     * WHERE condition chain.
     */
    public LinkedHashSet<ConditionGroup> conditionChain;

    /**
     * The type of query.
     */
    public final QueryType type;

    /**
     * Keys and values to insert if an insert or update operation.
     */
    public LinkedHashMap<Expression, Object> values;

    /**
     * Type of insert to perform.
     */
    public InsertType insertType;

    /**
     * Model the tables are looked up in.
     */
    public final EntityModel metadata;

    /**
     * Must be set before get, which calls it directly.
     */
    public QueryExecutor executor;

    public Query2(final QueryType type, final EntityModel metadata, final QueryExecutor executor) {
        super();
        // A null type fails here; metadata and executor are not checked.
        Objects.requireNonNull(type);
        this.type = type;
        this.metadata = metadata;
        this.executor = executor;
        conditionChain = new LinkedHashSet<>();
    }

    /**
     * Custom expression type.
     * @return Query.
     */
    @Override
    public ExpressionType getExpressionType() {
        return ExpressionType.QUERY;
    }

    /**
     * Resolves the table classes passed in and adds them to the referenced tables.
     * @param classes variable list of table classes.
     */
    public final void from(Class<?>... classes) {
        // Each call replaces fromTables, while referenced only grows across calls.
        fromTables = new LinkedHashSet<>();
        for (Class<?> type : classes) {
            Type table = metadata.typeOf(type);
            fromTables.add(table);
        }

        // add from classes (if any) to referenced
        if(referenced == null) {
            referenced = new LinkedHashSet<>();
        }
        // Once referenced exists, resolveReferenced returns it as is, so column or value tables
        // are then never added.
        referenced.addAll(fromTables);

    }

    @Override
    public final Query2 query() {
        return this;
    }


    /**
     * {@inheritDoc }
     */
    @Override
    public final String getName() {
        return "";
    }

    @Override
    public final String getAlias() {
        // No alias; WhereClause and JoinOnClause pass this null on.
        return null;
    }


    @Override
    public final Object get() {
        return executor.execute(this);
    }

    /**
     * @return the class of this query.
     */
    @Override
    public final Class getClassType() {
        return Query2.class;
    }


    public final JoinClause innerJoin(final Class<?> entity) {
        // Only the table name is kept; an equal JoinClause already in joins is not added again.
        final JoinClause clause = new JoinClause(this, metadata.typeOf(entity).getName(), JoinType.INNER);
        if (joins == null) {
            joins = new LinkedHashSet<>();
        } else {
            rehash(joins);
        }
        joins.add(clause);
        return clause;
    }

    private static void rehash(final LinkedHashSet<JoinClause> set) {
        final LinkedHashSet<JoinClause> copy = new LinkedHashSet<>(set);
        set.clear();
        set.addAll(copy);
    }

    @Override
    public final Expression getInnerExpression() {
        return null;
    }


    @Override
    public final boolean equals(final Object object) {
        // Compares the same fields hashCode hashes; metadata, executor, referenced, fromTables and
        // insertType are left out.
        if(object == this) {
            return true;
        } else if(object instanceof Query2) {
            final Query2 other = (Query2) object;
            if (joins != null) {
                rehash(joins);
            }
            if (other.joins != null) {
                rehash(other.joins);
            }
            return type == other.type &&
                distinct == other.distinct &&
                q4.a_2.k(columns, other.columns) &&
                q4.a_2.k(values, other.values) &&
                q4.a_2.k(joins, other.joins) &&
                q4.a_2.k(conditionChain, other.conditionChain) &&
                q4.a_2.k(whereConditions, other.whereConditions) &&
                q4.a_2.k(null, null) &&
                q4.a_2.k(null, null) &&
                q4.a_2.k(null, null) &&
                q4.a_2.k(null, null) &&
                q4.a_2.k(limit, other.limit) &&
                q4.a_2.k(null, null);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        final Object[] values = {type,
            distinct,
            columns,
            this.values,
            joins,
            conditionChain,
            whereConditions,
            null,
            null,
            limit,
            null
        };
        return Arrays.hashCode(values);
    }

    /**
     * Collects the tables referenced by the columns (SELECT) or by the value
     * keys (INSERT, UPDATE, UPSERT), once.
     * @return the referenced tables.
     */
    public final Set resolveReferenced() {

        // Computed once per query; later column or value changes are not reflected after this.
        if (referenced == null) {

            // Resets fromTables, dropping tables a from call placed there.
            fromTables = new LinkedHashSet<>();

            final Set expressions;
            switch (type) {
                case SELECT:
                    // columns must be set for SELECT, or the loop throws NullPointerException.
                    expressions = columns;
                    break;
                case INSERT:
                case UPDATE:
                case UPSERT:
                    // values must have been filled by setValue, or keySet throws
                    // NullPointerException.
                    expressions = values.keySet();
                    break;
                default:
                    // Other types reference no tables, so referenced ends up empty.
                    expressions = Collections.emptySet();
            }

            for (Expression expression : (Set<Expression>)expressions) {
                // unwrap aliased expressions
                if(expression instanceof AliasExpression) {
                    // Only one alias level is unwrapped.
                    expression = ((AliasExpression) expression).expression;
                }

                if (expression instanceof Attribute) {
                    final Type ref = ((Attribute) expression).getDeclaringType();
                    fromTables.add(ref);
                    continue;
                }

                if (expression instanceof ColumnGroup) {
                    final ColumnGroup nested = (ColumnGroup) expression;
                    for (Object value : nested.getValues()) {
                        Type table;
                        if (value instanceof Attribute) {
                            table = ((Attribute) value).getDeclaringType();
                            fromTables.add(table);
                        } else if (value instanceof Class) {
                            // A class is resolved through metadata; other values add nothing.
                            table = metadata.typeOf((Class<?>) value);
                        } else {
                            table = null;
                        }

                        if (table != null) {
                            fromTables.add(table);
                        }
                    }
                }
            }

            if (referenced == null) {
                referenced = new LinkedHashSet<>();
            }

            if (!fromTables.isEmpty()) {
                referenced.addAll(fromTables);
            }

        }

        // Returns the stored set itself, shared with the query.
        return referenced;
    }

    /**
     * Adds an expression to the where set of the query.
     * @param condition the expression to add.
     * @return self
     */
    public final AliasableName where(final Expression condition) {
        if (whereConditions == null) {
            whereConditions = new LinkedHashSet<>();
        }
        // Duplicates are dropped and insertion order is kept.
        this.whereConditions.add(condition);
        return this;
    }

    public final AliasableName whereAll(final Expression... expressions) {
        if (whereConditions == null) {
            whereConditions = new LinkedHashSet<>();
        }
        // A null array throws; null elements are stored.
        this.whereConditions.addAll(Arrays.asList(expressions));
        return this;
    }


    /**
     * Helper method for inserts/updates where the field/value for the insert
     * will be set.
     *
     * @param column column
     * @param value of the column or function
     */
    public final void setValue(Expression column, Object value) {
        // Null columns are rejected; null values are stored as given.
        Objects.requireNonNull(column);
        if (values == null) {
            values = new LinkedHashMap<>();
        }
        // A repeated column overwrites its value but keeps its first position.
        values.put(column, value);
        // Any value set marks the insert as a VALUES insert.
        insertType = InsertType.VALUES;
    }

    /**
     * Adds a where condition to the query building the WHERE clause of the query.
     * Every condition after the first is chained with AND.
     * @param expression the value to match
     * @return a where clause builder, allowing additional subsequent expressions.
     */
    public final WhereClause condition(final Condition expression) {

        if (conditionChain == null) {
            conditionChain = new LinkedHashSet<>();
        }

        // The first condition has no operator.
        LogicalOperator operator = null;
        // Example: three distinct conditions get operators null, AND, AND.
        if (conditionChain.size() > 0) {
            operator = LogicalOperator.AND;
        }

        final WhereClause clause =
            new WhereClause(this, conditionChain, expression, operator);

        // An equal clause already present is not added again, yet the new clause is still
        // returned.
        conditionChain.add(clause);
        return clause;
    }

}
