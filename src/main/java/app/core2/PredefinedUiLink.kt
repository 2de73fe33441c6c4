/*
 * Describes a labelled link shown in the predefined UI, together with the analytics event tied to
 * it, and reports whether its label or required URL is missing.
 */
package app.core2

import com.usercentrics.sdk.UsercentricsAnalyticsEventType
import com.usercentrics.sdk.models.settings.PredefinedUILinkType

data class PredefinedUiLink(
    val label: String,
    val url: String?,
    val linkType: PredefinedUILinkType,
    val eventType: UsercentricsAnalyticsEventType
) {
    /**
     * A blank label is always incomplete; otherwise only URL links with a null or blank url are,
     * e.g. label "Privacy" with url " " gives true.
     */
    fun isIncomplete(): Boolean {
        if (label.isNotBlank()) {
            return linkType == PredefinedUILinkType.URL && (url == null || url.isBlank())
        }
        return true
    }

    override fun toString(): String {
        return "PredefinedUILink(label=$label, url=$url, linkType=$linkType, eventType=$eventType)"
    }

    companion object {
        /**
         * Always uses the URL type, so isIncomplete then depends on url.
         */
        fun create(label: String, url: String?, eventType: UsercentricsAnalyticsEventType): PredefinedUiLink {
            return PredefinedUiLink(label, url, PredefinedUILinkType.URL, eventType)
        }
    }
}
