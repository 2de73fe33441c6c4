/*
 * Sends one analytics tracking request on each invocation, but only when the loaded settings
 * enable tracking. The base address comes from the configured domains or from the server region.
 * The query carries the settings id, event type, origin, A/B variant and a time-plus-random
 * cache-busting token.
 */
package consent

import app.network.ApiClient
import app.settings.ApiUrlProvider
import com.usercentrics.sdk.models.common.NetworkMode as ServerRegion
import app.time.TimeProvider
import com.usercentrics.sdk.UsercentricsAnalyticsEventType
import kotlin.random.Random

class CacheBustingRequest(
    private val services: ConsentServices,
    private val eventType: UsercentricsAnalyticsEventType,
    private val settingsId: String,
    private val abVariant: String?
) {
    suspend operator fun invoke() {
        // Throws NullPointerException if settings have not been loaded before invoke.
        val settings = services.settingsService.settings!!
        if (!settings.data.trackingEnabled) return

        val api = services.core
        val time = TimeProvider().now().toString()
        val ran = time + Random.nextInt(0, 10_000).toString()

        val urlProvider = api.config as ApiUrlProvider
        val domains = urlProvider.domains
        val definitivePath = if (domains.a()) {
            domains.c
        } else {
            when (urlProvider.networkMode) {
                ServerRegion.WORLD -> "https://uct.service.usercentrics.eu"
                ServerRegion.EU -> "https://uct.eu.usercentrics.eu"
            }
        }

        // A null abVariant sends an empty abv, while a null origin is rendered as the text null.
        val request =
            "$definitivePath/uct?v=1&sid=$settingsId&t=${eventType.value}&r=${api.origin as String?}&abv=${abVariant ?: ""}&cb=$ran"
        (api.client as ApiClient).send(request, "", null)
    }
}
