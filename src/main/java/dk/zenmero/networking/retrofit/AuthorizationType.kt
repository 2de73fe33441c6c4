/*
 * The kinds of authorization a request can carry as its tag, and a test for the token kind.
 */
package dk.zenmero.networking.retrofit

import okhttp3.Request

/**
 * Which authorization a call needs. The Retrofit interfaces put it on each request as its tag;
 * OkHttpAuthorizationInterceptor adds the access token to ACCESS_TOKEN requests, and
 * OkHttpTokenRefreshAuthenticator refreshes the token when one of them is refused.
 */
enum class AuthorizationType {
    NONE,
    ACCESS_TOKEN,
}

/**
 * False for a null request, an untagged one or a NONE tag, so only an ACCESS_TOKEN tag counts.
 */
fun Request?.hasAuthorizationTypeAccessToken(): Boolean =
    this?.tag(AuthorizationType::class.java) == AuthorizationType.ACCESS_TOKEN
