// Stand-in for the consent SDK (com.usercentrics.sdk.v2.settings.data): how the banner's first layer
// is laid out on a phone.
package com.usercentrics.sdk.v2.settings.data

enum class FirstLayerMobileVariant { SHEET, FULL, POPUP_BOTTOM, POPUP_CENTER }
