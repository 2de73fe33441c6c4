/*
 * Plain holder of three public mutable long fields implementing Statistics.
 */
package app.stats;

import app.consent6.Statistics;

public final class Counters implements Statistics {
    public long lastUpdate;

    public long errorCount;

    public long totalBytes;
}
