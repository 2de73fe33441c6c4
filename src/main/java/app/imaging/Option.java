package app.imaging;

import android.text.TextUtils;

/**
 * A key and its default value, used by {@link Options}.
 */
public final class Option {
  /**
   * The shared updater given to every option built with of().
   */
  public static final com.bumptech.glide.load.Option.CacheKeyUpdater<Object> POOL = (keyBytes, value, digest) -> { };

  public final Object defaultValue;
  public final com.bumptech.glide.load.Option.CacheKeyUpdater<Object> updater;
  // volatile is used here to safely and lazily double check null, this may result in the digest
  // being computed more than once but that's ok
  public volatile byte[] keyBytes;
  public final String key;

  public Option(String key, Object defaultValue, com.bumptech.glide.load.Option.CacheKeyUpdater<Object> updater) {
      // TextUtils.isEmpty also covers null, so a null key is rejected here.
      if (TextUtils.isEmpty(key)) {
          throw new IllegalArgumentException("Must not be null or empty");
      }
      this.key = key;
      this.defaultValue = defaultValue;
      this.updater = updater;
  }

  /**
   * The arguments are value first, then key, which is the reverse of the constructor.
   */
  public static Option of(Object value, String key) {
    return new Option(key, value, POOL);
  }

  /**
   * Equality and hashing use the key alone. Two options with the same key but different defaults
   * or updaters count as one map entry.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option other = (Option) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }
}
