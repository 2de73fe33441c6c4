// Stand-in for the consent SDK (com.usercentrics.sdk.services.tcf.interfaces): the TCF choices the
// second layer shows, with the members the app's consent code reads.
package com.usercentrics.sdk.services.tcf.interfaces

/** c: id, e: consent, g: legitimate-interest consent, h/i: whether each toggle is shown. */
data class TCFPurpose(val c: Int, val e: Boolean?, val g: Boolean?, val h: Boolean, val i: Boolean)

/** c: id, e: opted in. */
data class TCFSpecialFeature(val c: Int, val e: Boolean?)

data class TCFStack(val id: Int)

/** d: id, a: consent, e: legitimate-interest consent, m/n: whether each toggle is shown, g: name. */
data class TCFVendor(val d: Int, val a: Boolean?, val e: Boolean?, val m: Boolean, val n: Boolean, val g: String)

/** b: purposes, c: special features, f: vendors, tcString: the encoded choices. */
data class TCFData(
    val b: List<TCFPurpose>,
    val c: List<TCFSpecialFeature>,
    val f: List<TCFVendor>,
    val tcString: String,
)
