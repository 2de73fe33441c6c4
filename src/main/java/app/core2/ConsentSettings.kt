/*
 * Read-only holder of what the consent banner's layers display. It carries the first layer's
 * texts, logo position and links, the services with their TCF counterpart and stored decision, and
 * the second layer's service groups. Every field is a val set at construction, and the lists are
 * kept in the order given.
 */
package app.core2

import com.usercentrics.sdk.v2.settings.data.FirstLayerLogoPosition
import com.usercentrics.sdk.v2.settings.data.ServiceConsentTemplate

/**
 * What the banner's layers show: the first layer's texts and links, the services the user decides
 * on and their groups.
 */
class ConsentSettings(
    val firstLayer: FirstLayer,
    val consent: Consent,
    val groups: List<Group>,
) {
    /** title, label (the message) and tag (the short message used when the label is collapsed). */
    class FirstLayer(
        val title: String,
        val label: String?,
        val tag: String,
        val readMoreText: String?,
        val description: String?,
        val logoPosition: FirstLayerLogoPosition?,
        val items: List<PredefinedUiLink>,
    )

    /** consentGiven: the user's stored decision, null while none is made. */
    class Consent(
        val services: List<ServiceConsentTemplate>,
        val tcfServices: List<ServiceConsentTemplate>,
        val consentGiven: Boolean?,
        val status: Status? = null,
    )

    /** b: the text that tells the stored decision. */
    class Status(@JvmField val b: String)

    /**
     * One titled group of the second layer, listing the service templates under it in the order
     * given.
     */
    class Group(val title: String, val items: List<ServiceConsentTemplate>)
}
