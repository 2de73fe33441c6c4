/*
 * Unchecked exception for logging errors that carries only a message, with no cause.
 */
package app.log;

public final class LogException extends RuntimeException {
    private static final long serialVersionUID = 8517344746016032542L;

    public LogException(String message) {
        super(message);
    }
}
