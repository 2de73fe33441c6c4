/*
 * An IllegalStateException subtype for logging-state errors that carries a message only.
 */
package app.log;

public final class LogStateException extends IllegalStateException {
    private static final long serialVersionUID = 1644750035281290266L;

    public LogStateException(String message) {
        super(message);
    }
}
