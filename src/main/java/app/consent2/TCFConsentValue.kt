/*
 * Holds nullable consent and legitimate-interest flags, where null means unset.
 */
package app.consent2

internal data class TCFConsentValue(
    val consent: Boolean?,
    val legitimateInterest: Boolean?
)
