package app.etags

import storage.FileStorageImpl

class EtagCleanupJob(
    private val cache: EtagCache
) {

    // Deletes every stored entry except the directory of the current version.
    fun cleanup() {
        val fileStorage: FileStorageImpl = cache.fileStorage as FileStorageImpl
        // Staging directories also differ from prefix(), so they are deleted as well.
        fileStorage.list("")
            .filter { it != cache.prefix() }
            .forEach {
                fileStorage.delete(it)
            }
    }
}
