/*
 * Gives a column group's values as an untyped collection.
 */
package wd;

import java.util.Collection;

/**
 * A group of columns: each value is an attribute or an entity class.
 */
public interface ColumnGroup {
    Collection<?> getValues();
}
