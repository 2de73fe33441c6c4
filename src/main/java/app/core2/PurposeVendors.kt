package app.core2

/** The vendors a purpose card lists, as PurposeCardContent holds them (no member is read). */
class PurposeVendors(val vendors: List<Any>)
