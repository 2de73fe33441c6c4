package consent.state

import com.usercentrics.sdk.services.tcf.interfaces.IdAndName

import com.usercentrics.tcf.core.model.gvl.RetentionPeriod

import kotlin.jvm.internal.Lambda

/**
 * Shared one-argument callback whose behaviour is selected by [kind].
 */
class ConsentCallback(
    val kind: Int,
    val data: Any?,
    val target: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            // This is the joinToString transform used by VendorDetails.buildSection. Days are
            // looked up by idAndName.a, and a null retention map or a missing entry gives a plain
            // bullet. For example, name " Storage " with 30 days gives "• Storage (C: 30)", where
            // C is the label from getTcf2Settings().C.
            0 -> {
                val idAndName = o as IdAndName
                val retentionPeriod = data as RetentionPeriod?
                val days = retentionPeriod?.a?.get(idAndName.a) as Int?
                if (days != null) {
                    // Target is cast to VendorDetails only when days were found, so callers
                    // without retention data may pass any target.
                    val vendorDetails = target as VendorDetails
                    "• ${idAndName.b.trim()} (${vendorDetails.getTcf2Settings().C}: $days)"
                } else {
                    "• ${idAndName.b.trim()}"
                }
            }

            // Kinds 1 to 17 and the tracker setup (else) stand in ConsentCallbackParked.kt until their
            // classes build; nothing in the build creates them.
            else -> throw IllegalStateException("ConsentCallback kind $kind is not built")
        }
    }
}
