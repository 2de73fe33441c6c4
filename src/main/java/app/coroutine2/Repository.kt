/*
 * Declares suspend data operations that take optional string keys and return untyped results.
 * boxResult wraps any value, null included, as Result.success, so it never produces a failed
 * Result.
 */
package app.coroutine2

/**
 * The suspend functions whose resumption frames are the *Continuation classes of this package. All but
 * fetchData end in a kotlin.Result: their frame boxes the raw value through [boxResult] (declared Any?
 * here, since a Result return type would give them mangled JVM names).
 */
interface Repository {
    suspend fun fetchData(key: String?): Any?
    suspend fun fetchRaw(key: String?): Any?
    suspend fun fetchWrapped(key: String?): Any?
    suspend fun loadState(): Any?
    suspend fun remove(key: String?, value: Any?): Any?
    suspend fun resolve(key: String?, value: Any?): Any?
    suspend fun save(key: String?, value: Any?): Any?
    suspend fun sync(key: String?): Any?
}

/** kotlin.Result boxing of a raw result value (the shrunk ee.k_2 constructor), which Java can't call. */
fun boxResult(value: Any?): Any = Result.success(value)
