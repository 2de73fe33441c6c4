/*
 * One class fills many unrelated interface roles: kind records what value holds, and each method
 * casts value to the type its role expects. A constructor given only kind lets createInitialValue
 * build the container that the later methods need. Examples are the HashMap for the weak-reference
 * cache, the ArrayDeque for recycle, the LinkedHashMap for putAllBoxingArrays and the Bundle for
 * the metadata put methods. Other roles cover menu hover scheduling, Lottie network cache files, a
 * URLConnection, profile-installer results, nested scrolling, pager paging and dismissing the
 * consent banner with a reset of its shared UI state. A method called on an instance built for
 * another kind throws ClassCastException at its cast.
 */
package app.wrapper

import android.content.ClipData
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.n0_2
import androidx.appcompat.app.x0_2
import androidx.appcompat.view.menu.h_2
import androidx.appcompat.view.menu.n_2
import androidx.appcompat.view.menu.p_2
import androidx.appcompat.view.menu.y_2
import androidx.appcompat.widget.o2_2
import androidx.core.view.f_2
import androidx.core.view.i_2
import androidx.core.widget.NestedScrollView
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2
import app.consent.ConsentCallbackReference
import app.consent4.BannerController
import app.consent4.UserResponse
import app.featured.ArticlePager
import app.preference.PagerAccessibilityDelegate
import app.preference.TaggedHolder
import app.ui.binding.InputFieldTextBinding
import bannerui.TransitionKind
import binding.PagerBinding
import cache.ObjectCache
import com.airbnb.lottie.network.FileExtension
import com.usercentrics.sdk.ui.components.UCImageView
import common.CommonUtils
import common.NamedThreadFactory
import consentui.ConsentUiDefaults
import consentui.ConsentUiState
import consentui.ViewIds
import dk.zenmero.news.State
import firstlayer.FirstLayerView
import flow.IterableSource
import io.requery.sql.z_2
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.ref.Reference
import java.net.HttpURLConnection
import java.net.URLConnection
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import json.JsonParser
import launcher.LauncherExecutor
import parser.HeaderParser
import pool.ObjectFactory
import reactive.ErrorObserver
import secondlayer.SecondLayerView
import storage.ConsentStorage
import text.TextViewHelper
import util.fn.ValueAction
import util.fn.ValueConsumer
import util.fn.ValueFunction
import util.refs.KeyedWeakReference
import util.refs.ReferenceQueueMap
import viewcommand.ViewCommand
import viewcommand.ViewCommandArguments

/**
 * One object serves many roles: kind says what value holds, and each interface method casts value
 * to the type it expects. Calling a method on an instance built for another kind throws
 * ClassCastException.
 * TaggedWrapper's roles cut unchanged from TaggedWrapper.kt, waiting for their classes.
 */
class TaggedWrapperParked : y_2, o2_2, f_2, i_2, androidx.profileinstaller.d_2, ViewCommand, ObjectFactory, androidx.databinding.f_2, ValueConsumer, ValueFunction, z_2,
    ObjectCache {

    /**
     * Also chooses apply's branch and, in the one-argument constructor, the initial value.
     */
    @JvmField
    var kind: Int = 0

    @JvmField
    var value: Any? = null

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Example: kind 29 starts with an empty HashMap, which the cache methods lock on and fill.
     */
    constructor(kind: Int) : this(createInitialValue(kind), kind)


    /**
     * The parser is not kept; only the listener is stored, with kind 21.
     */
    constructor(listener: FocusChangeListener, json: JsonParser) {
        kind = 21
        value = listener
    }

    /**
     * Both references are kept together in a TaggedHolder with tag 12, under kind 23.
     */
    constructor(highlight: ConsentCallbackReference, fn: ConsentCallbackReference) {
        kind = 23
        value = TaggedHolder(12, highlight, fn)
    }

    constructor(textView: TextView) {
        kind = 8
        value = TextViewHelper(textView)
    }

    /**
     * Clears the parser's data and header before queueing it, so a reused parser carries nothing
     * from its last use. It locks this instance, not the deque.
     */
    @Synchronized
    fun recycle(parser: HeaderParser) {
        parser.data = null
        parser.header = null
        (value as ArrayDeque<Any>).offer(parser)
    }

    override fun onCloseMenu(menu: n_2, allMenusAreClosing: Boolean) {
        (value as n0_2).o(menu)
    }

    /**
     * Tells the window callback, if any, that the submenu opened. It returns true even when there
     * is no callback.
     */
    override fun h(subMenu: n_2): Boolean {
        val cb = (value as n0_2).y.callback
        cb?.onMenuOpened(108, subMenu)
        return true
    }

    override fun f(): Boolean {
        return true
    }

    /**
     * Copies the field's current text into the binding, then marks dirty bit 2 under the binding's
     * own lock before g(82) and t() run. This way the next binding pass sees the new text.
     */
    override fun g() {
        val binding = value as InputFieldTextBinding
        binding.inputText = binding.inputField.text.toString()
        synchronized(binding) {
            binding.dirtyFlags = binding.dirtyFlags or 2L
        }
        binding.g(82)
        binding.t()
    }

    override fun i(): Boolean {
        return false
    }

    /**
     * Hands the stored string to b along with false.
     */
    override fun n(value: io.requery.sql.n0_2) {
        value.b(this.value as String, false)
    }

    /**
     * The four ContentInfo methods below read the stored ContentInfo: the object itself, its
     * flags, its clip and its source.
     */
    override fun d(): ContentInfo {
        return value as ContentInfo
    }

    override fun e(): Int {
        return (value as ContentInfo).flags
    }

    override fun j(): ClipData {
        return (value as ContentInfo).clip
    }

    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    /**
     * Writes under the temporary name (isTemp true), so findCachedFile, which looks only for final
     * names, does not find this file under that name. Both streams are closed by use, even on
     * failure.
     */
    @Throws(IOException::class)
    fun writeToCache(urlKey: String, `is`: InputStream, extension: FileExtension): File {
        val fileName = cacheFileName(urlKey, extension, true)
        val file = File(getNetworkCacheDir(), fileName)
        `is`.use { `is` ->
            file.outputStream().use { output ->
                val buffer = ByteArray(1024)
                var c: Int
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while (`is`.read(buffer).also { c = it } != -1) {
                    output.write(buffer, 0, c)
                }
                output.flush()
            }
        }
        return file
    }

    /**
     * Looks for the JSON, ZIP and GZIP names in that order and returns the first that exists, or
     * null when none does.
     */
    fun findCachedFile(cacheKey: String): File? {
        val json = File(getNetworkCacheDir(), cacheFileName(cacheKey, FileExtension.JSON, false))
        if (json.exists()) {
            return json
        }
        val zip = File(getNetworkCacheDir(), cacheFileName(cacheKey, FileExtension.ZIP, false))
        if (zip.exists()) {
            return zip
        }
        val gzip = File(getNetworkCacheDir(), cacheFileName(cacheKey, FileExtension.GZIP, false))
        return if (gzip.exists()) gzip else null
    }

    /**
     * A connection that is not HTTP reports 0 instead of a status code.
     */
    @Throws(IOException::class)
    fun getResponseCode2(): Int {
        val connection = value as URLConnection
        return if (connection is HttpURLConnection) {
            connection.responseCode
        } else 0
    }

    /**
     * Closes the connection's input stream; an IOException while closing is caught and not passed
     * on.
     */
    fun closeConnection() {
        try {
            (value as URLConnection).getInputStream().close()
        } catch (e: IOException) {
        }
    }

    fun getNetworkCacheDir(): File {
        val dir = File((value as com.airbnb.lottie.c_2).a.cacheDir, "lottie_network_cache")
        // A plain file in the way is deleted first, so that the directory can be created with that
        // name.
        if (dir.isFile) {
            dir.delete()
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * MediaMetadataCompat.c maps known keys to type codes. A known key with a different code
     * throws, and a key not in the map is accepted. The long and String puts below apply the same
     * check with codes 0 and 1.
     */
    fun putBitmap(key: String, value: Bitmap?) {
        val keyTypes = MediaMetadataCompat.c
        if (keyTypes.containsKey(key) && (keyTypes.get(key) as Int) != 2) {
            throw IllegalArgumentException("The $key key cannot be used to put a Bitmap")
        }
        (this.value as Bundle).putParcelable(key, value)
    }

    fun putLong2(key: String, value: Long) {
        val keyTypes = MediaMetadataCompat.c
        if (keyTypes.containsKey(key) && (keyTypes.get(key) as Int) != 0) {
            throw IllegalArgumentException("The $key key cannot be used to put a long")
        }
        (this.value as Bundle).putLong(key, value)
    }

    fun putString(key: String, value: String?) {
        val keyTypes = MediaMetadataCompat.c
        if (keyTypes.containsKey(key) && (keyTypes.get(key) as Int) != 1) {
            throw IllegalArgumentException("The $key key cannot be used to put a String")
        }
        (this.value as Bundle).putCharSequence(key, value)
    }

    // Primitive arrays are stored as boxed arrays; other supported types are stored as they are.
    fun putAllBoxingArrays(map: HashMap<String, Any?>) {
        // Entries are written one by one, so an unsupported value throws after the earlier keys
        // are already stored. A null value is stored as null.
        for ((key, v) in map) {
            var value: Any? = v
            if (value != null) {
                when (value::class) {
                    Boolean::class, Byte::class, Int::class, Long::class, Float::class, Double::class,
                    String::class, Array<Boolean>::class, Array<Byte>::class, Array<Int>::class,
                    Array<Long>::class, Array<Float>::class, Array<Double>::class, Array<String>::class -> {
                    }

                    // Example: IntArray [1, 2] is stored as Array<Int> [1, 2]. The other primitive
                    // array branches box their arrays the same way.
                    BooleanArray::class -> {
                        value = (value as BooleanArray).toTypedArray()
                    }

                    ByteArray::class -> {
                        value = (value as ByteArray).toTypedArray()
                    }

                    IntArray::class -> {
                        value = (value as IntArray).toTypedArray()
                    }

                    LongArray::class -> {
                        value = (value as LongArray).toTypedArray()
                    }

                    FloatArray::class -> {
                        value = (value as FloatArray).toTypedArray()
                    }

                    DoubleArray::class -> {
                        value = (value as DoubleArray).toTypedArray()
                    }

                    else -> throw IllegalArgumentException("Key $key has invalid type ${value::class}")
                }
            }
            (this.value as LinkedHashMap<String, Any?>)[key] = value
        }
    }

    /**
     * Builds a new k_2 from the storage's cache provider and pool each time it is called.
     */
    override fun create(): Any {
        val storage = value as ConsentStorage
        return com.bumptech.glide.load.engine.k_2(
            storage.cacheProvider as com.bumptech.glide.load.engine.o_2,
            storage.pool as x0_2
        )
    }

    /**
     * Kind 16 casts the input to the stored Class, throwing when the input is not an instance of
     * it. Kind 17 sorts the input list in place with the stored comparator and returns the same
     * list. Every other kind maps the input through the stored function and wraps the Iterable it
     * returns in an IterableSource.
     */
    override fun apply(input: Any): Any? {
        return when (kind) {
            16 -> {
                (value as Class<*>).cast(input)

            }

            17 -> {
                val list = input as MutableList<Any?>
                @Suppress("UNCHECKED_CAST")
                val c = value as Comparator<Any?>
                Collections.sort(list, c)
                list
            }

            else -> {
                // A null result from the mapper throws a NullPointerException with a message
                // instead of producing an empty source.
                val values = (value as ValueFunction).apply(input) ?: throw NullPointerException("The mapper returned a null Iterable")
                val list = values as Iterable<*>
                IterableSource(list, 3)
            }
        }
    }

    /**
     * Turns the result code into its name and logs it. Codes 6, 7 and 8 are logged as errors with
     * msg as the throwable; the rest are logged at debug level. Code 9 and unknown codes log an
     * empty message. The code is always stored as the receiver's resultCode.
     */
    override fun a(skipFileOperation: Int, msg: Serializable?) {
        val diagnostic = when (skipFileOperation) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (skipFileOperation) {
            6, 7, 8,
                -> Log.e("ProfileInstaller", diagnostic, msg as Throwable?)

            else -> Log.d("ProfileInstaller", diagnostic)
        }
        (value as ProfileInstallReceiver).resultCode = skipFileOperation
    }

    override fun c() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * The negated vertical scroll factor of the NestedScrollView.
     */
    override fun p(): Float {
        return -(value as NestedScrollView).verticalScrollFactorCompat
    }

    /**
     * A zero delta does nothing and returns false. Otherwise the running fling is stopped first,
     * so that the scroll by the delta, cut to an int, is not overridden by the fling.
     */
    override fun o(delta: Float): Boolean {
        return if (delta == 0f) {
            false
        } else {
            r()
            (value as NestedScrollView).e(delta.toInt())
            true
        }
    }

    override fun r() {
        (value as NestedScrollView).d.abortAnimation()
    }

    /**
     * Reads the current item from the view it is given but pages the delegate's pager, moving it
     * one item on with animation only when its E flag is set. It returns true either way.
     */
    override fun perform(view: View, arguments: ViewCommandArguments?): Boolean {
        val item = (view as ViewPager2).currentItem + 1
        val pager = (value as PagerAccessibilityDelegate).pager as ViewPager2
        if (pager.E) {
            pager.e(item, true)
        }
        return true
    }

    // Schedules the hover action for the menu that follows the hovered one.
    override fun b(subMenu: n_2, item: p_2) {
        val popup = value as h_2
        // Clears every pending hover action first, so only the latest hover can fire.
        popup.g.removeCallbacksAndMessages(null)
        val infos = popup.j
        val size = infos.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (subMenu === (infos[index] as androidx.appcompat.view.menu.g_2).b) {
                break
            }
            index++
        }
        // A submenu that is not in the list schedules nothing.
        if (index == -1) {
            return
        }
        index++
        val next = if (index < infos.size) infos[index] as androidx.appcompat.view.menu.g_2 else null
        val action = androidx.appcompat.view.menu.f_2(this, next, item, subMenu)
        val time = SystemClock.uptimeMillis() + 200L
        // Posted 200 ms ahead with subMenu as its token, so m can cancel just this action.
        popup.g.postAtTime(action, subMenu, time)
    }

    /**
     * Removes only the actions posted with this submenu as their token.
     */
    override fun m(subMenu: n_2, item: p_2) {
        (value as h_2).g.removeCallbacksAndMessages(subMenu)
    }

    /**
     * Locks the outer map, creates a class's map on first use, removes keys whose values were
     * already collected, then stores the result behind a weak reference that reports to the map's
     * queue when collected.
     */
    override fun putInCache(clazz: Class<*>, cacheKey: Any, result: Any) {
        synchronized(value as HashMap<Any, Any>) {
            val caches = value as HashMap<Class<*>, ReferenceQueueMap<Any, Any>>
            var results = caches[clazz]
            if (results == null) {
                results = ReferenceQueueMap()
                caches[clazz] = results
            }

            while (true) {
                // poll returns null once the queue is empty, which ends the cleanup.
                val ref = results.queue.poll() ?: break
                if (ref.get() == null) {
                    // Trigger cleanup of the map if the values have been removed.
                    results.remove((ref as KeyedWeakReference).key)
                }
            }
            val reference = KeyedWeakReference(cacheKey, result, results.queue)
            results.put(cacheKey, reference)
        }
    }

    /**
     * Removes the entry for obj as a key in that class's map; a class never cached is ignored.
     */
    override fun removeValue(clazz: Class<*>, obj: Any) {
        synchronized(value as HashMap<Any, Any>) {
            (value as HashMap<Class<*>, ReferenceQueueMap<Any, Any>>)[clazz]?.remove(obj)
        }
    }

    /**
     * Drops every class's map at once.
     */
    override fun clear() {
        synchronized(value as HashMap<Any, Any>) { (value as HashMap<Any, Any>).clear() }
    }

    /**
     * Returns null when the class was never cached, the key is missing or the value has been
     * collected. clazz.cast throws when the stored value is of another type.
     */
    override fun <R : Any> getFromCache(clazz: Class<R>, cacheKey: Any): R? {
        synchronized(value as HashMap<Any, Any>) {
            val results = (value as HashMap<Class<*>, ReferenceQueueMap<Any, Any>>)[clazz]
            if (results != null) {
                while (true) {
                    val ref = results.queue.poll() ?: break
                    if (ref.get() == null) {
                        // Trigger cleanup of the map if the values have been removed.
                        results.remove((ref as KeyedWeakReference).key)
                    }
                }
                val reference = results.get(cacheKey) as Reference<*>?
                return clazz.cast(reference?.get())
            }
        }
        return null
    }

    /**
     * Passes the response to the pending callback once and clears it. It then stops logo loading
     * in the banner's first layer or second layer view and dismisses the banner, through its
     * transition when one is set. Finally it clears the holder and puts the shared ConsentUiState
     * back to its defaults.
     */
    fun dismissAndReset(response: UserResponse) {
        val holder = value as x0_2
        @Suppress("UNCHECKED_CAST")
        val callback = holder.c as ((UserResponse) -> Unit)?
        callback?.invoke(response)
        holder.c = null
        val banner = holder.b as BannerController?
        if (banner != null) {
            val layoutHolder = banner.layoutHolder
            if (layoutHolder != null) {
                val container = layoutHolder.container
                // A banner layout with no child views throws here, before any dismissal.
                if (container.childCount <= 0) {
                    throw NoSuchElementException("Sequence is empty.")
                }
                val child = container.getChildAt(0) ?: throw IndexOutOfBoundsException()
                if (child is FirstLayerView) {
                    val logo: UCImageView? = child.findViewById(ViewIds.ucFirstLayerHeaderLogo)
                    if (logo != null) {
                        logo.c?.cancel(null)
                    }
                } else if (child is SecondLayerView) {
                    val logo: UCImageView? = child.findViewById(ViewIds.ucHeaderLogo)
                    if (logo != null) {
                        logo.c?.cancel(null)
                    }
                }
            }
            val transition = banner.transition
            if (transition != null) {
                // A bound reference, so the transition can dismiss the banner after its animation
                // has finished.
                val dismiss = banner::dismissDialogEffectively
                if (transition.animated) {
                    transition.play(TransitionKind.DISMISS, dismiss)
                } else {
                    dismiss.invoke()
                }
            } else {
                banner.dismissDialogEffectively()
            }
        }
        holder.b = null
        holder.c = null
        // After this, no controller or callback stays attached, and the settings go back to a
        // wrapped copy of the default settings.
        ConsentUiState.controller = null
        ConsentUiState.settings = CommonUtils.wrap(ConsentUiDefaults.settings)
        ConsentUiState.callback = null
    }

    companion object {
        /**
         * Throws the exception that c_2.d builds from the iterator as soon as the list has any
         * element; an empty list passes.
         */
        @JvmStatic
        fun checkEmpty(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw android.support.v4.media.c_2.d(iterator)
            }
        }

        @JvmStatic
        fun cacheFileName(cacheKey: String, extension: FileExtension, isTemp: Boolean): String {
            val extension = if (isTemp) extension.tempExtension() else extension.extension
            var cacheKey = cacheKey.replace("\\W+".toRegex(), "")
            val maxLength = 242 - extension.length
            if (cacheKey.length > maxLength) {
                cacheKey = try {
                    val bytes = MessageDigest.getInstance("MD5").digest(cacheKey.toByteArray())
                    val sb = StringBuilder()
                    for (i in bytes.indices) {
                        sb.append(String.format("%02x", bytes[i]))
                    }
                    sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5 support, the key is cut to the longest length that fits.
                    cacheKey.substring(0, maxLength)
                }
            }
            return "lottie_cache_$cacheKey$extension"
        }

        /**
         * Builds the value each kind's methods expect. Kind 10 gets a launcher with a three-thread
         * pool, 28 an async handler on the main looper, 29 and 26 empty maps, 13 an empty deque
         * and 20 a fixed string. Every other kind gets an empty Bundle.
         */
        private fun createInitialValue(kind: Int): Any {
            return when (kind) {
                10 -> {
                    val launcher = LauncherExecutor()
                    val queue = LinkedBlockingQueue<Runnable>()
                    // The launcher and the pool share this queue, so the launcher sees the tasks
                    // that are waiting for a thread.
                    launcher.queue = queue
                    val executor = ThreadPoolExecutor(
                        3, 3, 15L, TimeUnit.SECONDS, queue,
                        NamedThreadFactory("LauncherTask")
                    )
                    // Lets even the three core threads stop after 15 idle seconds, so an unused
                    // launcher ends up with no threads.
                    executor.allowCoreThreadTimeOut(true)
                    launcher.executor = executor
                    launcher
                }
                28 -> Handler.createAsync(Looper.getMainLooper())
                29 -> HashMap<Any, Any>()
                26 -> LinkedHashMap<Any, Any>()
                13 -> ArrayDeque<Any>(0)
                20 -> "auto_increment"
                else -> Bundle()
            }
        }
    }
}
