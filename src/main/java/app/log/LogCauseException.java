/*
 * Unchecked exception for logging failures that carries a message and the underlying cause.
 */
package app.log;

public final class LogCauseException extends RuntimeException {
    private static final long serialVersionUID = -6298857009889503852L;

    public LogCauseException(String message, Throwable cause) {
        super(message, cause);
    }
}
