/*
 * Turns TCF purpose and vendor lists into maps of TCFConsentValue keyed by each purpose's c and
 * each vendor's d. It then checks whether a requested value is met for a set of purpose ids.
 * Equality, hash and string form use eea and the two derived maps.
 */
package app.consent2

import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor

internal class TCFConsentPayload(
    val eea: Boolean,
    purposes: List<TCFPurpose>,
    vendors: List<TCFVendor>,
) {
    val purposes = purposes.associate { tcfPurpose ->
        tcfPurpose.c to purposeConsentValue(tcfPurpose)
    }

    val vendors = vendors.associate { tcfVendor ->
        tcfVendor.d to vendorConsentValue(tcfVendor)
    }

    /**
     * True only if every id passes, so empty ids give true; a missing purpose, or one with both
     * values null, fails.
     */
    fun isConsentedFor(value: TCFConsentValue, vararg ids: Int): Boolean {
        return ids.all { id ->
            purposes[id]?.let { purpose ->
                if (id !in setOf(1, 3, 4, 5, 6) && purpose.consent == false && value.consent == false && purpose.legitimateInterest != null) {
                    value.legitimateInterest?.let { flexible ->
                        flexible && purpose.legitimateInterest
                    } ?: return@all purpose.legitimateInterest
                } else {
                    // Otherwise the purpose's consent decides, ANDed with the request's when
                    // given, then legitimate interest likewise. E.g. id 1 with purpose (false,
                    // true) and request (false, null) fails.
                    purpose.consent?.let { flexible ->
                        value.consent?.let { value -> flexible && value }
                            ?: flexible
                    } ?: purpose.legitimateInterest?.let { flexible ->
                        value.legitimateInterest?.let { value ->
                            flexible && value
                        } ?: return@all flexible
                    }
                }
            } ?: false
        }
    }

    /**
     * Compares derived maps, not input lists.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TCFConsentPayload) return false
        return eea == other.eea && purposes == other.purposes && vendors == other.vendors
    }

    override fun hashCode(): Int {
        var result = eea.hashCode()
        result = 31 * result + purposes.hashCode()
        result = 31 * result + vendors.hashCode()
        return result
    }

    override fun toString(): String =
        "TCFConsentPayload(eea=$eea, purposes=$purposes, vendors=$vendors)"

    companion object {
        // A value only counts when its toggle is shown
        fun purposeConsentValue(purpose: TCFPurpose) = TCFConsentValue(
            consent = if (purpose.h) purpose.e else null,
            legitimateInterest = if (purpose.i) purpose.g else null,
        )

        fun vendorConsentValue(vendor: TCFVendor) = TCFConsentValue(
            consent = if (vendor.m) vendor.a else null,
            legitimateInterest = if (vendor.n) vendor.e else null,
        )
    }
}
