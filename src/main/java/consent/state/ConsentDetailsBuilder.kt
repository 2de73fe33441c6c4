/*
 * Holds consent settings and data and builds legal-basis toggle rows for a category entry. It also
 * formats titles with a direction-safe suffix. Construction reads settings.t, so it throws if t is
 * null.
 */
package consent.state

import base.BaseSettingsHolder

import storage.MigratingStorage as ConsentStorage

import com.usercentrics.sdk.UsercentricsBanner as x0_2

import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization

import app.core2.CategoryEntry
import app.core2.ConsentStatus
import com.usercentrics.sdk.UsercentricsServiceConsent as ServiceConsent

/**
 * Builds legal basis toggle items for consent entries.
 */
internal class ConsentDetailsBuilder(
    val settings: UsercentricsSettings,
    val tcfData: TCFData?,
    val translations: LegalBasisLocalization,
    val storage: ConsentStorage?,
    val categories: List<CategoryEntry>,
    val services: List<ServiceConsent>,
    val actionBar: x0_2?,
    val controllerId: String,
    val items: List<CategoryEntry>?
) : BaseSettingsHolder(settings) {
    val tcfHidden = !settings.t!!.z
    val showLegalBasis = settings.t!!.A

    /**
     * Adds a consent row, then a legitimate-interest row, each only if its toggle is shown. The
     * labels come from settings.t.o and settings.t.p. Each row starts collapsed and carries the
     * entry's current status; an entry showing neither toggle yields an empty list.
     */
    fun createLegalBasisItems(entry: CategoryEntry) = ArrayList<ConsentStatus>().apply {
        if (entry.showConsentToggle) add(
            ConsentStatus(
                "consent",
                settings.t!!.o,
                isExpanded = false,
                status = entry.consent
            )
        )
        if (entry.showLegitimateInterestToggle) add(
            ConsentStatus(
                "legitimateInterest",
                settings.t!!.p,
                isExpanded = false,
                status = entry.legitimateInterestConsent
            )
        )
    }


    companion object {
        /**
         * Wraps the title in a Unicode right-to-left embedding and the parenthesised suffix in a
         * left-to-right one, each closed with U+202C. The suffix therefore stays in order next to
         * text of either direction; e.g. ("Ads", "3") renders as Ads (3).
         */
        fun formatTitleWithSuffix(title: String, suffixText: String) =
            "\u202B$title\u202C \u202A($suffixText)\u202C"
    }
}
