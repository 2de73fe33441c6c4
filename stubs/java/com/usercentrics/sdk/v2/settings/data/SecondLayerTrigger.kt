// Stand-in for the consent SDK (com.usercentrics.sdk.v2.settings.data): how the banner's first layer
// opens the second (a manage-settings button or link).
package com.usercentrics.sdk.v2.settings.data

enum class SecondLayerTrigger { BUTTON, LINK }
