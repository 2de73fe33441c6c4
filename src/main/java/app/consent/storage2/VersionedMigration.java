package app.consent.storage2;

import app.preference.MultiTypeHandler;

/**
 * A {@link Migration} bound to a version number.
 */
public abstract class VersionedMigration extends Migration {

    /**
     * @param database Database.
     * @param startVersion The version number.
     */
    public VersionedMigration(final MultiTypeHandler database, final int startVersion) {
        // Passes both arguments through unchanged; this class adds no state or behavior.
        super(database, startVersion);
    }

 }
