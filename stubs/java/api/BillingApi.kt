package api

/**
 * Stand-in for the consent SDK's usage-billing client (the SDK maker's server that counts each
 * day's sessions of a settings id): it reports nothing and answers as though the session were
 * counted.
 */
class BillingApi {
    fun track(settingsId: String) {
    }
}
