// Stand-in for the consent SDK (com.usercentrics.sdk.v2.settings.data): the consent settings of a
// settings id as the settings server sends them, with the members the app's consent code reads.
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

/**
 * consentTemplates: the services the user decides on; labels: the banner's texts; firstLayer: how
 * the banner's first layer is laid out; displayOnlyForEU: the banner shows only to users in the EU;
 * reshowBanner: months after a decision when it shows again; renewConsentsTimestamp (s): decisions
 * made before it are asked again; ccpa: the CCPA part (null: off); framework: the US framework's name.
 */
@Serializable
data class UsercentricsSettings(
    val trackingEnabled: Boolean = false,
    val consentTemplates: List<ServiceConsentTemplate> = emptyList(),
    val labels: UsercentricsLabels = UsercentricsLabels(),
    val firstLayer: FirstLayer = FirstLayer(),
    val customization: Customization = Customization(),
    /** t: the TCF settings (null: TCF is off). */
    val t: TCF2Settings? = null,
    val displayOnlyForEU: Boolean = false,
    val reshowBanner: Int? = null,
    val renewConsentsTimestamp: Long? = null,
    val ccpa: CCPASettings? = null,
    val framework: String? = null,
)

/** The banner's texts. */
@Serializable
data class UsercentricsLabels(
    val firstLayerTitle: String = "",
    val firstLayerDescription: String = "",
    val firstLayerShortDescription: String = "",
    val btnReadMore: String = "",
    val btnAcceptAll: String = "",
    val btnDeny: String = "",
    val btnMore: String = "",
    val btnSave: String = "",
)

@Serializable
data class FirstLayer(val mobileVariant: FirstLayerMobileVariant = FirstLayerMobileVariant.POPUP_BOTTOM)

/** Colours (ARGB) and font the settings give the banner; null: the banner's own. */
@Serializable
data class Customization(val colors: CustomizationColors = CustomizationColors(), val fonts: String? = null)

@Serializable
data class CustomizationColors(val layerBackground: Int? = null, val text: Int? = null)
