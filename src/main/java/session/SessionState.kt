/*
 * One global flag, false at start.
 */
package session

/** Process-wide navigation state: tablesReselected is set when the Tables tab is tapped again while shown. */
object SessionState {
    /**
     * Java reads and writes it as a static field.
     */
    @JvmField
    var tablesReselected = false
}
