package app.chips

import app.network.ApiClient
import app.settings.ApiUrlProvider

/**
 * What the consent requests send through: the servers' URLs (config), the app that sends them
 * (origin) and the network client.
 */
class ChipSelectionHandler(val config: ApiUrlProvider, val origin: String?, val client: ApiClient)
