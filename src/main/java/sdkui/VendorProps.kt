package sdkui

import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor

/**
 * Pairs a TCF vendor with the checked states shown for it (as PurposeProps does for a purpose).
 */
data class VendorProps(val checked: Boolean, val legitimateInterestChecked: Boolean, val vendor: TCFVendor)
