/*
 * Holds a name together with a mediated flag.
 */
package app.consent2

internal data class AdjustMediationResult(val name: String, val mediated: Boolean)
