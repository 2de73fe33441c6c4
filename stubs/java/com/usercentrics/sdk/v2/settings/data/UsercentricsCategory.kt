// Stand-in for the consent SDK (com.usercentrics.sdk.v2.settings.data): a category of services in
// the consent settings.
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** a: slug, d: essential (always active), e: hidden. */
@Serializable
data class UsercentricsCategory(
    @SerialName("categorySlug") val a: String,
    @SerialName("isEssential") val d: Boolean = false,
    @SerialName("isHidden") val e: Boolean = false,
)
