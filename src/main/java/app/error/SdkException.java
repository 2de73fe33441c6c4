/*
 * MessageException carrying a message and a cause, with one shared Companion instance.
 */
package app.error;

public final class SdkException extends MessageException {
    public static final SdkExceptionCompanion Companion = new SdkExceptionCompanion();

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
