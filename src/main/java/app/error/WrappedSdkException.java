/*
 * Checked exception wrapping a MessageException: it reuses the wrapped message, makes the wrapped
 * exception its cause and also exposes it as error.
 */
package app.error;

public final class WrappedSdkException extends Exception {
    public static final WrappedSdkExceptionCompanion Companion = new WrappedSdkExceptionCompanion();
    public final MessageException error;

    public WrappedSdkException(MessageException messageException) {
        super(messageException.getMessage(), messageException);
        this.error = messageException;
    }
}
