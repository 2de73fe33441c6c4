/*
 * Records that a session happened: reports the settings id to the billing API and stores the
 * timestamp, and if any of that throws, queues the session in local storage instead.
 */
package app.session

import com.usercentrics.sdk.services.deviceStorage.StorageKeys
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry
import api.BillingApi
import storage.MigratingStorage
import storage.StorageInstance
import app.coroutines.CoroutineRunner

class SessionTracker(
    val dispatcher: CoroutineRunner,
    private val storageInstance: StorageInstance,
    private val billingApi: BillingApi,
) {
    @JvmField val storage: StorageInstance = storageInstance

    fun storeSession(timestamp: Long, settingsId: String) = recordSession(timestamp, settingsId)

    fun recordSession(timestamp: Long, settingsId: String) {
        // Any throwable, including a failed MigratingStorage cast, leads to the fallback; if
        // tracking succeeds but the write fails, the session is still queued.
        runCatching {
            billingApi.track(settingsId)
            (storageInstance as MigratingStorage).keyValueStorage.putString(
                StorageKeys.SESSION_TIMESTAMP.text,
                timestamp.toString(),
            )
        }.onFailure {
            // Keeps the session locally so it can be reported later
            dispatcher.launchAsync {
                val migratingStorage = storageInstance as MigratingStorage
                // Reads the stored entries, adds this one to a set and saves the whole set back.
                migratingStorage.saveSessionEntries(
                    migratingStorage.getSessionEntries()
                        .toMutableSet()
                        .apply { add(StorageSessionEntry(settingsId, timestamp)) },
                )
            }
        }
    }

    companion object
}
