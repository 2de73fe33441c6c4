package tcf

import app.coroutine.RemoteDataSource

/**
 * The consent registry's TCF service: its two remote sources (the languages and the vendor list),
 * which share the registry's etag cache.
 */
class TcfService(
    val remoteDataSource: RemoteDataSource,
    val coordinator: RemoteDataSource,
)

/** The TCF service as the consent service is handed it. */
class TcfServiceHolder(val tcfService: TcfService)
