// Stand-in for the consent SDK's TCF core (com.usercentrics.tcf.core.model.gvl): a vendor's data
// retention as the second layer's vendor details read it.
package com.usercentrics.tcf.core.model.gvl

/** a: the retention days by purpose (or special purpose) id. */
data class RetentionPeriod(val a: Map<Int, Int>? = null)

/** a: the standard retention days; b, c: the days by id for the purposes and the special features sections. */
data class VendorRetention(val a: Int? = null, val b: RetentionPeriod? = null, val c: RetentionPeriod? = null)
