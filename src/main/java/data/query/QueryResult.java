/*
 * Query result that can be read as a list, into a given collection, as its first item or null, or
 * through a closeable iterator, and is closeable itself.
 */
package data.query;

import io.requery.util.CloseableIterator;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.List;

public interface QueryResult extends Iterable, AutoCloseable {
    Collection collect(AbstractCollection collection);

    List toList();

    @Override
    void close();

    Object first();

    CloseableIterator iterator();

    Object firstOrNull();
}
