/*
 * Builds storage keys for each URL under a prefix named after version, and writes an entry's
 * content as one file in that key's directory. Set version before building keys: while it is null,
 * the prefix reads "etags-null".
 */
package app.etags

import kotlinx.coroutines.CoroutineDispatcher
import model.EtagEntry
import storage.FileStorage
import storage.FileStorageImpl
import java.io.File

class EtagCache(
    val fileStorage: FileStorage,
    val dispatcher: CoroutineDispatcher
) {

    fun prefix() = "etags-${version}"

    fun keyFor(url: String) = "${prefix()}/" + url

    fun stagingPrefix() = "etags-staging-${version}"

    var version: String? = null

    // Replaces the stored directory of the entry's url with a single file holding its content.
    fun writeEntry(entry: EtagEntry) {
        val key = keyFor(entry.url)
        val storage = fileStorage as FileStorageImpl
        storage.delete(key)
        File(storage.baseDirectory(), "${key}").mkdirs()

        // The file name joins the URL-encoded etag with the hex hash code of hashSource, so a
        // change in either gives a different file.
        val fileName =
            "${key}/${java.net.URLEncoder.encode(entry.etag, "UTF-8")}@#\$${Integer.toHexString(entry.hashSource.hashCode())}"

        val content = entry.content
        kotlin.runCatching {
            File(storage.baseDirectory(), fileName).writeText(content)
        }
    }

    companion object
}
