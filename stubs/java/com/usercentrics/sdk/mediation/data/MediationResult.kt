// Stand-in for the consent SDK's mediation results (com.usercentrics.sdk.mediation.data), which no
// registry serves: what the app's mediation step (app.consent4.MediationConsentSuspend) reports, one
// entry per vendor it passed consent to.
package com.usercentrics.sdk.mediation.data

/** name: the vendor; templateId: its service ("" for a granular TCF signal); consent: what was passed; mediated: whether the vendor took it. */
data class ConsentApplied(val name: String, val templateId: String, val consent: Boolean, val mediated: Boolean)

data class MediationResultPayload(val applied: List<ConsentApplied>)
