/*
 * Implements many small interfaces with minimal bodies, where most overrides do nothing or return
 * null. b and r allocate a fresh bitmap of the requested size and config, e recycles the given
 * bitmap and j clears a list. h passes a value, the text " as " and a key to the builder's b in
 * turn. The companion's two static factories build a back-stack entry with a random id, and a Set-
 * or List-backed collection wrapper for an attribute, optionally prefilled through an initializer.
 */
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
import java.io.File
import java.security.MessageDigest
import java.util.UUID
import app.util.d_2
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
 * and "value as key" appender, navigation's back-stack entry factory,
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
            // The attribute must be an sd.b_2, or this cast throws ClassCastException.
            val attributeImpl = attribute as sd.b_2
            val type = attributeImpl.c
            // The same change record is handed to the wrapper below, so the wrapper and this
            // record refer to one object.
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
                // The result must be a k_2 or null; any other type throws ClassCastException.
                initializer.get() as k_2?
            }
            val collection: Any
            // Only Set and List attribute types are accepted; anything else throws
            // IllegalStateException.
            if (type == Set::class.java) {
                // HashSet keeps no order, so a prefilled set iterates in hash order, not insertion
                // order.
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

    }

    override fun a() {}

    /**
     * Returns a new bitmap on every call and reuses nothing. For example, 100 by 50 in ARGB_8888
     * takes 100 × 50 × 4 = 20,000 bytes.
     */
    override fun b(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun c(bytes: ByteArray?, value: Any?, digest: MessageDigest?) {}

    override fun clear() {}


    /**
     * recycle frees the pixel memory at once, so the bitmap must not be drawn afterwards.
     */
    override fun e(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun f() {}

    override fun g() {}

    /**
     * For example, an entry with key id and value total writes total as id.
     */
    override fun h(builder: n0_2, value: Any?) {
        val entry = value as Map.Entry<*, *>
        // Writes "<value> as <key>". A null value becomes the text null; any other value must be a
        // String.
        builder.b(if (entry.value == null) "null" else entry.value as String, false)
        builder.b(" as ", false)
        builder.b(entry.key, false)
    }

    override fun i(key: t3.e_2?, writer: x0_2?) {}

    /**
     * Anything other than a MutableList, including null, makes this cast throw.
     */
    override fun j(data: Any?) {
        (data as MutableList<*>).clear()
    }

    override fun k(type: Class<*>?, key: Any?) {}

    /**
     * Always returns null, so a lookup here never finds anything.
     */
    override fun l(type: Class<*>?, key: Any?): Any? {
        return null
    }

    override fun m(level: Int) {}

    override fun n() {}

    override fun o() {}

    /**
     * Never returns a file for any key.
     */
    override fun p(key: t3.e_2?): File? {
        return null
    }

    override fun q(type: Class<*>?, key: Any?, value: Any?) {}

    /**
     * Same as b: a fresh bitmap of the requested size and config.
     */
    override fun r(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun s() {}

    fun validateSerializers(kClass: ye.c_2, typeArgumentsSerializers: List<*>) {}

}
