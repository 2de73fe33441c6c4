package app.transform;

import ye.k_2;

public interface Transformer2 {
    /**
     * Receives the cached value together with its cache item.
     */
    Object transform(Object cachedValue, k_2 cacheItem);
}
