/*
 * Stores publisher restrictions as vendor-id sets keyed by a "purpose-type" string and rebuilds
 * restriction objects from those keys when they are listed. Adding a vendor to a restriction it
 * already holds changes nothing, since the set keeps each id once.
 */
package app.evrilin

import com.usercentrics.tcf.core.model.RestrictionType
import com.usercentrics.tcf.core.model.gvl.VendorList

/**
 * One publisher restriction: a purpose and its kind; hash keys its vendors in [TcfVector.map].
 */
class PurposeRestriction(val purposeId: Int?, val restrictionType: RestrictionType) {
    /**
     * Purpose 2 with a type whose value is 1 gives the hash "2-1".
     */
    val hash: String
        get() = "$purposeId-${restrictionType.value}"
}

/**
 * Publisher restrictions: the vendor ids of each restriction, by restriction hash.
 */
class TcfVector(var vendorList: VendorList? = null) {
    val map = LinkedHashMap<String, SortedSet<Int>>()

    fun add(vendorId: Int, restriction: PurposeRestriction) {
        // The first vendor for a restriction creates its set; later vendors join that same set.
        map.getOrPut(restriction.hash) { SortedSet() }.sortedSet.add(vendorId)
    }

    /**
     * The restrictions held, in hash order; with a vendorId only those that list that vendor.
     */
    fun getRestrictions(vendorId: Int?): List<PurposeRestriction> =
        map.entries.sortedBy { it.key }.filter { vendorId == null || vendorId in it.value.sortedSet }.map { entry ->
            val (purpose, type) = entry.key.split("-").map { it.toInt() }
            // Sorting compares the key strings, so "10-1" comes before "2-1". The type number is
            // mapped back to the RestrictionType with that value.
            PurposeRestriction(purpose, RestrictionType.values().first { it.value == type })
        }
}
