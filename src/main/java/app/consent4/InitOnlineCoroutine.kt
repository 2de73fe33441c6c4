/*
 * Tries online initialization while keeping a rollback copy. The staging area is cleared and
 * filled with a copy of the live storage, and then the view model loads online. On success the
 * result is reported unless the coroutine was cancelled, and the copy is dropped. On failure the
 * error is logged, and offlineFallbackCoroutine restores the copy and retries offline.
 */
package app.consent4

import app.error.MessageException
import app.etags.EtagCache
import storage.FileStorageImpl
import kotlinx.coroutines.job
import kotlin.coroutines.coroutineContext

suspend fun initOnlineCoroutine(sdkHolder: EtagCache, instance: ConsentViewModel) {
    val s = sdkHolder.stagingPrefix()
    val storage = sdkHolder.fileStorage as FileStorageImpl
    storage.delete(s)
    val prefix = sdkHolder.prefix()
    val stagingPrefix = sdkHolder.stagingPrefix()
    storage.copy(prefix, stagingPrefix)
    val result = instance.load(false)

    val isCancelled = coroutineContext.job.isCancelled

    if (result.isSuccess) {
        if (!isCancelled) UsercentricsInitializer.notifyInitialized(Result.success(instance))
        storage.delete(sdkHolder.stagingPrefix())
        return
    }
    val exception = result.exceptionOrNull() as MessageException
    val instance2 = UsercentricsInitializer.getInstance()
    if (instance2 != null) {
        instance2.appLinker.error(
            "Usercentrics SDK was not able to initialize online, let's try to initialize offline",
            exception,
        )
        instance2.getDispatcher().launchMain { offlineFallbackCoroutine(instance2, exception) }
    }
}
