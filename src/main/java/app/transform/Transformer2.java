/*
 * Contract for reading a value from a cached value and a Kotlin property reference.
 */
package app.transform;

import kotlin.reflect.KProperty;

public interface Transformer2 {
    Object getValue(Object cachedValue, KProperty cacheItem);
}
