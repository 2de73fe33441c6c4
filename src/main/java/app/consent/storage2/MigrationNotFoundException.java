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
        message = "Failed to find a Migration routine from " + currentVersion + " to " + targetVersion;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public final String getMessage() {
        return message;
    }
}
