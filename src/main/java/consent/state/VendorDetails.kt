/*
 * Builds the titled text sections of a vendor's detail view when the object is constructed. Each
 * section property takes its title from the TCF2 settings and its entries from a list on the
 * vendor. buildSection turns each entry into a bullet line through ConsentCallback kind 0, which
 * adds a retention count when one is known. A section whose text would be blank becomes null.
 */
package consent.state

import com.usercentrics.sdk.v2.settings.data.UsercentricsLabels as x0_2

import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import com.usercentrics.sdk.v2.settings.data.TCF2Settings
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod

import components.DetailSection
import components.SectionText
import components.VendorToggle

import sdkui.VendorProps

public class VendorDetails(vendorProps: VendorProps, val settings: UsercentricsSettings, val labels: x0_2) {

    public val vendorConfig: VendorToggle = run {
        // settings.t is non-null-asserted here and in getTcf2Settings, so construction throws if
        // it is null.
        val appLabels = settings.t!!.A
        VendorToggle(vendorProps, appLabels)
    }

    public val vendor: TCFVendor = vendorProps.vendor

    public fun getTcf2Settings(): TCF2Settings = settings.t!!

    public val purposes: DetailSection? = buildSection(
        getTcf2Settings().l,
        vendor.i,
        vendor.u?.b
    )

    public val specialPurposes: DetailSection? = buildSection(
        getTcf2Settings().B,
        vendor.v,
        null
    )

    /**
     * Shows the vendor's single retention value as one bullet, for example "• 30" when it is 30,
     * and gives no section when that value is null.
     */
    public val storagePeriod: DetailSection? = run {
        val settings = getTcf2Settings()
        val retentionPeriodDays = vendor.u?.a
        if (retentionPeriodDays != null) {
            DetailSection(
                settings.C,
                SectionText(
                    "• $retentionPeriodDays"
                )
            )
        } else {
            null
        }
    }

    public val features: DetailSection? = buildSection(
        getTcf2Settings().k,
        vendor.f,
        null
    )

    public val specialFeatures: DetailSection? = buildSection(
        getTcf2Settings().n,
        vendor.l,
        vendor.u?.c
    )

    public val dataCategories: DetailSection? = buildSection(
        getTcf2Settings().j_2,
        vendor.b,
        null
    )

    public val dataDisclosures: DetailSection? = buildSection(
        getTcf2Settings().m,
        vendor.k,
        null
    )

    /**
     * Passing this during construction works because the callback reads only settings, which the
     * constructor sets first; for example, an entry named "Ads " with 30 days gives "• Ads
     * (<storage title>: 30)".
     */
    public fun buildSection(
        title: String,
        data: List<*>,
        dataRetention: RetentionPeriod?
    ): DetailSection? {
        // Each entry becomes a bullet line, with its retention days when known.
        @Suppress("UNCHECKED_CAST")
        val sectionDescription = data.joinToString(
            separator = "\n",
            transform = ConsentCallback(0, dataRetention, this) as (Any?) -> CharSequence
        )

        // An empty list joins to "", which is blank, so the caller gets null instead of an empty
        // section.
        return if (sectionDescription.isBlank()) {
            null
        } else {
            DetailSection(
                title,
                SectionText(sectionDescription)
            )
        }
    }
}
