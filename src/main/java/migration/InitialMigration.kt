/*
 * A migration step that walks every old storage key and moves its string value across.
 */
package migration

import app.consent.storage2.Migration
import app.preference.MultiTypeHandler
import com.usercentrics.sdk.services.deviceStorage.migrations.MigrationToVersion1.V0StorageKeys

/**
 * The step to storage version 1: the data of the unversioned storage moves from the default
 * preferences into the consent code's own store, where the later steps read it.
 */
class InitialMigration(database: MultiTypeHandler, startVersion: Int) : Migration(database, startVersion) {
    override fun migrate() {
        // Keys missing from the old store are skipped; each present one is written to the new
        // store before it is removed from the old.
        V0StorageKeys.values().forEach { key ->
            backup.defaultStorage.getString(key.text, null)?.let {
                backup.sdkStorage.putString(key.text, it)
                backup.defaultStorage.remove(key.text)
            }
        }
    }
}
