// Stand-in for the consent SDK's TCF service (tcfservice): the TCF settings and data of a settings
// id, the vendors selected for the user and those kept at the last decision (StorageTCF under
// TCF_PATTERN + settings id), and the TC string update that keeps them.
package tcfservice

import additionalconsent.AdditionalConsentModeService
import app.json.JsonParser
import com.usercentrics.sdk.services.deviceStorage.StorageKeys
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.v2.settings.data.TCF2Settings
import mappers.StorageVendor
import mappers.toStorageVendor
import storage.MigratingStorage

class TCF(
    private val settingsId: String,
    val deviceStorage: MigratingStorage,
    val additionalConsentModeService: AdditionalConsentModeService,
    private val settings: TCF2Settings?,
    var tcfData: TCFData?,
) {
    private val key get() = StorageKeys.TCF_PATTERN.text + settingsId

    private fun stored(): StorageTCF? =
        deviceStorage.storage.getString(key, null)?.let { JsonParser.json.decodeFromString(StorageTCF.serializer(), it) }

    val storedVendors: Map<Int, StorageVendor>
        get() = stored()?.b.orEmpty().mapValues { JsonParser.json.decodeFromJsonElement(StorageVendor.serializer(), it.value) }

    fun tcf2Settings(): TCF2Settings? = settings

    fun selectedVendors() = tcfData?.f.orEmpty()

    fun gdprApplies(): Boolean = settings?.gdprApplies ?: true

    /** Keeps tcString (the data's own when empty) with the additional consent string and the selected vendors. */
    fun updateTcString(tcString: String) {
        val vendors = selectedVendors().associate { it.d to JsonParser.json.encodeToJsonElement(StorageVendor.serializer(), it.toStorageVendor()) }
        val kept = StorageTCF(tcString.ifEmpty { tcfData?.tcString.orEmpty() }, additionalConsentModeService.acString, vendors)
        deviceStorage.storage.put(key, JsonParser.json.encodeToString(StorageTCF.serializer(), kept))
    }
}
