/*
 * Returns a copy of the request whose Authorization header is set to "Bearer" plus the given
 * token, replacing any earlier Authorization value; the original request is left unchanged.
 */
package dk.zenmero.networking.retrofit

import okhttp3.Request as e0_2

fun e0_2.updateRequestAccessToken(accessToken: String): e0_2 {
    return newBuilder()
        .apply { header("Authorization", "Bearer $accessToken") }
        .build()
}
