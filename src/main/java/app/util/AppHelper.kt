/*
 * Bundles unrelated adapters in one class. queryFrom answers threetenbp temporal queries for a
 * zone, offset, date or time. apply merges a search response and an article list into one search
 * result for an RxJava BiFunction combination. readProperties parses a stream in properties-file
 * syntax into crash report data. While it reads, it calls putParsedValue once for each finished
 * line and once more at end of input. The companion also renames a set of database files and turns
 * raw property text into typed values.
 */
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
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import org.acra.data.CrashReportData
import org.acra.util.IOUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * kind only affects queryFrom: 1 to 7 pick a branch, any other value reads NANO_OF_DAY.
 * AppHelper's library-internal roles (Glide's no-op pool and cache adapters, requery's collection
 * initializer and alias appender, navigation's back-stack entry factory) stand in AppHelperParked.kt:
 * the served libraries do them themselves. ACRA's properties reader (readProperties, putParsedValue) is
 * back here; the served ACRA reads its own.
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
            // The && short-circuits. The log file is renamed only if the main file moved, and the
            // shared-memory file only if both moved. A failed step leaves the later files under
            // their old names.
            if (databaseFile.renameTo(newDatabaseFile) && walFile.renameTo(newWalFile)) {
                shmFile.renameTo(newShmFile)
            }
        }

        /**
         * Tries the most specific form first: a JSON object, then a number, then the literal true
         * or false, and otherwise the raw text. For example, {"a":1} is stored as a JSONObject, 42
         * as the Double 42.0, true as a Boolean and abc as a String.
         */
        @JvmStatic
        fun putParsedValue(properties: CrashReportData, key: String, valueString: String) {
            try {
                val value = JSONObject(valueString)
                properties.put(key, value)
            } catch (e: JSONException) {
                try {
                    val value = valueString.toDouble()
                    properties.put(key, value)
                } catch (nfe: NumberFormatException) {
                    when (valueString) {
                        "true"  -> properties.put(key, true)
                        "false" -> properties.put(key, false)
                        else    -> properties.put(key, valueString)
                    }
                }
            }
        }
    }


    /**
     * The arguments are cast in a fixed order: the search response first, then the article list.
     * Passing them the other way round fails with a ClassCastException.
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
            // Kinds 2 to 4 pass this same query back to the accessor and only cast its answer to
            // the expected type.
            2 -> return accessor.query(this) as ZoneId?
            3 -> return accessor.query(this) as Chronology?
            4 -> return accessor.query(this) as TemporalUnit?
            5 -> {
                // The offset query runs only when the zone id query gives null.
                val zone = accessor.query(TemporalQueries.zoneId())
                return zone ?: accessor.query(TemporalQueries.offset())
            }
            // Builds the offset from the accessor's total offset seconds; for example, 3600 gives
            // +01:00. An accessor without this field gives null.
            6 -> {
                val field = ChronoField.OFFSET_SECONDS
                return if (accessor.isSupported(field)) ZoneOffset.ofTotalSeconds(accessor.get(field)) else null
            }
            7 -> {
                val field = ChronoField.EPOCH_DAY
                return if (accessor.isSupported(field)) LocalDate.ofEpochDay(accessor.getLong(field)) else null
            }
            else -> {
                // Converts nanoseconds since midnight to a time; for example, 3600000000000 gives
                // 01:00.
                val field = ChronoField.NANO_OF_DAY
                return if (accessor.isSupported(field)) LocalTime.ofNanoOfDay(accessor.getLong(field)) else null
            }
        }
    }

    @Synchronized
    @Throws(IOException::class)
    fun readProperties(reader: InputStreamReader): CrashReportData {
        val stream = BufferedReader(reader, 8192)
        // Key and value share one buffer, and valIndex marks where the value starts. A valIndex of
        // -1 means the current line has no key/value split yet.
        var buf = CharArray(40)
        var len = 0
        var firstCharOfComment = true
        var valIndex = -1

        // The modes are: NONE for plain text, SLASH after a backslash, UNICODE while collecting
        // hex digits, CONTINUE after an escaped carriage return, KEY_DONE after whitespace that
        // ends a key, and IGNORE for skipping leading whitespace on a continued line.
        val states = intArrayOf(
            0 /* NONE */,
            1 /* SLASH */,
            2 /* UNICODE */,
            3 /* CONTINUE */,
            4 /* KEY_DONE */,
            5 /* IGNORE */
        )
        // Indicates the processing state.
        var mode = states[0]
        var unicode = 0
        var count = 0
        val properties = CrashReportData()
        try {
            while (true) {
                val nextChar = stream.read()
                if (nextChar == -1) {
                    break
                }
                var curChar = nextChar.toChar()
                // The buffer grows before each append so that buf[len++] never overflows; for
                // example, a full 40-char buffer becomes 80.
                if (len == buf.size) {
                    val newLength = buf.size * 2
                    val tmp = CharArray(newLength)
                    System.arraycopy(buf, 0, tmp, 0, len)
                    buf = tmp
                }

                if (mode == states[2]) {
                    val value = Character.digit(curChar, 16)
                    if (value >= 0) {
                        unicode = (unicode shl 4) + value
                        count++
                        if (count < 4) {
                            continue
                        }
                    } else if (count <= 4) {
                        throw IllegalArgumentException("luni.09")
                    }
                    mode = states[0]
                    buf[len++] = unicode.toChar()
                    if (curChar != '\n' && curChar != '\u0085') {
                        continue
                    }
                }

                // ':' and '=' split key from value only when no split has happened yet on the
                // line. Later ones fall through and are stored as text.
                val isDelim = curChar == ':' || curChar == '='

                if (mode != states[1]) {
                    if (curChar != '\n' && curChar != '\r' && curChar != '\u0085') {
                        // '#' or '!' starts a comment only as the first non-blank character of a
                        // line. Anywhere else it is ordinary text.
                        if (curChar == '!' || curChar == '#') {
                            if (firstCharOfComment) {
                                // Skip the rest of the comment line
                                while (true) {
                                    val ci = stream.read()
                                    if (ci == -1) {
                                        break
                                    }
                                    val c = ci.toChar()
                                    if (c == '\r' || c == '\n' || c == '\u0085') {
                                        break
                                    }
                                }
                                // The comment's line break is consumed here, so no pair is stored
                                // and the line state stays as it was reset.
                                continue
                            }
                        } else if (isDelim) {
                            if (valIndex == -1) {
                                valIndex = len
                                mode = states[0]
                                continue
                            }
                        } else if (curChar == '\\') {
                            // A backslash right after the key's trailing whitespace begins the
                            // value. So valIndex is set before the escaped character is appended.
                            if (mode == states[4]) {
                                valIndex = len
                            }
                            mode = states[1]
                            continue
                        }

                        // Whitespace is dropped at line start, right after the split, and on
                        // continued lines. The first whitespace after a key with no split yet ends
                        // the key.
                        if (Character.isWhitespace(curChar)) {
                            if (mode == states[3]) {
                                mode = states[5]
                            }
                            if ((len == 0) || (len == valIndex) || (mode == states[5])) {
                                continue
                            }
                            // For example, "name value" stores key name and value value without
                            // any ':' or '=': the space enters KEY_DONE, and the next character
                            // sets valIndex to 4.
                            if (valIndex == -1) {
                                mode = states[4]
                                continue
                            }
                        }

                        // The first visible character on a continued line returns the parser to
                        // plain mode.
                        if (mode == states[5] || mode == states[3]) {
                            mode = states[0]
                        }
                        if (mode == states[4]) {
                            valIndex = len
                            mode = states[0]
                        }

                        firstCharOfComment = false
                        buf[len++] = curChar
                        continue
                    } else if (curChar == '\n' && mode == states[3]) {
                        mode = states[5]
                        continue
                    }

                    // End of line: store the collected key and value
                    if (len > 0 || ((len == 0) && (valIndex == 0))) {
                        // With no split, the whole line becomes the key and the value is empty;
                        // for example, "flag" stores key flag with an empty string value.
                        if (valIndex == -1) {
                            valIndex = len
                        }
                        val hiddenString = String(buf, 0, len)
                        val first = hiddenString.substring(0, valIndex)
                        val second = hiddenString.substring(valIndex)
                        putParsedValue(properties, first, second)
                    }
                    // Resets all per-line state so the next line starts a new key.
                    valIndex = -1
                    len = 0
                    firstCharOfComment = true
                    mode = states[0]
                    continue
                } else {
                    // A backslash before LF or NEL continues the line and skips the next line's
                    // leading whitespace. Before CR, it first waits for a possible LF.
                    if (curChar == '\n') {
                        mode = states[5]
                        continue
                    } else if (curChar == '\r') {
                        mode = states[3]
                        continue
                    } else if (curChar == 'b') {
                        curChar = '\b'
                    } else if (curChar == 'f') {
                        curChar = '\u000C'
                    } else if (curChar == 'n') {
                        curChar = '\n'
                    } else if (curChar == 'r') {
                        curChar = '\r'
                    } else if (curChar == 't') {
                        curChar = '\t'
                    } else if (curChar == 'u') {
                        mode = states[2]
                        count = 0
                        unicode = 0
                        continue
                    } else {
                        if (curChar == '\u0085') {
                            mode = states[5]
                            continue
                        }
                    }

                }
                // An escaped character leaves SLASH mode and is stored as text. This holds even
                // for ':' or '=', which then stay part of the key.
                mode = states[0]
                if (mode == states[4]) {
                    valIndex = len
                    mode = states[0]
                }

                firstCharOfComment = false
                buf[len++] = curChar
            }
            if (mode == states[2] && count <= 4) {
                throw IllegalArgumentException("luni.08")
            }
            // The last line may have no line terminator, so its pair is stored here. Without a
            // split, it becomes a key with an empty value.
            if (valIndex == -1 && len > 0) {
                valIndex = len
            }
            if (valIndex >= 0) {
                val hiddenString = String(buf, 0, len)
                val first = hiddenString.substring(0, valIndex)
                var second = hiddenString.substring(valIndex)
                // A backslash at the very end of the input appends a NUL character to the value.
                if (mode == states[1]) {
                    second += "\u0000"
                }
                putParsedValue(properties, first, second)
            }
            // The reader is closed here only on success. The finally block closes the wrapping
            // stream on every exit, including when an exception is thrown.
            IOUtils.safeClose(reader)

            return properties
        } finally {
            IOUtils.safeClose(stream)
        }
    }
}
