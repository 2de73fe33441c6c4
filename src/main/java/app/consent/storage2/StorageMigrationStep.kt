/*
 * Runs one storage migration chosen by mode, using the backup's SDK storage and default storage
 * from the Migration base class. Modes 1 and 2 each delete a single SDK key. Mode 3 moves the
 * stored settings to a key built from their id, then moves the TCF data to a key built from that
 * same id. Any mode other than 0 to 3 resets an integer flag in default storage.
 */
package app.consent.storage2

import com.usercentrics.sdk.services.deviceStorage.StorageKeys
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.json.JsonParser as JsonConfig
import app.preference.MultiTypeHandler as StorageHolder

/**
 * startVersion goes straight to Migration, and mode alone decides what migrate does.
 */
class StorageMigrationStep(
    database: StorageHolder,
    startVersion: Int,
    val mode: Int
) : Migration(database, startVersion) {
    override fun migrate() {
        when (mode) {
            0 -> noOp()
            1 -> backup.sdkStorage.remove("cache")
            2 -> backup.sdkStorage.remove("locationTimeStamp")
            // Settings must be migrated first because the TCF key needs their id. Without a usable
            // id, "tcf" stays untouched.
            3 -> {
                val keyValueStorage = backup.sdkStorage

                var settingsId: String? = null
                // Settings Migration: store the settings under a key that carries their id
                val settingsString = keyValueStorage.getString("settings", null)
                if (!settingsString.isNullOrBlank()) {
                    // Malformed JSON makes kotlinx throw a SerializationException before any key
                    // has been changed.
                    val settingsJsonObject = JsonConfig.json.decodeFromString<JsonObject>(settingsString)
                    settingsId = settingsJsonObject["id"]?.jsonPrimitive?.content
                    if (!settingsId.isNullOrBlank()) {
                        // The new key is written before "settings" is removed, so the data is
                        // never absent. For example, id "abc" is stored under
                        // SETTINGS_PATTERN.text + "abc".
                        keyValueStorage.putString(StorageKeys.SETTINGS_PATTERN.text + settingsId, settingsString)
                        keyValueStorage.remove("settings")
                    } else {
                        // A blank id is reset to null so that the TCF step below is skipped.
                        settingsId = null
                    }
                }

                if (settingsId != null) {
                    // TCF Migration
                    val tcfString = keyValueStorage.getString("tcf", null)
                    if (!tcfString.isNullOrBlank()) {
                        val storageTCF = JsonConfig.json.decodeFromString<StorageTCF>(tcfString)
                        // The additional consent string comes from default storage and becomes ""
                        // when it is missing.
                        val addons =
                            backup.defaultStorage.getString("IABTCF_AddtlConsent", "")
                        // Keeps a and b from the decoded value and puts the additional consent
                        // string between them.
                        val migratedStorageTCF = StorageTCF(
                            storageTCF.a,
                            addons,
                            storageTCF.b
                        )
                        val migratedTCFString = JsonConfig.json.encodeToString(migratedStorageTCF)
                        keyValueStorage.putString(StorageKeys.TCF_PATTERN.text + settingsId, migratedTCFString)
                        // Records which settings id the migrated TCF entry belongs to.
                        keyValueStorage.putString(StorageKeys.ACTUAL_TCF_SETTINGS_ID.text, settingsId)
                        keyValueStorage.remove("tcf")
                    }
                }
            }
            else -> {
                // Mode 4 and any higher or negative mode end up here.
                val tc = backup.defaultStorage
                tc.remove("IABTCF_EnableAdvertiserConsentMode")
                tc.putInt("IABTCF_EnableAdvertiserConsentMode", 1)
            }
        }
    }

    private fun noOp() {}
}
