/*
 * One object fills many callback roles, and mode picks the behaviour where roles share a method
 * name, as accept does. Download message snapshots enter through onSnapshot, which locks on the
 * snapshot's id and hands the snapshot to consumeSnapshot; consumeSnapshot tries up to three
 * passes over that id's tasks and updates at most one task. The companion holds a binary search
 * over a newline-separated public suffix list, encoders for length-prefixed protocol names, and
 * log helpers that pass every call to each logger in PoolHolder.sharedPools.
 */
package app.media

import android.util.Log
import android.widget.ImageView
import androidx.fragment.app.f1_2
import androidx.fragment.app.j0_2
import animation.DataSource
import app.gemius.ResultKt
import app.imaging.EncoderOptions
import app.imaging.StrategyEncoder
import app.pool.PoolHolder
import app.preference.TaggedHolder
import app.security.SecurityReporter
import app.util.ProgressListener
import buffers.BufferFiles
import bytes.ByteStore
import callbacks.Action
import com.bumptech.glide.Glide
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.request.RequestOptions
import com.liulishuo.filedownloader.message.MessageSnapshot
import database.Fetcher
import database.RequestFactory
import database.RequestParams
import dk.zenmero.common.utils.ImageUtil.ImageSize
import dk.zenmero.common.utils.ImageUtil.ImageType
import dk.zenmero.common.utils.ImageUtil.PictureSize
import dk.zenmero.common.utils.ImageUtil.TagSize
import download.ResultHandler
import errors.ErrorEvent
import functions.EventListener
import gif.FrameLoader
import gif.GifImage
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import keyframe.ActionHandler
import lifecycle.Resource
import lifecycle.ResourceCallback
import lifecycle.ResourceListener
import logging.NavigationHelper
import okhttp3.Protocol
import sqlite.FetchRequest
import tasks.Task
import tasks.TaskManager
import transform.CircleTransformation
import transform.RoundedCornerTransformation

/**
 * BufferLogger's library roles cut unchanged from BundleLogger.kt.
 */
class BufferLoggerParked(@JvmField val mode: Int) :
    ProgressListener,
    ActionHandler,
    ResultHandler,
    StrategyEncoder,
    RequestFactory,
    ResourceCallback,
    ResourceListener,
    EventListener,
    Action
{
    // Both arguments are ignored; an instance built this way always has mode 23.
    constructor(handler: TaggedHolder, tag: f1_2) : this(23)

    private fun ignore(value: Any?) {}

    override fun run(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    // Mode 26 drops the throwable. Every other mode reports it as an ErrorEvent carrying its
    // message, and a null throwable is replaced by a new NullPointerException.
    override fun accept(throwable: Any?) {
        when (mode) {
            26 -> {}
            else -> {
                val `it` = throwable as Throwable?
                SecurityReporter.reportError(
                    ErrorEvent(`it`?.message, `it` ?: NullPointerException())
                )
            }
        }
    }

    override fun apply(param1: Any?): Any? {
        when (mode) {
            28 -> {
                val values = param1 as Array<Any?>
                if (values.size != 4) {
                    throw IllegalArgumentException("Array of size 4 expected but got " + values.size)
                }
                val (first, second, third, fourth) = values
                throw NullPointerException()
            }
            else -> {
                val values = param1 as Array<Any?>
                if (values.size != 5) {
                    throw IllegalArgumentException("Array of size 5 expected but got " + values.size)
                }
                val (first, second, third, fourth, fifth) = values
                throw NullPointerException()
            }
        }
    }

    override fun createSource(): DataSource {
        throw IllegalStateException("not implemented")
    }

    override fun test(progress: Float): Boolean {
        return false
    }

    // Each call builds a new a0_2; no instance is shared between calls.
    override fun create(): Any {
        return com.bumptech.glide.load.engine.a0_2()
    }

    override fun onAttach(fragmentActivity: j0_2) {
        // no-op
    }

    override fun onRelease(param1: Resource) {
        // no-op
    }

    // Runs the whole dispatch for one id under that id's lock, so snapshots for the same id are
    // handled one at a time, while snapshots for different ids can run in parallel.
    override fun onSnapshot(messageSnapshot: MessageSnapshot) {
        // intern returns one shared String instance for equal text, which turns the id into a lock
        // object common to all threads.
        val id = Integer.toString(messageSnapshot.a).intern()
        synchronized(id) {
            val tasks = TaskManager.instance.getTasks(messageSnapshot.a)
            if (tasks.size > 0) {
                // When no task accepts the snapshot, the log line lists the id, the snapshot's
                // status, the task count and each task's origin status, for example "id:7 status:3
                // task-count:2 | 0 | 5".
                if (!consumeSnapshot(tasks, messageSnapshot)) {
                    val sb = StringBuilder(1024)
                    sb.append("The event isn't consumed, ")
                    sb.append("id:").append(id)
                    sb.append(" status:").append(messageSnapshot.k().toInt())
                    sb.append(" task-count:").append(tasks.size)
                    for (t in tasks) {
                        sb.append(" | ")
                        sb.append(t.origin.status)
                    }
                    NavigationHelper.log(4, this, null, sb.toString())
                }
            } else {
                NavigationHelper.log(
                    4,
                    this,
                    null,
                    "Receive the event %d, but there isn't any running task in the upper layer",
                    messageSnapshot.k()
                )
            }
        }
    }

    override fun getMinProgress(): Float {
        return 0.0f
    }

    // A ready resource is started straight away.
    override fun onResourceReady(param1: Resource) {
        param1.onStart()
    }

    // Glide encodes the source data as it arrived, not a transformed copy.
    override fun getEncodeStrategy(param1: EncoderOptions): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    override fun isEmpty(): Boolean {
        return true
    }

    // Copies the five request parameters one to one into a new FetchRequest.
    override fun createRequest(param1: RequestParams): Fetcher {
        return FetchRequest(
            param1.context,
            param1.name,
            param1.callback,
            param1.useNoBackupDirectory,
            param1.allowDataLossOnRecovery
        )
    }

    // Writes the GIF's raw decoder bytes to afile and returns true. On an IOException it returns
    // false and logs a warning only when the GifEncoder tag is loggable at warning level (5).
    override fun encode(param1: Any, afile: File, param3: EncoderOptions): Boolean {
        val output = param1 as com.bumptech.glide.load.engine.b0_2<*>
        val resource = output.get() as GifImage
        var success = false
        try {
            val loader = resource.state.frameLoader as FrameLoader
            // asReadOnlyBuffer gives a view with its own position and limit, so writing it out
            // does not move the decoder's buffer.
            BufferFiles.writeToFile(loader.decoder.data.asReadOnlyBuffer(), afile)
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return success
    }

    override fun getMaxProgress(): Float {
        return 1.0f
    }


    // Returns true once a task has taken the snapshot or consumed it without a change, and false
    // when no pass accepts it. The passes run in this order: a multi-task shortcut for status -3,
    // then a transition check on each task, then a single-task fallback.
    fun consumeSnapshot(tasks: ArrayList<Task>, snapshot: MessageSnapshot): Boolean {
        // With several tasks and status -3, the first task whose origin status is 0 or 3 gets the
        // update, and the method returns true.
        if (tasks.size > 1 && snapshot.k() == -3) {
            for (task in tasks) {
                synchronized(task.lock) {
                    val state = task.handler
                    val dispatcher = state.task
                    val stateVal = dispatcher.origin.status
                    // return@synchronized only leaves this task's lock, so the loop goes on to the
                    // next task rather than out of the method.
                    if (stateVal != 0 && stateVal != 3) {
                        return@synchronized
                    }
                    state.update(snapshot)
                    NavigationHelper.debug(this, "updateMoreLikelyCompleted")
                    return true
                }
            }
        }

        // Gives the snapshot to the first task whose current status allows the new one. Reaching
        // the return below counts as consumed, even for a paused task (-2) that ignored a positive
        // status.
        for (task in tasks) {
            synchronized(task.lock) {
                val state = task.handler
                val oldStatus = state.status
                val newStatus = snapshot.k()
                // A paused task receiving a positive status is consumed without updating it.
                if (!(-2 == oldStatus && newStatus > 0)) {
                    // A status repeated exactly is skipped, except 3 and 5. For example, 3
                    // followed by 3 goes on to the transition check, and 3 allows 3 there.
                    if ((oldStatus != 3 && oldStatus != 5) && oldStatus == newStatus) {
                        return@synchronized
                    }
                    // A task whose old status ResultKt.isFinished accepts takes no further updates
                    // in this pass.
                    if (ResultKt.isFinished(oldStatus)) {
                        return@synchronized
                    }
                    // True when the new status does not follow from the old one.
                    val cond = when (oldStatus.toInt()) {
                        0 -> {
                            newStatus != 10
                        }
                        1 -> {
                            newStatus != 6
                        }
                        2 -> {
                            newStatus != -3 && newStatus != 3 && newStatus != 5
                        }
                        3 -> {
                            newStatus != -3 && newStatus != 3 && newStatus != 5
                        }
                        5 -> {
                            newStatus != 2 && newStatus != 5
                        }
                        6 -> {
                            newStatus != 2 && newStatus != 5
                        }
                        10 -> {
                            newStatus != 11
                        }
                        11 -> {
                            newStatus != -4 && newStatus != -3 && newStatus != 1
                        }
                        else -> true
                    }
                    // New statuses -2 and -1 pass whatever cond says. For example, old 0 and new 6
                    // make cond true, so that task is skipped, while old 0 and new -1 updates it.
                    if (newStatus != -2 && newStatus != -1 && cond) {
                        return@synchronized
                    }
                    state.update(snapshot)
                }
                NavigationHelper.debug(this, "updateKeepFlow")
                return true
            }
        }

        if (-4 == snapshot.k()) {
            for (task in tasks) {
                synchronized(task.lock) {
                    val dispatcher = task.handler.task
                }
            }
        }

        // The fallback applies only when exactly one task exists for the id.
        if (tasks.size != 1) {
            return false
        }

        val task = tasks[0]
        return synchronized(task.lock) {
            NavigationHelper.debug(this, "updateKeepAhead")
            val state = task.handler
            val oldStatus = state.status
            val newStatus = snapshot.k()
            // True when the new status would move the task backwards.
            val isStale = when (oldStatus.toInt()) {
                1 -> newStatus == 0
                2 -> newStatus == 0 || newStatus == 1 || newStatus == 6
                3 -> newStatus == 0 || newStatus == 1 || newStatus == 2 || newStatus == 6
                5 -> newStatus == 1 || newStatus == 6
                6 -> newStatus == 0 || newStatus == 1
                else -> false
            }
            // Rejects a repeated status (other than 3 or 5), a finished task, a move from 1..6
            // into 10 or 11, and stale moves. Every other status is applied.
            if ((oldStatus != 3 && oldStatus != 5 && oldStatus == newStatus) ||
                ResultKt.isFinished(oldStatus) ||
                (oldStatus in 1..6 && newStatus in 10..11) ||
                isStale
            ) {
                false
            } else {
                state.update(snapshot)
                true
            }
        }
    }

    companion object {
        /**
         * Binary search over the newline-separated public suffix list for the rule matching the
         * domain labels starting at [labelIndex].
         */
        @JvmStatic
        fun lookupSuffix(publicSuffixListBytes: ByteArray, domainLabels: Array<ByteArray>, labelIndex: Int): String? {
            var low = 0
            var high = publicSuffixListBytes.size
            while (low < high) {
                // Move back to the start of the line containing the middle byte.
                var mid = (low + high) / 2
                // Walks back to the previous newline. When it stops at -1, lineStart becomes 0 for
                // the first line.
                while (mid > -1 && publicSuffixListBytes[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val lineStart = mid + 1

                // Find the end of that line.
                var lineEnd = lineStart + 1
                // The scan starts one byte past lineStart, so each line is taken to have at least
                // one byte, and it needs a closing newline to stop.
                while (publicSuffixListBytes[lineEnd] != '\n'.code.toByte()) {
                    lineEnd++
                }
                val suffixLength = lineEnd - lineStart

                var currentLabel = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var suffixByteIndex = 0
                var byteDistance = 0
                // Compares unsigned bytes one by one, inserting a '.' whenever a label ends and
                // another follows. The loop stops at the first difference, at the end of the line,
                // or at the end of the last label.
                while (true) {
                    val domainByte: Int
                    if (expectDot) {
                        domainByte = '.'.code
                        expectDot = false
                    } else {
                        domainByte = domainLabels[currentLabel][labelByteIndex].toInt() and 0xff
                    }
                    val publicSuffixByte = publicSuffixListBytes[lineStart + suffixByteIndex].toInt() and 0xff
                    byteDistance = domainByte - publicSuffixByte
                    if (byteDistance != 0) {
                        break
                    }
                    suffixByteIndex++
                    labelByteIndex++
                    if (suffixByteIndex == suffixLength) {
                        break
                    }
                    if (domainLabels[currentLabel].size != labelByteIndex) {
                        continue
                    }
                    if (currentLabel == domainLabels.size - 1) {
                        break
                    }
                    currentLabel++
                    expectDot = true
                    // The shared increment at the loop's end brings this to 0, so the next real
                    // label byte is read from its start after the dot.
                    labelByteIndex = -1
                }

                // A positive distance means the domain sorts after this line, so the search moves
                // to the upper half. A negative distance falls through and moves high down.
                if (byteDistance >= 0) {
                    if (byteDistance > 0) {
                        low = lineEnd + 1
                        continue
                    }
                    // On an equal prefix, lengths decide. Domain labels "co","uk" against the line
                    // "co.uk" leave 0 and 0 bytes, so the line is returned. Against the line "co",
                    // 2 label bytes are left (the dot is not counted), so the search moves up.
                    val suffixBytesLeft = suffixLength - suffixByteIndex
                    var labelBytesLeft = domainLabels[currentLabel].size - labelByteIndex
                    for (i in currentLabel + 1 until domainLabels.size) {
                        labelBytesLeft += domainLabels[i].size
                    }
                    if (labelBytesLeft >= suffixBytesLeft) {
                        if (labelBytesLeft <= suffixBytesLeft) {
                            return String(publicSuffixListBytes, lineStart, suffixLength, StandardCharsets.UTF_8)
                        }
                        low = lineEnd + 1
                        continue
                    }
                }
                // mid sits on the newline just before the current line, or at -1, so the lines
                // left to search all end before it.
                high = mid
            }
            return null
        }

        /**
         * Keeps every protocol except HTTP_1_0, as its toString name and in the given order.
         */
        @JvmStatic
        fun toProtocolNames(protocols: List<Protocol>): ArrayList<String> =
            protocols.filter { it != Protocol.HTTP_1_0 }.mapTo(ArrayList()) { it.toString() }

        /**
         * Writes each name preceded by one byte giving its length. For example, "h2" becomes 2,
         * 'h', '2', followed directly by the next entry.
         */
        @JvmStatic
        fun encodeProtocolNames(protocols: List<Protocol>): ByteArray {
            val result = ByteStore()
            for (protocolName in toProtocolNames(protocols)) {
                result.writeByte(protocolName.length)
                result.writeUtf8(protocolName)
            }
            return result.readByteArray(result.size)
        }

        /**
         * Each logger gets its own copy of the arguments, so a logger that changes the array
         * cannot alter what the next logger sees. The logDebug through logFatal methods below work
         * the same way at their own levels.
         */
        @JvmStatic
        fun logTrace(vararg args: Any?) {
            for (logger in PoolHolder.sharedPools) {
                val copy = args.copyOf(args.size)
                logger.logTrace(*copy)
            }
        }

        @JvmStatic
        fun logDebug(vararg args: Any?) {
            for (logger in PoolHolder.sharedPools) {
                val copy = args.copyOf(args.size)
                logger.logDebug(*copy)
            }
        }

        @JvmStatic
        fun logInfo(vararg args: Any?) {
            for (logger in PoolHolder.sharedPools) {
                val copy = args.copyOf(args.size)
                logger.logInfo(*copy)
            }
        }

        @JvmStatic
        fun logWarn(vararg args: Any?) {
            for (logger in PoolHolder.sharedPools) {
                val copy = args.copyOf(args.size)
                logger.logWarn(*copy)
            }
        }

        @JvmStatic
        fun logError(vararg args: Any?) {
            for (logger in PoolHolder.sharedPools) {
                val copy = args.copyOf(args.size)
                logger.logError(*copy)
            }
        }

        @JvmStatic
        fun logFatal(vararg args: Any?) {
            for (logger in PoolHolder.sharedPools) {
                val copy = args.copyOf(args.size)
                logger.logFatal(*copy)
            }
        }
    }
}
