/*
 * Holds one shared BufferLogger, built once at class load, and a volatile BufferLogger array.
 */
package app.pool;

import app.media.BufferLogger;

import java.util.ArrayList;

public abstract class PoolHolder {
    public static final BufferLogger pool;
    public static volatile BufferLogger[] local;

    static {
        BufferLogger created = new BufferLogger(8);
        new ThreadLocal<>();
        pool = created;
        new ArrayList<>();
        // Starts empty, not null.
        local = new BufferLogger[0];
    }
}
