// Stand-in for the consent SDK's TCF core (com.usercentrics.tcf.core): the segments of a TC string.
package com.usercentrics.tcf.core.model

enum class Segment {
    CORE,
    VENDORS_DISCLOSED,
    VENDORS_ALLOWED,
    PUBLISHER_TC,
}
