package storage

import java.io.File

/**
 * Files of the consent code, by paths relative to its folder.
 */
interface FileStorage {
    fun baseDirectory(): File
}

/**
 * The consent code's files under [root]: list, delete and copy by relative path.
 */
class FileStorageImpl(private val root: File) : FileStorage {
    override fun baseDirectory(): File = root

    /** The names in the folder at [path]; none when it does not exist. */
    fun list(path: String): List<String> = File(root, path).list()?.toList() ?: emptyList()

    fun delete(path: String) {
        File(root, path).deleteRecursively()
    }

    /** Copies the file or folder at [from] to [to]; nothing when [from] does not exist. */
    fun copy(from: String, to: String) {
        val source = File(root, from)
        if (source.exists()) source.copyRecursively(File(root, to), overwrite = true)
    }
}
