// Stand-in for the consent SDK's vendor mappers (mappers): a TCF vendor in the form the TCF storage
// keeps it (StorageTCF's vendors by id).
package mappers

import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import kotlinx.serialization.Serializable

/** a: consent purposes; b: legitimate interest purposes; c: special purposes. */
@Serializable
data class StorageVendor(val a: List<Int> = emptyList(), val b: List<Int> = emptyList(), val c: List<Int> = emptyList())

fun TCFVendor.toStorageVendor(): StorageVendor = StorageVendor(i.map { it.a }, legIntPurposes, v.map { it.a })
