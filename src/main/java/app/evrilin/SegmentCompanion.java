package app.evrilin;

/**
 * The companion of {@link TcfSegments}; the segment order and index are its static fields.
 */
public final class SegmentCompanion {
}
