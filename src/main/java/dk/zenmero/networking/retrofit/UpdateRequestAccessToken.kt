package dk.zenmero.networking.retrofit

import vf.e0_2

/**
 * The token is sent as "Bearer " plus the value, so pass it without that prefix.
 */
fun e0_2.updateRequestAccessToken(accessToken: String): e0_2 {
    return a()
        .apply { b("Authorization", "Bearer $accessToken") }
        .a()
}
