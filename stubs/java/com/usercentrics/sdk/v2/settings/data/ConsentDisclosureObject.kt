// Stand-in for the consent SDK (com.usercentrics.sdk.v2.settings.data): a service's cookie disclosures as
// its cookie-info URL answers them (the second layer's disclosure fetch decodes it; no caller reads an entry).
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
class ConsentDisclosureObject
