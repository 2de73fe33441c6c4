package app.consent6

/**
 * Consent settings as a whole: on or off and an optional limit.
 */
interface ConsentConfig
