/*
 * Returns the API base URL: domains.b when domains.a() is true, otherwise a fixed host chosen by
 * networkMode.
 */
package app.settings

import com.usercentrics.sdk.UsercentricsDomains
import com.usercentrics.sdk.models.common.NetworkMode

class ApiUrlProvider (val networkMode: NetworkMode, val domains: UsercentricsDomains) {

    fun baseUrl(): String = when (domains.a()) {
        true -> domains.b
        else -> {
            // Modes other than WORLD and EU throw NoWhenBranchMatchedException rather than falling
            // back to a default host.
            when (networkMode) {
                NetworkMode.WORLD -> "https://api.usercentrics.eu"
                NetworkMode.EU -> "https://config.eu.usercentrics.eu"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
