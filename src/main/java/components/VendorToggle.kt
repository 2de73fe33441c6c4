package components

import sdkui.VendorProps

/** A vendor's toggle in the second layer: the vendor and whether its legitimate-interest toggle shows. */
class VendorToggle(val vendorProps: VendorProps, val showLegitimateInterest: Boolean)
