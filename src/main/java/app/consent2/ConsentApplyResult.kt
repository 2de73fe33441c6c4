/*
 * Carries a name and a mediated flag, plus an optional template id, consent and granular consent
 * that default to null.
 */
package app.consent2

internal data class ConsentApplyResult(
    val name: String,
    val mediated: Boolean,
    val templateId: String? = null,
    val consent: Boolean? = null,
    val granularConsent: MediationGranularConsent? = null,
)
