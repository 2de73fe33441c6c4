/*
 * MessageException for use before the SDK is initialized; the no-argument form supplies a fixed
 * message explaining the required initialize call, and it has no cause.
 */
package app.error;

public final class NotInitializedException extends MessageException {
    public NotInitializedException() {
        super("Usercentrics was not initialized, please ensure that you invoke 'Usercentrics.initialize()' before you start using 'Usercentrics.instance'", (Throwable) null);
    }

    public NotInitializedException(String message, Throwable cause) {
        super(message, cause);
    }
}
