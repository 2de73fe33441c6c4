// Stand-in for the consent SDK (com.usercentrics.sdk.services.tcf.interfaces): the TCF choices the
// second layer shows, with the members the app's consent code reads.
package com.usercentrics.sdk.services.tcf.interfaces

import com.usercentrics.tcf.core.model.gvl.VendorRetention

/** c: id, e: consent, g: legitimate-interest consent, h/i: whether each toggle is shown. */
data class TCFPurpose(val c: Int, val e: Boolean?, val g: Boolean?, val h: Boolean, val i: Boolean)

/** c: id, e: opted in. */
data class TCFSpecialFeature(val c: Int, val e: Boolean?)

data class TCFStack(val id: Int)

/**
 * d: id, a: consent, e: legitimate-interest consent, m/n: whether each toggle is shown, g: name;
 * the lists the second layer's vendor details show: i purposes, v special purposes, f features,
 * l special features, b data categories, k data disclosures; u: the vendor's data retention;
 * legIntPurposes: the purposes it declares under legitimate interest.
 */
data class TCFVendor(
    val d: Int, val a: Boolean?, val e: Boolean?, val m: Boolean, val n: Boolean, val g: String,
    val i: List<IdAndName> = emptyList(), val v: List<IdAndName> = emptyList(), val f: List<IdAndName> = emptyList(),
    val l: List<IdAndName> = emptyList(), val b: List<IdAndName> = emptyList(), val k: List<IdAndName> = emptyList(),
    val u: VendorRetention? = null,
    val legIntPurposes: List<Int> = emptyList(),
)

/** a: id, b: name. */
data class IdAndName(val a: Int, val b: String)

/** b: purposes, c: special features, f: vendors, tcString: the encoded choices. */
data class TCFData(
    val b: List<TCFPurpose>,
    val c: List<TCFSpecialFeature>,
    val f: List<TCFVendor>,
    val tcString: String,
)
