package app.consent.storage2;

/**
 * Thrown when no migration routine leads from one version to another.
 *
 */
public final class MigrationNotFoundException extends Exception {

    /**
     * The message of this exception.
     */
    public final String message;

    /**
     * @param currentVersion The version to migrate from.
     * @param targetVersion The version to migrate to.
     */
    public MigrationNotFoundException(final int currentVersion, final int targetVersion) {
        super();
        // Built once from both versions; getMessage returns it, since super() leaves the Throwable
        // detail message null.
        message = android.support.v4.media.c_2.f(currentVersion, targetVersion, "Failed to find a Migration routine from ", " to ");
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public final String getMessage() {
        return message;
    }
}
