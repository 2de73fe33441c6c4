/*
 * Rewrites each request that hasAuthorizationTypeAccessToken accepts, using
 * updateRequestAccessToken with the token from getAccessToken; all other requests pass through
 * unchanged.
 */
package dk.zenmero.networking.retrofit

import logging.BundleLogger
import okhttp3.Interceptor
import okhttp3.Response

internal class OkHttpAuthorizationInterceptor(
    private val getAccessToken: () -> String?
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .let {
                if (!it.hasAuthorizationTypeAccessToken()) {
                    it
                } else {
                    // A null token returns early, proceeding with the untouched request and
                    // skipping the log call below.
                    it.updateRequestAccessToken(
                        accessToken = getAccessToken() ?: return chain.proceed(it)
                    )
                }
            }
        BundleLogger.log()
        return chain.proceed(request)
    }
}
