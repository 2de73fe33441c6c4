// Stand-in for the consent SDK (com.usercentrics.sdk.models.settings.serviceType): the kinds of TCF
// entry that the second layer lists.
package com.usercentrics.sdk.models.settings.serviceType

enum class TCFServiceType { PURPOSE, SPECIAL_PURPOSE, FEATURE, SPECIAL_FEATURE, STACK, VENDOR, AD_TECH_PROVIDER }
