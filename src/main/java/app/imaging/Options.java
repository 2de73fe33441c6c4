package app.imaging;

import java.security.MessageDigest;

/**
 * Holds option values and writes them into a MessageDigest. Equality is delegated to the stored
 * values.
 */
public final class Options implements e_2 {
    public final n4.c_2 values = new n4.c_2(0);

    @Override
    public void b(MessageDigest messageDigest) {
        // Each stored option passes its key bytes and value to its own updater, so options with
        // different updaters hash differently.
        for (int i = 0; i < values.c; i++) {
            Option option = (Option) values.g(i);
            Object value = values.k(i);
            f_2 updater = option.updater;
            // The key bytes are cached on the Option and reused by every Options that holds it.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(e_2.a);
            }
            updater.c(option.keyBytes, value, messageDigest);
        }
    }

    public Object get(Option option) {
        // Falls back to the option's own default when no value is stored for it.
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
