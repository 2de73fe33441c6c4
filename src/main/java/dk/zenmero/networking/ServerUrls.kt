/*
 * Redirects a URL to the base URL in a system property, which is read again on every call.
 */
package dk.zenmero.networking

import java.net.URI

/**
 * Points the app's server URLs at another server when the system property "zenmero.server" holds
 * its base URL (e.g. http://127.0.0.1:8080, the stub server in stubs/server): the scheme, host and
 * port are replaced, the path and query stay. Unset, each URL stays as the code gives it.
 */
object ServerUrls {
    const val PROPERTY = "zenmero.server"

    @JvmStatic
    fun of(url: String): String {
        val server = System.getProperty(PROPERTY) ?: return url
        // URI throws URISyntaxException for a malformed url, but only when the property is set,
        // since an unset property returns first.
        val uri = URI(url)
        // Trailing slashes of the base go, so the path's leading slash is not doubled; an empty
        // path becomes "/", and any fragment or user info is dropped.
        return server.trimEnd('/') + uri.rawPath.ifEmpty { "/" } + (uri.rawQuery?.let { "?$it" } ?: "")
    }
}
