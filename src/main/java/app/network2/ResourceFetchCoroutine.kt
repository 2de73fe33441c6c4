package app.network2

import app.coroutine.RemoteDataSource

// Builds the request parameters from the source and fetches the resource for the key with them.
suspend fun fetchResource(source: RemoteDataSource, key: String): Any? {
    // Parameters are built again on every call before the fetch.
    val params = source.buildParams()
    return source.client.fetch(key, params)
}
