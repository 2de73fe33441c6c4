/*
 * One class plays many unrelated roles. The constructor picks the role and records it in type, and
 * each role keeps two collaborators in primary and secondary, which its methods cast back. The
 * roles include a grouped LRU (put, removeLastFromLru, evictOldest), a counted lock map (release),
 * a token registry behind a private monitor, a preference table accessor, a serializer cache,
 * observer and mapper adapters, and service-detail section builders. A method called on an
 * instance built for another role fails with ClassCastException or NullPointerException.
 */
package app.preference

import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText

import androidx.lifecycle.v0
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl

import app.bitmap.BufferedInput
import app.bitmap.DecodeCallbacks
import app.bitmap.DrawableResource
import app.bitmappool.BitmapStore
import app.bitmappool.LinkedEntry
import app.bitmappool.PoolableKey
import app.bundles.BundleLogger
import app.bytes.ByteBuffer
import app.bytes.ByteSequence
import app.collections.CollectionUtils
import app.core2.FrontpageViewModel
import app.core2.SectionBody
import app.core2.ServiceDetails
import app.core2.ServiceLabels
import app.decoding.HeaderDecodeListener
import app.device.DeviceStorage
import app.diskcache.CountedLock
import app.disposables.DisposableHandle
import app.entity.EntityContext
import app.failures.FatalErrors
import app.functions.MapperFunction
import app.imaging.Options
import app.json.JsonEscapes
import app.lists.ListUtils
import app.logging.AppLogger
import app.navigation.NavigationHelper
import app.query.Query2
import app.query.QueryExecutor
import app.reactive.PerformancePayment
import util.fn.ValueFunction
import app.sections.CookieItem
import app.sections.CookieSection
import app.sections.SectionItem
import app.serialcache.CacheFactory
import app.serialcache.ParametrizedCache
import app.serialcache.SerializerCache
import app.serialcache.SerializerClassValue
import app.serialcache.TypeKey
import app.singles.SingleResultObserver
import app.sources.ReactiveSource
import app.textinput.EditTextWatcher
import app.textinput.EditableFactory
import app.tokens.WorkToken
import app.transform.Transformer2
import app.util.Checks
import app.util.ErrorCapturingStream
import app.workdb.SqlStatement
import app.workdb.TokenRegistry

import com.gemius.sdk.audience.internal.h_2

import dk.zenmero.MainActivity
import dk.zenmero.dispatch.ResourceLoaderHub

import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.observable.k1_2
import io.requery.sql.n_2
import io.requery.sql.o0_2
import io.requery.sql.s0_2
import io.requery.sql.x_2

import java.io.IOException
import java.util.Objects

import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.KType

import kotlinx.serialization.KSerializer

/**
 * TaggedHolder's roles cut unchanged from TaggedHolder.kt, waiting for their classes (see TaggedHolder).
 */
class TaggedHolderParked : DecodeCallbacks, SingleResultObserver, ValueFunction, QueryExecutor, SerializerCache {

    /**
     * Tag 18 pairs a logger with device storage.
     */
    constructor(logger: AppLogger, deviceStorage: DeviceStorage) {
        type = 18
        primary = logger
        secondary = deviceStorage
    }

    /**
     * Tag 17 holds a lock map plus a spare-lock pool for release; any other tag holds a head entry
     * and a key map for put, removeLastFromLru and evictOldest.
     */
    constructor(type: Int) {
        this.type = type
        // Only 17 gets the lock layout; every other value, 16 included, gets the LRU layout that
        // put, removeLastFromLru, evictOldest and toString read.
        when (type) {
            17 -> {
                primary = HashMap<Any?, Any?>()
                // This hub's queue is where release returns up to ten unused locks.
                secondary = ResourceLoaderHub(4)
            }
            else -> {
                primary = LinkedEntry(null)
                secondary = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(logger: BundleLogger) {
        type = 5
        primary = HashMap<Any?, Any?>()
        secondary = logger
    }

    constructor(b: WorkDatabase_Impl) {
        type = 0
        primary = b
        // Tag 0: the inserter is built on the same database that insertPreference opens its
        // transaction on.
        secondary = EntityInserter(b, 1)
    }

    constructor(b: TokenRegistry) {
        type = 13
        primary = b
        // A fresh private object used only as the monitor for the token methods.
        secondary = Any()
    }

    constructor(activity: MainActivity) {
        type = 10
        primary = activity
        // The view inside this Lazy is created on first access by attachToRoot, getRootView2 or
        // detachFromParent.
        secondary = NavigationHelper.createLazy(v0(this, 21))
    }

    constructor(factory: (KClass<Any>, List<KType>) -> KSerializer<Any?>?) {
        type = 14
        primary = factory
        // The class-value cache keeps one entry per Java class, which getOrCreateSerializer fills
        // lazily.
        secondary = SerializerClassValue()
    }

    constructor(editText: EditText) {
        type = 1
        primary = editText
        // The watcher is created before it is registered, so the cast on the next line always sees
        // it.
        secondary = EditTextWatcher(editText)
        editText.addTextChangedListener(secondary as TextWatcher)
        // The outer null check skips the lock once a factory exists; the inner check stops two
        // threads from both creating one.
        if (EditableFactory.instance == null) {
            synchronized(EditableFactory.LOCK) {
                if (EditableFactory.instance == null) {
                    val factory = EditableFactory()
                    try {
                        // The class is looked up without being initialized; if the lookup fails,
                        // watcherClass stays unset and the factory is still installed.
                        EditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The watcher class is optional; a failed lookup is ignored.
                    }
                    // The factory is published only after the watcher lookup has finished.
                    EditableFactory.instance = factory
                }
            }
        }
        // Every EditText built through this constructor shares the one factory instance.
        editText.setEditableFactory(EditableFactory.instance)
    }

    constructor(reader: x_2, context: EntityContext) {
        type = 8
        secondary = reader
        primary = context
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(source: ImageDecoder.Source, width: Int, height: Int, options: Options): DrawableResource {
            // HeaderDecodeListener gets the target size and options once the image header is read,
            // before any pixels are decoded.
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, HeaderDecodeListener(width, height, options))
            // A still image also decodes to a Drawable, so anything not animated is rejected with
            // IOException.
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return DrawableResource(drawable, 2)
        }

        @JvmStatic
        fun buildPurposesSection(service: ServiceDetails, context: SectionContext): SectionItem? {
            // Each section builder returns null when it has nothing to show; an empty purposes
            // list gives no section.
            val list = ListUtils.toArrayList(service.purposes)
            if (list.isEmpty()) {
                return null
            }
            // The cast assumes the context carries service labels; any other label type throws
            // ClassCastException.
            val label = (context.labels as ServiceLabels).purposes
            return SectionItem(label.title, label.description, entries = list)
        }

        @JvmStatic
        fun buildTechnologiesSection(service: ServiceDetails, context: SectionContext): SectionItem? {
            // Same shape as the purposes builder, using the technologies list and label.
            val list = ListUtils.toArrayList(service.technologies)
            if (list.isEmpty()) {
                return null
            }
            val label = (context.labels as ServiceLabels).technologies
            return SectionItem(label.title, label.description, entries = list)
        }

        @JvmStatic
        fun buildDataCollectedSection(service: ServiceDetails, context: SectionContext): SectionItem? {
            val list = ListUtils.toArrayList(service.dataCollected)
            if (list.isEmpty()) {
                return null
            }
            // Unlike purposes and technologies, this builder passes the whole label object instead
            // of a title and description.
            return SectionItem((context.labels as ServiceLabels).dataCollected, entries = list)
        }

        @JvmStatic
        fun buildCookieSection(service: ServiceDetails, context: SectionContext): CookieSection? {
            // A missing cookie info and an empty cookie list both give no section.
            val cookies = service.cookieInfo?.cookies
            if (cookies == null || cookies.isEmpty()) {
                return null
            }
            val header = (context.labels as ServiceLabels).cookies
            // Each cookie keeps only its name, type and expiration for display.
            val items = CollectionUtils.toIterable(cookies).map { CookieItem(it.name, it.type, it.expiration) }
            val storage = context.storage as com.bumptech.glide.load.engine.n_2
            // The section's two extra strings come from the storage object's c and b fields, cast
            // to String.
            return CookieSection(header.title, items, storage.c as String, storage.b as String)
        }

        @JvmStatic
        fun buildRetentionSection(service: ServiceDetails, context: SectionContext): SectionItem? {
            // Summary and details are joined by a newline only when both are non-blank: "2 years"
            // and "then deleted" give "2 years\nthen deleted". If both are blank, the result is
            // null.
            val builder = StringBuilder()
            // A null retention skips both parts, so this builder then returns null.
            val retention = service.retention
            val summary = retention?.summary
            if (summary != null && !summary.isBlank()) {
                builder.append(summary)
            }
            val details = retention?.details
            if (details != null && !details.isBlank()) {
                if (builder.length > 0) {
                    builder.append("\n")
                }
                builder.append(details)
            }
            val text = builder.toString()
            return if (!text.isBlank()) SectionItem((context.labels as ServiceLabels).retention, text) else null
        }

        @JvmStatic
        fun buildLegalBasisSection(service: ServiceDetails, context: SectionContext): SectionItem? {
            // A blank legal basis gives no section.
            return if (!service.legalBasis.isBlank()) {
                SectionItem((context.labels as ServiceLabels).legalBasis, service.legalBasis)
            } else {
                null
            }
        }

        @JvmStatic
        fun toJsonArray(vararg strings: String): TaggedHolder {
            try {
                // Holds one escaped byte sequence per input string, in the same order.
                val array = arrayOfNulls<ByteSequence>(strings.size)
                // One buffer serves all the strings: each iteration writes its string and then
                // reads it all back, so the buffer is empty again before the next string.
                val buffer = ByteBuffer()
                for (i in strings.indices) {
                    val string = strings[i]
                    val replacements = JsonEscapes.REPLACEMENTS
                    // Write the string in quotes, replacing characters that have an escape
                    buffer.writeByte(34)
                    // Indexes count UTF-16 chars. A character outside the BMP is two non-ASCII
                    // chars that are not separators, so it is copied unchanged within a run.
                    val length = string.length
                    // i2 is the start of the pending run of unchanged characters, which is copied
                    // in one range write.
                    var i2 = 0
                    for (i3 in 0 until length) {
                        val c = string[i3]
                        val replacement: String
                        // Below 0x80 the replacement table decides. Above it only the line and
                        // paragraph separators are escaped; every other non-ASCII character stays
                        // as it is.
                        if (c < '\u0080') {
                            // No replacement means the character stays in the pending run.
                            replacement = replacements[c.code] ?: continue
                        } else if (c == '\u2028') {
                            replacement = "\\u2028"
                        } else if (c == '\u2029') {
                            replacement = "\\u2029"
                        } else {
                            continue
                        }
                        if (i2 < i3) {
                            buffer.writeRange(i2, i3, string)
                        }
                        buffer.writeString(replacement)
                        // Take four characters where only index 1 has a replacement: index 0 is
                        // copied as a run, the replacement is written and i2 becomes 2, and
                        // indexes 2 to 3 are copied after the loop.
                        i2 = i3 + 1
                    }
                    if (i2 < length) {
                        buffer.writeRange(i2, length, string)
                    }
                    buffer.writeByte(34)
                    // Dropping the opening quote leaves each stored sequence as the escaped
                    // content followed by the closing quote.
                    buffer.readByte()
                    array[i] = buffer.readByteString(buffer.size)
                }
                // The array is cloned, so later changes to the caller's array are not seen here.
                return TaggedHolder(11, strings.clone(), h_2.u(array))
            } catch (e: IOException) {
                // IOException is rethrown unchecked, so callers need not declare it.
                throw AssertionError(e)
            }
        }
    }

    fun buildContentSection(contentSection: FrontpageViewModel): SectionItem {
        val body = contentSection.body as SectionBody
        val linkInfo = body.link
        // Only a body with a link gets a link action; otherwise the section is title and text
        // only.
        val link: SectionLink? = if (linkInfo != null) {
            val linkAction = com.usercentrics.sdk.ui.components.c_2(11, this, linkInfo)
            // The link carries the url and an action built from the same link info.
            SectionLink(linkInfo.url, linkAction)
        } else {
            null
        }
        return SectionItem(contentSection.title, body.text, link)
    }

    fun tokenFor(id: WorkId): WorkToken? {
        // Every token method locks on the same private monitor, so lookups, removals and contains
        // checks never overlap.
        return synchronized(secondary!!) {
            (primary as TokenRegistry).tokenFor(id)
        }
    }

    /**
     * The mapper's source is handed on together with a combiner that binds the input value.
     */
    override fun apply(value: Any?): Any? {
        val result = (secondary as ValueFunction).apply(value)
        // A null source fails here with this message instead of later in the stream.
        Objects.requireNonNull(result, "The mapper returned a null ObservableSource")
        return k1_2(result as ReactiveSource, BoundCombiner(primary as PerformancePayment, 8, value, false), 3)
    }

    /**
     * This check uses the same monitor as the token methods, so it never sees a half-done removal.
     */
    fun contains(id: WorkId): Boolean {
        return synchronized(secondary!!) {
            (primary as TokenRegistry).tokens.containsKey(id)
        }
    }


    override fun deliverBitmap(bitmap: Bitmap?, pool: BitmapStore) {
        // When the stream recorded no exception, nothing is pooled and nothing is thrown.
        val exception = (secondary as ErrorCapturingStream).exception
        // A bitmap decoded before the stream failed goes back to the pool before rethrowing, so it
        // is not lost.
        if (exception != null) {
            // A null bitmap means nothing was decoded, so only the exception is thrown.
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    override fun onObtainBounds() {
        val stream = primary as BufferedInput
        synchronized(stream) {
            // Raising the mark limit to the buffer's size keeps the mark valid across everything
            // already buffered.
            stream.markLimit = stream.buffer.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getOrCreateSerializer(kClass: KClass<Any>, types: ArrayList<KType>): Result<KSerializer<Any?>?> {
        val entry = (secondary as SerializerClassValue).get(kClass.java)
        // A cleared reference is replaced by a new cache.
        val cache = (entry.reference.get() ?: entry.getOrSet(CacheFactory(0))) as ParametrizedCache
        // The type arguments are wrapped as TypeKey so the list can serve as a map key;
        // List<String> and List<Int> get separate entries.
        val keys = types.map { TypeKey(it) }
        // Failures are stored as Result too, so a failing factory is not called again for the same
        // type arguments.
        return cache.serializers.getOrPut(keys) {
            runCatching {
                (primary as (KClass<Any>, List<KType>) -> KSerializer<Any?>?).invoke(kClass, types)
            }
        }
    }

    override fun execute(query: Query2): Any? {
        return s0_2(primary as n_2, query, secondary as o0_2)
    }

    /**
     * Builds a link action on this holder from a plain url, where buildContentSection builds one
     * from link info.
     */
    fun createLinkAction(url: String): com.usercentrics.sdk.ui.components.c_2 {
        return com.usercentrics.sdk.ui.components.c_2(10, this, url)
    }

    /**
     * Reads one group: the key is looked up or added, moved to the recently used end, and its
     * newest value is popped.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeLastFromLru(key: PoolableKey): Any? {
        val map = secondary as HashMap<Any?, Any?>
        var entry = map[key] as LinkedEntry?
        if (entry == null) {
            entry = LinkedEntry(key)
            map[key] = entry
        } else {
            // An equal key is already stored, so the caller's copy is recycled.
            key.recycle()
        }

        // Unlink the entry and move it right after the head
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        // Placing the entry after head marks it most recently used; evictOldest starts from
        // head.prev, so entries read here are evicted last.
        val head = primary as LinkedEntry
        // These four pointer updates splice the entry in between head and the old first entry. The
        // last two must follow the first two, because they read the neighbours those set.
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry

        val list = entry.values
        val size = if (list != null) list.size else 0
        // Values come out last-in first-out within a key; null when the group is empty.
        return if (size > 0) entry.values.removeAt(size - 1) else null
    }

    fun getLongPreference(key: String): Long? {
        // The statement's single placeholder is bound to the key as a string at index 1, since
        // SQLite parameter indexes start at 1.
        val statement = SqlStatement.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        statement.bindString(1, key)
        // insertPreference uses this same database handle.
        val database: WorkDatabase = primary as WorkDatabase_Impl
        database.b()
        val cursor: Cursor = database.m(statement)
        try {
            // Both a missing row and a NULL long_value give null.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            // The cursor and statement are released even if reading throws.
            cursor.close()
            statement.release()
        }
    }

    /**
     * Errors and subscriptions pass straight through to the downstream observer in primary; only
     * onSuccess transforms the value.
     */
    override fun onError(error: Throwable) {
        (primary as SingleResultObserver).onError(error)
    }

    override fun onSubscribe(d: DisposableHandle) {
        (primary as SingleResultObserver).onSubscribe(d)
    }

    override fun onSuccess(value: Any?) {
        val result: Any?
        try {
            // The mapper in secondary turns the upstream value into the downstream one. A mapper
            // that returns null sends a NullPointerException to onError instead.
            result = (secondary as MapperFunction).apply(value)
            ObjectHelper.requireNonNull(result, "The mapper function returned a null value.")
        } catch (th: Throwable) {
            // Fatal errors propagate; others go to onError. The return stops onSuccess from also
            // being called, and a null mapper result also ends here.
            FatalErrors.throwIfFatal(th)
            // This is the holder's own onError, which forwards the error to primary.
            onError(th)
            return
        }
        (primary as SingleResultObserver).onSuccess(result)
    }

    fun insertPreference(preference: Preference) {
        val database: WorkDatabase = primary as WorkDatabase_Impl
        database.b()
        database.c()
        // k() runs whether or not the insert throws; p() is reached only after the insert
        // succeeds.
        try {
            (secondary as EntityInserter).insert(preference)
            database.p()
        } finally {
            database.k()
        }
    }

    override fun toString(): String = when (type) {
        // Tag 15 prints primary as a Boolean, for example ObservableProperty(value=true).
        15 -> "ObservableProperty(value=" + (primary as Boolean) + ")"

        16 -> {
            // Entries print from most to least recently used, e.g. "GroupedLinkedMap( {a:2}, {b:0}
            // )"; with no entries the output is "GroupedLinkedMap(  )".
            val s = StringBuilder("GroupedLinkedMap( ")
            val head = primary as LinkedEntry
            var current = head.next
            var hasEntries = false
            // The list is circular through head, so the walk stops when it comes back to it.
            while (current != head) {
                s.append('{')
                s.append(current.key)
                s.append(':')
                val values = current.values
                // A key whose values list is null prints a count of 0, the same as an empty list.
                s.append(if (values != null) values.size else 0)
                s.append("}, ")
                current = current.next
                hasEntries = true
            }
            if (hasEntries) {
                // Remove the trailing ", "
                s.delete(s.length - 2, s.length)
            }
            s.append(" )").toString()
        }

        else -> super.toString()
    }

    /**
     * Adds a value under a key. A new key is linked in at the oldest end and stored in the map; a
     * duplicate key object is recycled.
     */
    @Suppress("UNCHECKED_CAST")
    fun put(key: PoolableKey, value: Any?) {
        val map = secondary as HashMap<Any?, Any?>
        var entry = map[key] as LinkedEntry?
        if (entry == null) {
            entry = LinkedEntry(key)
            entry.prev = entry
            // Link the new entry in right before the head
            val head = primary as LinkedEntry
            // A new key goes just before head, the oldest end, so keys that are only put and never
            // read are evicted first.
            entry.prev = head.prev
            entry.next = head
            // Order matters here: entry.prev must be taken from head.prev before head.prev is
            // replaced, or the old tail would be lost.
            head.prev = entry
            entry.prev.next = entry
            map[key] = entry
        } else {
            key.recycle()
        }
        // The values list is created on the first put for a key.
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        // A key's values collect in insertion order; removeLastFromLru and evictOldest take the
        // newest one first.
        entry.values.add(value)
    }

    @Suppress("UNCHECKED_CAST")
    fun release(safeKey: String) {
        // The count and map are updated under this monitor; the lock itself is unlocked only after
        // the monitor is left.
        val writeLock: CountedLock = synchronized(this) {
            // A key that was never acquired throws from checkNotNull with the given message.
            val found = (primary as HashMap<Any?, Any?>)[safeKey]
            Checks.checkNotNull(found, "Argument must not be null")
            val lock = found as CountedLock
            val held = lock.interestedThreads
            // Releasing more times than acquired throws instead of letting the count go negative.
            if (held < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                        ", interestedThreads: " + lock.interestedThreads
                )
            }
            lock.interestedThreads = held - 1
            // At zero the lock leaves the map; removing a different instance means the map fell
            // out of step, so it throws.
            if (lock.interestedThreads == 0) {
                // Kotlin's != calls equals here, so the check compares the removed lock with the
                // counted one by equality.
                val removed = (primary as HashMap<Any?, Any?>).remove(safeKey) as CountedLock
                if (removed != lock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + lock +
                            ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                val pool = secondary as ResourceLoaderHub
                // The queue is guarded by its own monitor, nested inside this object's monitor.
                synchronized(pool.queue) {
                    // At most 10 spare locks are kept; extra locks are dropped.
                    if (pool.queue.size < 10) {
                        pool.queue.offer(removed)
                    }
                }
            }
            lock
        }
        // The lock is unlocked even when it was just pooled, because the pooled instance is this
        // same object.
        writeLock.lock.unlock()
    }

    /**
     * Removes every token for one work spec under the shared monitor and returns them as a list.
     */
    fun removeAll(workSpecId: String): List<WorkToken> {
        return synchronized(secondary!!) {
            (primary as TokenRegistry).removeAll(workSpecId)
        }
    }

    fun remove(id: WorkId): WorkToken? {
        return synchronized(secondary!!) {
            (primary as TokenRegistry).remove(id)
        }
    }


    @Suppress("UNCHECKED_CAST")
    fun evictOldest(): Any? {
        // Returns the last value of the oldest non-empty group; empty groups met on the way are
        // unlinked, dropped from the map and their keys recycled. Null only after all are emptied.
        val head = primary as LinkedEntry
        // With head, then A holding x, then an empty B, the walk starts at B, finds it empty,
        // unlinks and recycles it, moves on to A and returns x.
        var last = head.prev
        // Walk from the tail; entries without values are unlinked and their keys recycled
        while (last != head) {
            // A null values list counts as empty, just like a list with no items.
            val list = last.values
            val size = if (list != null) list.size else 0
            var removed: Any? = null
            if (size > 0) {
                // Within the oldest group the newest value goes first, the same as in
                // removeLastFromLru.
                removed = last.values.removeAt(size - 1)
            }
            if (removed != null) {
                return removed
            }
            val prev = last.prev
            prev.next = last.next
            last.next.prev = prev
            val map = secondary as HashMap<Any?, Any?>
            val key = last.key
            // The entry leaves the map as well as the list, so a later put for that key starts a
            // new entry at the oldest end.
            map.remove(key)
            key.recycle()
            // The unlink did not clear last.prev, so it still leads to the next older entry.
            last = last.prev
        }
        // Reached only when every group was empty; by then the list and the map hold no entries.
        return null
    }
}
