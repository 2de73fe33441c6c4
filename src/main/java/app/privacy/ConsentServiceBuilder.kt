/*
 * Turns a consent source into a ConsentService by pairing it with the UsercentricsService of the
 * same id and version from a supplied list, or with a placeholder built from the source when none
 * matches. The chosen service then supplies most fields. The source adds its id, its version and,
 * for a ServiceConsentTemplate, its categories and k flag. Localization is consulted only to
 * rename template categories.
 */
package app.privacy

import app.privacy.template.ConsentSource
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject
import com.usercentrics.sdk.v2.settings.data.ServiceConsentTemplate
import com.usercentrics.sdk.v2.settings.data.UsercentricsService
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization

/**
 * The consent SDK's service builder, which the first commit kept in app.club.ClubHelper beside the
 * anonymous id (two unrelated roles in one class).
 */
object ConsentServiceBuilder {
    /**
     * Returns a new ConsentService on every call and keeps no state between calls.
     */
    fun buildConsentService(
        kc: ConsentSource,
        services: List<UsercentricsService>,
        localization: LegalBasisLocalization,
    ): ConsentService {
        // Prefers the service matching both the template's id and version. Otherwise it builds a
        // placeholder that carries the template's data processor, description, essential flag and
        // default state, with every other field empty or null.
        val usercentricsService = with(kc) {
            // find returns the first match, so when an id and version pair appears twice the
            // earlier list entry wins; an empty list always yields the placeholder.
            services
                .find { kc.id == it.a && version == it.b }
                ?: UsercentricsService(
                    kc.id, version, null, null, "", emptyList(), null, "", "", "",
                    emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
                    null, "", null, null, null, "", "", "", "", dataProcessor, null, "", "", "", "", "", null, "",
                    description, null, null, null, ConsentDisclosureObject(), null, isEssential, null, defaultState,
                    null, null, false
                )
        }

        // Built from the chosen service even when that service is the placeholder.
        val settings = ServiceSettings(
            usercentricsService.G,
            usercentricsService.I
        )

        kc.run {
            // n is used, falling back to f when n is empty.
            val dataProcessor = (usercentricsService.n.ifEmpty { usercentricsService.f })
            // Null unless the source is a ServiceConsentTemplate, so any other source goes
            // straight to the p or x fallback.
            val templateCategories = (this as? ServiceConsentTemplate)?.j_2
            // Template categories come first, each localized when localization maps it and
            // otherwise kept as it is. After that comes p, or a one-item list of x when p is
            // empty.
            val categoriesSlug = when {
                // Example: categories ["a", "b"] with localization.c mapping only "a" to "A" give
                // ["A", "b"]; a null c keeps every entry as it is.
                !templateCategories.isNullOrEmpty() -> templateCategories.map { s ->
                    localization.c?.get(s) ?: s
                }
                usercentricsService.p.isEmpty() -> listOf(
                    usercentricsService.x)
                else -> usercentricsService.p
            }
            // A null or blank description becomes an empty string.
            val description = usercentricsService.e?.takeUnless { it.isBlank() } ?: ""
            val identity = Identity(
                templateId = usercentricsService.i,
                usercentricsService.D,
                usercentricsService.h
            )
            val endpoint = Endpoint(
                optoutUrl = usercentricsService.F,
                privacyPolicyUrl = usercentricsService.w,
                termsOfServiceUrl = usercentricsService.y,
                dpaLink = usercentricsService.E
            )

            // Only a ServiceConsentTemplate contributes its k flag; any other source passes false.
            return with(usercentricsService) {
                // The version passed is the source's. It equals the matched service's version when
                // one was found, and the placeholder was built with it too.
                ConsentService(m, settings,
                    dataProcessor, o, j_2,
                    kc.id, categoriesSlug, description,
                    if (kc is ServiceConsentTemplate) kc.k else false, identity, C, k,
                    endpoint, kc.version,
                    K, L, M, N, O, P
                )
            }
        }
    }
}
