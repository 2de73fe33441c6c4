/*
 * A Glide Key made of Option-to-value pairs: get falls back to an option's default, and the disk
 * cache key feeds each option's key bytes and value to that option's updater, while equality and
 * hash use the whole map.
 */
package app.imaging;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final CachedHashCodeArrayMap<Option, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option option = values.keyAt(i);
            Object value = values.valueAt(i);
            com.bumptech.glide.load.Option.CacheKeyUpdater<Object> updater = option.updater;
            if (option.keyBytes == null) {
                // Encodes the key once with Key.CHARSET and caches the bytes on the Option, so
                // later digests skip the encoding.
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    public Object get(Option option) {
        // containsKey lets a stored null value be returned as null instead of being replaced by
        // the default.
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
