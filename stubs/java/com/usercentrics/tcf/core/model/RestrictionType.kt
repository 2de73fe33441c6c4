// Stand-in for the consent SDK's TCF core (com.usercentrics.tcf.core): a publisher restriction's kind.
package com.usercentrics.tcf.core.model

enum class RestrictionType(val value: Int) {
    NOT_ALLOWED(0),
    REQUIRE_CONSENT(1),
    REQUIRE_LI(2),
}
