/*
 * Resolves every relative path against baseDirectory, so the interface's defaults and the
 * implementation all act inside one folder.
 */
package storage

import java.io.File

/**
 * Files of the consent code, by paths relative to its folder.
 */
interface FileStorage {
    fun baseDirectory(): File

    /**
     * The same folder as baseDirectory, read again on each access.
     */
    val rootDirectory: File get() = baseDirectory()

    /** The names in the folder at [path]; none when it does not exist. */
    fun list(path: String): List<String> = File(baseDirectory(), path).list()?.toList() ?: emptyList()

    /** Moves the file at [from] to [to] (whose folder must exist). */
    fun move(from: String, to: String) {
        File(baseDirectory(), from).renameTo(File(baseDirectory(), to))
    }

    fun deleteDirectory(path: String) {
        // Removes a file or a whole tree, and an absent path simply has nothing to delete.
        File(baseDirectory(), path).deleteRecursively()
    }
}

/**
 * The consent code's files under [root]: list, delete and copy by relative path.
 */
class FileStorageImpl(private val root: File) : FileStorage {
    override fun baseDirectory(): File = root

    fun delete(path: String) {
        File(root, path).deleteRecursively()
    }

    /** Copies the file or folder at [from] to [to]; nothing when [from] does not exist. */
    fun copy(from: String, to: String) {
        val source = File(root, from)
        // With overwrite true, existing targets are replaced. A folder source is copied with all
        // its contents.
        if (source.exists()) source.copyRecursively(File(root, to), overwrite = true)
    }
}
