// Stand-in for the consent SDK's TCF core (com.usercentrics.tcf.core), which no registry serves:
// the bit widths of the TC string fields that the app's tcf/ codec reads (IAB TCF v2).
package com.usercentrics.tcf.core.encoder

enum class BitLength(val integer: Int) {
    encodingType(1),
    maxId(16),
    numEntries(12),
    numRestrictions(12),
    purposeId(6),
    restrictionType(2),
    singleOrRange(1),
    vendorId(16),
}
