/*
 * Holds consent settings, TCF data, storage, categories and services, and builds consent groups
 * and category entries from them. Construction reads settings.t with !!, so it throws if t is
 * null. ConsentState is made lazily.
 */
package consent.state

import storage.ConsentStorage

import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.v2.settings.data.FirstLayerLogoPosition
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings

import app.consent4.StackProps
import app.core2.CategoryEntry
import app.core2.CategoryItem
import app.core2.ConsentGroup
import app.core2.ConsentStatus
import app.core2.ServiceConsent
import app.core2.TemplateInfo

/**
 * Holder for consent settings, categories, services, and UI state.
 */
internal class ConsentSettingsHolder(
    val settings: UsercentricsSettings,
    val tcfData: TCFData?,
    val storage: ConsentStorage?,
    val categories: List<CategoryEntry>,
    val services: List<ServiceConsent>
) {
    val tcfLegalBasisEnabled = !settings.t!!.y_3
    val tcfOptionEnabled = settings.t!!.A

    /**
     * ConsentState is created on the first read of value and reused afterwards.
     */
    val lazyState = lazy { ConsentState() }

    /**
     * Joins categories then mappings in order and keeps only non-nested entries. An entry gets
     * TemplateInfo holding its templateDetail only when settings.t.U is set.
     */
    fun createConsentGroup(
        title: String,
        categories: ArrayList<CategoryEntry>,
        mappings: ArrayList<CategoryEntry>
    ) = ConsentGroup(
        title,
        (categories + mappings).mapNotNull { category ->
            if (!category.isNested)
                CategoryItem(
                    category,
                    if (settings.t!!.U)
                        TemplateInfo("", "", category.templateDetail)
                    else null,
                    null
                )
            else null
        },
        null
    )

    /**
     * Takes the nested mappings whose templateId is in templateIds. Each becomes a ServiceConsent
     * with its id and a ConsentStatus of false and its consent. If nothing matches, the list is
     * empty.
     */
    fun createCategory(
        stack: StackProps,
        templateIds: List<String>,
        mappings: ArrayList<CategoryEntry>
    ) = CategoryEntry(
        stack,
        tcfLegalBasisEnabled,
        mappings.filter { node -> node.isNested && templateIds.contains(node.templateId) }
            .map { category ->
                ServiceConsent(
                    category.id,
                    ConsentStatus(
                        false,
                        category.consent
                    )
                )
            }
    )

    companion object {
        // JvmField exposes this as a plain static field to Java callers.
        @JvmField
        val defaultLogoPosition = FirstLayerLogoPosition.LEFT
    }
}
