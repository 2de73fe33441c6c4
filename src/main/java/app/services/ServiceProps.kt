package app.services

/**
 * A service of the consent dialog: its category and the consent the user gave it.
 */
data class ServiceProps(val categorySlug: String, val consent: ServiceConsentState)

/**
 * Whether a service's consent is granted.
 */
data class ServiceConsentState(val status: Boolean)
