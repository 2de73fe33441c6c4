/*
 * Renames cached files after reading the language from the first stored "settings-" preference.
 * Only the first entry listed in the file storage root is examined. Each of its subdirectories
 * named in directoryNames has its first file moved into a sibling directory suffixed with the
 * language, and the old directory is then deleted. Each other subdirectory has its first file
 * renamed in place. Both cases append a suffix from createSuffix. The migration returns without
 * changes when no settings, no language or no directories are found.
 */
package app.consent.storage2

import storage.FileStorage
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.json.JsonParser as JsonConfig
import app.json.JsonParser
import app.preference.MultiTypeHandler as StorageHolder
import token.TokenGenerator
import java.io.File

class TranslationFileMigration(
    database: StorageHolder,
    jsonParser: JsonParser,
    val fileStorage: FileStorage,
) : Migration(database, 8) {
    /**
     * Only subdirectories with these names are moved to per-language directories.
     */
    val directoryNames =
        listOf("settings", "aggregator", "translations", "tcf-declarations")

    override fun migrate() {
        val keyValueStorage = backup.sdkStorage

        val settingsString: String?
        val settingsStringList = keyValueStorage.preferences.all.filter {
            it.key.startsWith("settings-") && it.value is String
        }
        // This return exits migrate itself, not just the if expression.
        settingsString = if (settingsStringList.isEmpty()) {
            return
        } else {
            settingsStringList.entries.first().value as? String
        }

        if (settingsString.isNullOrBlank()) return
        val settingsJsonObject = JsonConfig.json.decodeFromString<JsonObject>(settingsString)
        val language = settingsJsonObject["language"]?.jsonPrimitive?.content
        if (language.isNullOrBlank()) return

        val rootDirectorySubDirectories = fileStorage.list("")
        if (rootDirectorySubDirectories.isEmpty()) return

        // Only the first root entry is migrated, and any others are left as they are.
        val rootDirectoryName = rootDirectorySubDirectories.first()
        val subDirectories = fileStorage.list(rootDirectoryName)
        if (subDirectories.isEmpty()) return

        subDirectories.forEach { subDirectoryName ->
            if (directoryNames.contains(subDirectoryName)) {
                val rootAndSubPath = "$rootDirectoryName/$subDirectoryName"
                val firstFileInDirectory = fileStorage.list(rootAndSubPath).firstOrNull()
                // An empty subdirectory is skipped, and the loop goes on to the next one.
                if (firstFileInDirectory == null) return@forEach

                // For root "r", subdirectory "translations", language "en" and file "f", the new
                // directory is "r/translations-en" and the new path is "r/translations-en/f" plus
                // the suffix.
                val newDirectoryPath = "$rootAndSubPath-$language"
                val oldFilePath = "$rootAndSubPath/$firstFileInDirectory"
                val newFilePath = "$newDirectoryPath/$firstFileInDirectory${createSuffix()}"

                val file = File(fileStorage.rootDirectory, newDirectoryPath)
                // The target directory is created before the move.
                file.mkdirs()

                fileStorage.move(oldFilePath, newFilePath)
                fileStorage.deleteDirectory(rootAndSubPath)
            } else {
                val rootAndSubPath = "$rootDirectoryName/$subDirectoryName"
                val firstFileInDirectory = fileStorage.list(rootAndSubPath).firstOrNull()
                if (firstFileInDirectory == null) return@forEach

                val oldFilePath = "$rootAndSubPath/$firstFileInDirectory"
                val newFilePath = "$rootAndSubPath/$firstFileInDirectory${createSuffix()}"

                fileStorage.move(oldFilePath, newFilePath)
                // Deletes whatever remains at the old path after the move.
                File(fileStorage.rootDirectory, oldFilePath).delete()
            }
        }
    }

    companion object {
        /**
         * Builds the literal "@#$" followed by the value that a new TokenGenerator returns from
         * generate(13, 30 * 60).
         */
        @JvmStatic
        fun createSuffix() = "@#$" + TokenGenerator().generate(13, 30 * 60).value
    }
}
