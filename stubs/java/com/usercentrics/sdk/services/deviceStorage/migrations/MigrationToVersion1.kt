// Stand-in for the consent SDK (com.usercentrics.sdk.services.deviceStorage.migrations): the keys under
// which data of the unversioned storage (version 0) stands in the default preferences: the settings, TCF
// data, cache and location time stamp that the later migration steps read and remove.
package com.usercentrics.sdk.services.deviceStorage.migrations

object MigrationToVersion1 {
    enum class V0StorageKeys(val text: String) {
        SETTINGS("settings"),
        TCF("tcf"),
        CACHE("cache"),
        LOCATION_TIMESTAMP("locationTimeStamp"),
    }
}
