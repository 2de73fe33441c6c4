// Stand-in for the consent SDK's TCF core (com.usercentrics.tcf.core): how a vendor vector is written.
package com.usercentrics.tcf.core.encoder.field

enum class VectorEncodingType(val value: Int) {
    FIELD(0),
    RANGE(1),
}
