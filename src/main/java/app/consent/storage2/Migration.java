package app.consent.storage2;

import app.preference.MultiTypeHandler;

/**
 * A migration routine associated with a database version.
 */
public abstract class Migration {

    /**
     * The version number of this migration.
     */
    public final int startVersion;

    /**
     * The database the migration works on.
     */
    public final MultiTypeHandler database;


     /**
     * @param database The database.
     * @param startVersion The version number.
     */
    public Migration(final MultiTypeHandler database, final int startVersion) {
        // Both fields are final, so each instance stays bound to one database and one version
        // number.
        this.database = database;
        this.startVersion = startVersion;
    }

    /**
     * Runs the migration on the {@link MultiTypeHandler}.
     */
    public abstract void migrate();

    /**
     * The stores the migration works on.
     */
    public final MultiTypeHandler getBackup() {
        return database;
    }

}
