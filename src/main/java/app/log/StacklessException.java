/*
 * Unchecked exception that carries a message but records no stack trace, so creating and throwing
 * it costs less.
 */
package app.log;

public final class StacklessException extends RuntimeException {
    private static final long serialVersionUID = 3875212506787802066L;

    public StacklessException(String message) {
        super(message);
    }

    // Skips capturing the stack trace.
    @SuppressWarnings("sync-override")
    @Override
    public final synchronized Throwable fillInStackTrace() {
        // Returning this without calling the superclass method leaves the stack trace empty.
        return this;
    }
}
