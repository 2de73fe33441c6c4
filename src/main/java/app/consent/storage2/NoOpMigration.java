/*
 * A VersionedMigration whose migrate leaves the database untouched; it only hands the database and
 * start version to Migration.
 */
package app.consent.storage2;

import app.preference.MultiTypeHandler;

/**
 * A NO-OP migration routine.
 *
 */
public final class NoOpMigration extends VersionedMigration {

    public NoOpMigration(final MultiTypeHandler database, final int startVersion) {
        super(database, startVersion);
    }

    /**
     * No-OP migration.
     */
    @Override
    public final void migrate() {

    }
}
