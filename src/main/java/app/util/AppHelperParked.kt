package app.util

import ah.l_2
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.x0_2
import androidx.lifecycle.Lifecycle
import app.ui3.ArticleSearchResult
import com.brightcove.player.util.functional.Function2
import dk.zenmero.BoldApplication
import dk.zenmero.networking.ArticleListResponseDTO
import dk.zenmero.networking.SearchResponseDTO
import io.requery.sql.l0_2
import io.requery.sql.n0_2
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.security.MessageDigest
import java.util.UUID
import app.util.d_2
import org.acra.data.CrashReportData
import org.acra.util.IOUtils
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQuery
import org.threeten.bp.temporal.i_2
import p1.e0_2
import p1.m_2
import p1.u_2
import data.query.k_2
import app.query.h_2
import app.preference.n_2
import zg.a0_2
import zg.z_2

/**
 * AppHelper's roles that the served libraries hold themselves (cut unchanged from AppHelper.kt):
 * Glide's no-op bitmap pool, disk cache and array pool adapters, requery's collection initializer
 * and "value as key" appender, navigation's back-stack entry factory, ACRA's properties reader,
 * a kotlinx serializer check. No app code calls them.
 */
open class AppHelperParked(@JvmField val kind: Int) : d_2, l0_2<Any?>, nd.c_2, t3.f_2, td.f_2,
    v3.a_2, Function2<Any?, Any?, Any?>, w3.a_2 {

    companion object {
        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: e0_2,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: u_2?
        ): m_2 {
            // Each entry gets a fresh random id, so two entries for the same destination still
            // differ.
            val id = UUID.randomUUID().toString()
            return m_2(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, null)
        }

        @JvmStatic
        fun createCollection(proxy: td.d_2?, attribute: sd.a_2, initializer: h_2?): Any? {
            val attributeImpl = attribute as sd.b_2
            val type = attributeImpl.c
            val changes = n_2()
            changes.a = proxy
            changes.b = attribute
            changes.c = ArrayList<Any?>()
            changes.d = ArrayList<Any?>()
            // A null initializer leaves the collection empty; otherwise k_2.A fills it before it
            // is wrapped.
            val initialValues: k_2? = if (initializer == null) {
                null
            } else {
                initializer.get() as k_2?
            }
            val collection: Any
            // Only Set and List attribute types are accepted; anything else throws
            // IllegalStateException.
            if (type == Set::class.java) {
                val set = HashSet<Any?>()
                initialValues?.A(set)
                collection = be.f_2(set, changes)
            } else {
                if (type != List::class.java) {
                    throw IllegalStateException("Unsupported collection type $type")
                }
                val list = ArrayList<Any?>()
                initialValues?.A(list)
                collection = be.e_2(list, changes)
            }
            // Class.cast throws ClassCastException if the wrapper does not match the declared
            // attribute type.
            return attributeImpl.c.cast(collection)
        }

        @JvmStatic
        fun putParsedValue(properties: CrashReportData, key: String, valueString: String) {
            // The order decides the stored type: JSON object, then Double, then true/false, else
            // the raw string. "1" becomes 1.0, and "NaN" or "Infinity" also parse as doubles.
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

    override fun a() {}

    override fun b(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun c(bytes: ByteArray?, value: Any?, digest: MessageDigest?) {}

    override fun clear() {}


    override fun e(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun f() {}

    override fun g() {}

    override fun h(builder: n0_2, value: Any?) {
        val entry = value as Map.Entry<*, *>
        // Writes "<value> as <key>". A null value becomes the text null; any other value must be a
        // String.
        builder.b(if (entry.value == null) "null" else entry.value as String, false)
        builder.b(" as ", false)
        builder.b(entry.key, false)
    }

    override fun i(key: t3.e_2?, writer: x0_2?) {}

    override fun j(data: Any?) {
        (data as MutableList<*>).clear()
    }

    override fun k(type: Class<*>?, key: Any?) {}

    override fun l(type: Class<*>?, key: Any?): Any? {
        return null
    }

    override fun m(level: Int) {}

    override fun n() {}

    override fun o() {}

    override fun p(key: t3.e_2?): File? {
        return null
    }

    override fun q(type: Class<*>?, key: Any?, value: Any?) {}

    override fun r(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun s() {}

    fun validateSerializers(kClass: ye.c_2, typeArgumentsSerializers: List<*>) {}

    @Synchronized
    @Throws(IOException::class)
    fun readProperties(reader: InputStreamReader): CrashReportData {
        // buf starts at 40 chars and doubles when full, e.g. a 100-char line grows it 40, 80, 160.
        val stream = BufferedReader(reader, 8192)
        var buf = CharArray(40)
        var len = 0
        var firstCharOfComment = true
        var valIndex = -1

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
                // This grows buf before any write, and each pass appends at most one char, so
                // buf[len++] stays in bounds.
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

                val isDelim = curChar == ':' || curChar == '='

                if (mode != states[1]) {
                    if (curChar != '\n' && curChar != '\r' && curChar != '\u0085') {
                        if (curChar == '!' || curChar == '#') {
                            // '!' or '#' starts a comment only before any content on the line.
                            // Leading whitespace is skipped first, so "  # x" is still a comment.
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
                                continue
                            }
                        } else if (isDelim) {
                            // Only the first unescaped ':' or '=' splits key from value; later
                            // ones stay in the value.
                            if (valIndex == -1) {
                                valIndex = len
                                mode = states[0]
                                continue
                            }
                        } else if (curChar == '\\') {
                            // If whitespace already ended the key, the value starts here, so "key
                            // \:x" gives key "key" and value ":x".
                            if (mode == states[4]) {
                                valIndex = len
                            }
                            mode = states[1]
                            continue
                        }

                        if (Character.isWhitespace(curChar)) {
                            if (mode == states[3]) {
                                mode = states[5]
                            }
                            // Whitespace is dropped at line start, right after the separator, and
                            // on continued lines.
                            if ((len == 0) || (len == valIndex) || (mode == states[5])) {
                                continue
                            }
                            // The first whitespace after the key ends it, so "a b" gives key "a"
                            // and value "b".
                            if (valIndex == -1) {
                                mode = states[4]
                                continue
                            }
                        }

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
                        if (valIndex == -1) {
                            valIndex = len
                        }
                        val hiddenString = String(buf, 0, len)
                        val first = hiddenString.substring(0, valIndex)
                        val second = hiddenString.substring(valIndex)
                        putParsedValue(properties, first, second)
                    }
                    valIndex = -1
                    len = 0
                    firstCharOfComment = true
                    mode = states[0]
                    continue
                } else {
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
                mode = states[0]
                if (mode == states[4]) {
                    valIndex = len
                    mode = states[0]
                }

                // An escaped char counts as content and ends comment detection, so a line "\#x"
                // stores key "#x".
                firstCharOfComment = false
                buf[len++] = curChar
            }
            if (mode == states[2] && count <= 4) {
                throw IllegalArgumentException("luni.08")
            }
            // A last line without a newline is stored the same way. A trailing lone backslash
            // appends U+0000 to its value.
            if (valIndex == -1 && len > 0) {
                valIndex = len
            }
            if (valIndex >= 0) {
                val hiddenString = String(buf, 0, len)
                val first = hiddenString.substring(0, valIndex)
                var second = hiddenString.substring(valIndex)
                if (mode == states[1]) {
                    second += "\u0000"
                }
                putParsedValue(properties, first, second)
            }
            // The caller's reader is closed only on success; the finally closes the buffered
            // wrapper on every exit.
            IOUtils.safeClose(reader)

            return properties
        } finally {
            IOUtils.safeClose(stream)
        }
    }
}
