package app.pool;

import cb.BundleLogger;

import java.util.ArrayList;

public abstract class PoolHolder {
    public static final BundleLogger pool;
    public static volatile BundleLogger[] local;

    static {
        BundleLogger created = new BundleLogger(8);
        new ThreadLocal<>();
        pool = created;
        new ArrayList<>();
        // Starts as an empty array rather than null until something replaces it.
        local = new BundleLogger[0];
    }
}
