// Stand-in for the consent SDK's TCF core (com.usercentrics.tcf.core): the global vendor list as the
// vendor-list server sends it (gvl/v3/LANG.json), with the members the app reads.
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

/**
 * In the IAB vendor list, each purpose id and each vendor id maps to a JSON object. These maps
 * expect strings instead, so a real list does not decode into them.
 */
@Serializable
class VendorList(
    val vendorListVersion: Int? = null,
    val purposes: Map<String, String>? = null,
    val vendors: Map<String, String>? = null,
) {
    val vendorIds: Set<Int>?
        get() = vendors?.keys?.map { it.toInt() }?.toSet()
}
