package app.util

import dk.zenmero.BoldApplication
import dk.zenmero.networking.ArticleListResponseDTO
import dk.zenmero.networking.SearchResponseDTO
import io.reactivex.rxjava3.functions.BiFunction
import app.ui3.ArticleSearchResult
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.chrono.Chronology
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQueries
import org.threeten.bp.temporal.TemporalQuery
import org.threeten.bp.temporal.TemporalUnit
import java.io.File

/**
 * kind only affects queryFrom: 1 to 7 pick a branch, any other value reads NANO_OF_DAY.
 * AppHelper's library-internal roles (Glide's no-op pool and cache adapters, requery's collection
 * initializer and alias appender, navigation's back-stack entry factory, ACRA's properties reader)
 * stand in AppHelperParked.kt: the served libraries do them themselves.
 */
open class AppHelper(@JvmField val kind: Int) : TemporalQuery<Any?>, BiFunction<Any, Any, Any> {

    companion object {
        /**
         * Renames the Snowplow event database and its -wal and -shm files to [newName] in the same folder.
         */
        @JvmStatic
        fun renameSnowplowDatabase(application: BoldApplication, newName: String) {
            val databaseFile = application.getDatabasePath("snowplowEvents.sqlite")
            val walFile = application.getDatabasePath("snowplowEvents.sqlite-wal")
            val shmFile = application.getDatabasePath("snowplowEvents.sqlite-shm")
            val parentFile = databaseFile.parentFile
            val newDatabaseFile = File(parentFile, newName)
            val newWalFile = File(parentFile, "$newName-wal")
            val newShmFile = File(parentFile, "$newName-shm")
            // && short-circuits: -wal moves only if the main file did, -shm only if both did.
            // renameTo returns false instead of throwing, and earlier renames are not undone.
            if (databaseFile.renameTo(newDatabaseFile) && walFile.renameTo(newWalFile)) {
                shmFile.renameTo(newShmFile)
            }
        }
    }


    /**
     * The order is fixed: search response first, article list second, or the casts throw.
     */
    override fun apply(o: Any, o1: Any): Any {
        val search = o as SearchResponseDTO
        val articles = o1 as ArticleListResponseDTO
        return ArticleSearchResult(search, articles)
    }

    override fun queryFrom(accessor: TemporalAccessor): Any? {
        when (kind) {
            1 -> {
                // A zone that is a ZoneOffset counts as absent here.
                val zone = accessor.query(TemporalQueries.zoneId())
                return if (zone == null || zone is ZoneOffset) null else zone
            }
            2 -> return accessor.query(this) as ZoneId?
            3 -> return accessor.query(this) as Chronology?
            4 -> return accessor.query(this) as TemporalUnit?
            5 -> {
                // The offset query runs only when the zone id query gives null.
                val zone = accessor.query(TemporalQueries.zoneId())
                return zone ?: accessor.query(TemporalQueries.offset())
            }
            6 -> {
                val field = ChronoField.OFFSET_SECONDS
                // Checking isSupported first avoids the exception get may throw for an unsupported
                // field.
                return if (accessor.isSupported(field)) ZoneOffset.ofTotalSeconds(accessor.get(field)) else null
            }
            7 -> {
                val field = ChronoField.EPOCH_DAY
                return if (accessor.isSupported(field)) LocalDate.ofEpochDay(accessor.getLong(field)) else null
            }
            else -> {
                val field = ChronoField.NANO_OF_DAY
                return if (accessor.isSupported(field)) LocalTime.ofNanoOfDay(accessor.getLong(field)) else null
            }
        }
    }
}
