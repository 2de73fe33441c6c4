/*
 * Groups the request helper, API URL provider and user-agent provider, and exposes one lazily
 * computed value whose initializer is v0(this, 7).
 */
package api

import androidx.lifecycle.v0
import app.json.JsonParser
import app.network.HttpRequests
import app.settings.ApiUrlProvider
import dk.zenmero.dispatch.UserAgentProvider

class ApiClient(
    val requests: HttpRequests,
    val networkResolver: ApiUrlProvider,
    jsonParser: JsonParser,
    val userAgentProvider: UserAgentProvider,
) {
    val lazyInstance: Lazy<Any?> = lazy(v0(this, 7))
}
