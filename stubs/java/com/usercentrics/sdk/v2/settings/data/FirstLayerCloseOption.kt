// Stand-in for the consent SDK (com.usercentrics.sdk.v2.settings.data): how the banner's first layer
// offers to close (a close icon or a close link).
package com.usercentrics.sdk.v2.settings.data

enum class FirstLayerCloseOption { ICON, LINK }
