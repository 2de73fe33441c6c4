/*
 * Rolls back after a failed online attempt. The live storage is deleted and replaced by the
 * staging copy made in initOnlineCoroutine, the copy is removed, and retryInitialize then loads
 * offline.
 */
package app.consent4

import app.consent5.ServiceRegistry
import app.error.MessageException
import app.etags.EtagCache
import storage.FileStorageImpl

suspend fun offlineFallbackCoroutine(instance: ServiceRegistry, exception: MessageException) {
    val sdkHolder = instance.languageSettings.value as EtagCache
    val s = sdkHolder.prefix()
    val storage = sdkHolder.fileStorage as FileStorageImpl
    storage.delete(s)
    val prefix = sdkHolder.prefix()
    val stagingPrefix = sdkHolder.stagingPrefix()
    storage.copy(stagingPrefix, prefix)
    storage.delete(sdkHolder.stagingPrefix())
    UsercentricsInitializer.retryInitialize(exception)
}
