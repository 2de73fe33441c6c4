/*
 * An IllegalStateException subtype for logging-state errors that keeps both a message and a cause.
 */
package app.log;

public final class LogStateCauseException extends IllegalStateException {
    private static final long serialVersionUID = 1644750035281290266L;

    public LogStateCauseException(String message, Throwable cause) {
        super(message, cause);
    }
}
