package app.consent6;

/** What a statistics holder is (app.stats.Counters: update time, errors, bytes); it declares no members. */
public interface Statistics {
}
