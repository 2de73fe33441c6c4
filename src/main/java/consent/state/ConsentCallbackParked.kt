/*
 * Runs the action of one ConsentCallback chosen by its kind, reading the callback's data and
 * target as the two objects it was built with and o as the one argument it is called with. Each
 * branch casts all three to the types its kind needs, so a callback built with the wrong pair
 * fails with a ClassCastException when invoked, not when built. Every branch returns Unit except
 * kind 12, which returns a back-stack entry or null. No branch changes the callback itself; the
 * effects land on the captured objects: dispatcher posts, a navigation builder, a future, a
 * channel or the tracker's fields.
 */
package consent.state

import android.content.Context
import android.content.SharedPreferences

import androidx.appcompat.app.x0_2
import androidx.appcompat.app.z_2
import androidx.concurrent.futures.k_2
import androidx.concurrent.futures.o_2
import androidx.lifecycle.c1_2
import androidx.lifecycle.e1_2
import androidx.lifecycle.v0

import actions.CancelAction

import backstack.BackStackEntries

import banner.BannerModel

import callbacks.CallbackRunner

import channels.BufferedChannel
import channels.ClosedResult

import com.google.common.util.concurrent.ListenableFuture
import com.snowplowanalytics.snowplow.tracker.DevicePlatform
import com.snowplowanalytics.snowplow.tracker.LogLevel
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.models.common.UsercentricsVariant
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.ui.components.c_2
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData

import consents.ConsentsSaver
import consents.SaveConsentsTask

import delivery.UndeliveredHandler

import dispatch.HandlerDispatcher

import dk.zenmero.BoldApplication

import errors.SdkCancelledException
import errors.SdkError
import errors.SdkException

import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import jobs.FailedState
import jobs.IncompleteState
import jobs.ResumableContinuation
import jobs.ResumeRunnable
import jobs.StatefulJob
import jobs.States


import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator

import notifications.NotificationCenter

import plugins.ContextPlugin

import ready.ReadyCallback

import reporting.ErrorReporter

import sdkui.BannerAction
import sdkui.ReadyStatusProvider
import sdkui.UiHost

import stopping.StopRequestException

import timeout.TimeoutScope

import tracker.Tracker
import tracker.TrackerEvent
import tracker.TrackerSetup

import tuples.Quadruple

import viewdata.LayoutViewData

import worker.WorkStopper

import kotlin.jvm.internal.Lambda

/**
 * ConsentCallback's kinds whose classes are not built, cut unchanged: 1-10 the consent SDK's (the
 * handler dispatcher, consents saver, callback runner, ready callbacks, UI host and banner model), 11-12
 * navigation's own (options builder, back-stack entry), 13 WorkManager's, 14 a coroutine channel's,
 * 15 concurrent-futures', 16 a timeout's, 17 the Snowplow install event, else the tracker setup; and
 * its UI-host constructor (kind 8):
 *
 * This constructor always selects kind 8, with the host as data; the callback must be a Lambda
 * instance or the cast throws.
 *
 * constructor(host: UiHost, callback: (Any?) -> Any?) : this(8, host, callback as Lambda<*>)
 */
@Suppress("UNCHECKED_CAST")
internal fun ConsentCallback.invokeParked(o: Any?): Any? {
        // Any kind outside 0 to 17 falls to the else branch, which expects a Tracker argument, so
        // a wrong kind fails with a ClassCastException rather than being ignored.
        return when (kind) {
            // This removes the pending runnable from the dispatcher's handler, so it does not run
            // if it has not started yet.
            1 -> {
                (data as HandlerDispatcher).handler.removeCallbacks(target as ResumeRunnable)
                // Handler.removeCallbacks matches the runnable by identity, so the removal above
                // only takes effect when target is the very ResumeRunnable object that was posted
                // to that handler.
                Unit
            }

            // Each failure logs once and enqueues exactly one new task with the same consent data
            // and a null third argument.
            2 -> {
                // o must be the non-null cause of the failed save; it is passed to the logger and
                // is not rethrown here.
                val cause = o as Throwable
                val saver = data as ConsentsSaver
                saver.logger.error("Failed while trying to save consents", cause)
                // target must be the SaveConsentsData of the failed attempt, so the new task saves
                // exactly the same data through the same saver.
                val retry = SaveConsentsTask(saver, target as SaveConsentsData, null)
                // The retry is queued on the saver's dispatcher rather than started from this
                // branch.
                saver.dispatcher.enqueue(retry)
                Unit
            }

            3 -> {
                // o must be a List and target an o_2; both are wrapped in a new c_2 and posted to
                // the CallbackRunner's dispatcher, so whatever consumes the list runs when that
                // dispatcher takes the post.
                val list = o as List<*>
                (data as CallbackRunner).dispatcher.post(c_2(target as o_2, list))
                Unit
            }

            // This kind never reads o: target is cast to v0, wrapped with the constant 18 in a new
            // v0 and posted to the CallbackRunner's dispatcher.
            4 -> {
                (data as CallbackRunner).dispatcher.post(v0(target as v0, 18))
                Unit
            }

            // Exactly one of the two callbacks runs. On success, data receives the status, and a
            // throwing status() goes to target wrapped in SdkError with an empty message when the
            // cause has none. On failure, the exception must be an SdkException or the cast
            // throws.
            5 -> {
                val onFailure = target as ReadyCallback
                // o must be a Result; this cast does not check its success type, only the later
                // use of the value does.
                val outcome = o as Result<ReadyStatusProvider>
                // Only status() sits inside runCatching: the cast of its value to
                // UsercentricsReadyStatus and the call on data run in the later onSuccess, so an
                // exception from either of them is not routed to target but leaves this branch.
                outcome.onSuccess { provider ->
                    runCatching { provider.status() }
                        .onSuccess { (data as ReadyCallback).invoke(it as UsercentricsReadyStatus) }
                        .onFailure { onFailure.invoke(SdkError(SdkException(it.message ?: "", it))) }
                }
                // exceptionOrNull is null for a success, so this block acts only for a failed
                // Result.
                outcome.exceptionOrNull()?.let {
                    onFailure.invoke(SdkError(it as SdkException))
                }
                Unit
            }

            // Like kind 4, this ignores o: target, cast to c_2, is wrapped with the constant 23 in
            // a new v0 and posted to the dispatcher of data's container rather than run here.
            6 -> {
                (data as UiHost)
                    .container
                    .dispatcher()
                    .post(
                        v0(
                            target as c_2,
                            23
                        )
                    )
                Unit
            }

            // The throwable is not handled here; it is posted with the target callback to the UI
            // container's dispatcher.
            7 -> {
                // o must be non-null, since the cast to Throwable rejects null before anything is
                // posted, and target must itself be a ConsentCallback.
                val t = o as Throwable
                (data as UiHost)
                    .container
                    .dispatcher()
                    .post(
                        c_2(
                            7,
                            target as ConsentCallback,
                            t
                        )
                    )
                Unit
            }

            // The TCF data is handed to the target callback on the container's dispatcher, not on
            // the calling thread.
            8 -> {
                // o must be non-null TCFData, and target must be a Lambda that is also a
                // one-argument function, as both casts require; callbacks from the kind-8
                // constructor in the header are stored as such a Lambda.
                val tcf = o as TCFData
                (this.data as UiHost)
                    .container
                    .dispatcher()
                    .post(
                        c_2(
                            (target as Lambda<*>) as (Any?) -> Any?,
                            tcf
                        )
                    )
                Unit
            }

            // The holder fields b, c and d must be a UiHost, a UsercentricsVariant and a String,
            // or building the model throws.
            9 -> {
                val viewData = o as LayoutViewData
                // This one holder supplies the three fields for the x0_2 value and is also handed
                // to the BannerAction, so the model and its action refer to the same holder.
                val holder = target as e1_2
                // The finished model is the single argument given to data, cast to c1_2; the
                // branch returns Unit whatever that call returns.
                val mapResponse = BannerModel(
                    viewData,
                    x0_2(
                        holder.b as UiHost,
                        holder.c as UsercentricsVariant,
                        holder.d as String
                    ),
                    z_2(BannerAction(holder, 0), 20)
                )
                (data as c1_2).invoke(mapResponse)
                Unit
            }

            // The error is reported before it is forwarded, so it is reported even if the
            // forwarded callback throws.
            10 -> {
                // o must be a non-null SdkError; the reporter is field f of the e1_2 in data and
                // must be an ErrorReporter, and target must take one argument.
                val error = o as SdkError
                ((data as e1_2).f as ErrorReporter).report(error)
                (target as (Any?) -> Any?).invoke(error)
                Unit
            }

            11 -> {
                val builder = o as NavOptionsBuilder
                val anim = builder.anim
                // The animation values are written before the destination is checked, so even a
                // plain destination gets them: enter and exit 0, the pop pair -1.
                anim.enter = 0
                anim.exit = 0
                anim.popEnter = -1
                anim.popExit = -1

                val requestedPurpose = data as NavDestination
                // A destination that is not a NavGraph keeps popUpToId and restoreState as the
                // builder had them.
                if (requestedPurpose is NavGraph) {
                    // target must be the NavController the options are for. Example: with the
                    // current destination inside nested graph B of root A, the walk visits it,
                    // then B, then A, so requesting B or A counts as in the hierarchy; with no
                    // current destination the walk is empty and any graph counts as outside.
                    val controller = target as NavController
                    // Only pop to the start destination when the graph is not already in the current hierarchy.
                    val alreadyInHierarchy = generateSequence<NavDestination>(controller.currentDestination()) { it.parent }
                        .any { it == requestedPurpose }
                    // popUpToId and restoreState are set only together, and only for a graph
                    // destination that is outside the current hierarchy.
                    if (!alreadyInHierarchy) {
                        builder.popUpToId = com.gemius.sdk.audience.internal.h_2.k(controller.graph()).id
                        builder.restoreState = true
                    }
                }
                Unit
            }

            // This returns null when the entry has no destination or the navigator returns null.
            // It returns the same entry when the navigator keeps its destination. Otherwise it
            // returns a new entry whose arguments are the old ones with the new destination's
            // defaults added.
            12 -> {
                val entry = o as NavBackStackEntry
                val destination = entry.destination
                var result: Any? = null
                if (destination != null) {
                    // The entry's arguments are read here for the navigator and read again for a
                    // new entry below, with target passed as the NavOptions.
                    val params = entry.arguments()
                    val navigator = data as Navigator
                    val navigated = navigator.navigate(destination, params, target as NavOptions)
                    if (navigated != null) {
                        result = if (navigated == destination) {
                            entry
                        } else {
                            val state = navigator.state()
                            // Example: old arguments holding id 5 and a new destination whose
                            // default is tab 0 give arguments holding both id 5 and tab 0.
                            val arguments = navigated.addInDefaultArgs(entry.arguments())
                            val controller = state.controller
                            // The new entry takes the context, host lifecycle state and view model
                            // of the controller behind the navigator's state, not anything from
                            // the old entry besides its arguments.
                            BackStackEntries.create(
                                controller.context,
                                navigated,
                                arguments,
                                controller.hostLifecycleState(),
                                controller.viewModel
                            )
                        }
                    }
                }
                result
            }

            // The future is cancelled for any cause, including null. A StopRequestException first
            // stops the worker with its reason. cancel(false) does not interrupt a running task.
            13 -> {
                // data is cast to WorkStopper only for a StopRequestException; other causes,
                // including null, never read it.
                val t = o as Throwable?
                if (t is StopRequestException) {
                    (data as WorkStopper).stop(t.reason)
                }
                (target as ListenableFuture<*>)
                    .cancel(false)
                Unit
            }

            // The order is: notify the callback, close the channel with the cause, then drain. The
            // drain ends at the first null or ClosedResult from poll.
            14 -> {
                val t = o as Throwable?
                (data as o_2).invoke(t)
                // target is a Quadruple whose third element must be the BufferedChannel; that
                // element is read again for the close and for every poll.
                val holder = target as Quadruple
                (holder.third as BufferedChannel).close(t, false)
                // Hand every element still buffered to the undelivered-element handler.
                while (true) {
                    var element = (holder.third as BufferedChannel).poll()
                    // A ClosedResult is treated like null, so the closed marker ends the loop and
                    // never reaches the handler.
                    if (element is ClosedResult) {
                        element = null
                    }
                    if (element == null) {
                        break
                    }
                    // Each remaining element goes to the handler with the same cause t, which may
                    // be null.
                    UndeliveredHandler.callback.invoke(element, t)
                }
                Unit
            }

            // A CancellationException sets d and cancels b.b with interruption, clearing a, b and
            // c only if that cancel succeeds. Any other cause goes to b(t). A null cause requires
            // the job to be finished: an incomplete job throws, a failed job rethrows its cause,
            // and otherwise the unboxed result goes to a.
            15 -> {
                val t = o as Throwable?
                val finalProducerState = data as k_2
                if (t != null) {
                    if (t is CancellationException) {
                        // d is set before the cancel and whatever its outcome, while a, b and c
                        // stay set when the cancel returns false.
                        finalProducerState.d = true
                        // b can already be null, for example after an earlier cancellation cleared
                        // it; then only d is set again.
                        val future = finalProducerState.b
                        if (future != null && future.b.cancel(true)) {
                            finalProducerState.a = null
                            finalProducerState.b = null
                            finalProducerState.c = null
                        }
                    } else {
                        // For any other cause target is not read, so it need not hold a finished
                        // job.
                        finalProducerState.b(t)
                    }
                } else {
                    // target must be a StatefulJob, and it is read only when the cause is null.
                    when (val result = (target as StatefulJob).state()) {
                        is IncompleteState -> throw IllegalStateException("This job has not completed yet")
                        is FailedState -> throw result.cause
                        else -> {
                            finalProducerState.a(States.unbox(result))
                        }
                    }
                }
                Unit
            }

            // The timeout action runs before the continuation resumes, which it does with a
            // non-recoverable failure.
            16 -> {
                ((data as TimeoutScope).onTimeout as CancelAction).invoke()
                // o is not read by this kind; data must be a TimeoutScope whose onTimeout is a
                // CancelAction, and a new SdkCancelledException is made on each run.
                val cancellation = SdkCancelledException()
                (target as ResumableContinuation)
                    .resumeState(
                        FailedState(
                            cancellation,
                            false
                        ),
                        null
                    )
                Unit
            }

            // The install event is posted first, then "installed_before" is stored as "YES" in the
            // "<package>_preferences" file. Mode 0 is Context.MODE_PRIVATE, and apply() writes
            // asynchronously.
            17 -> {
                // This callback takes no argument.
                if (o != null) {
                    // Any non-null argument is rejected with a ClassCastException before the event
                    // is posted or anything is stored.
                    throw ClassCastException()
                }
                // The posted map is new on each call and holds only the key event, mapped to
                // data's TrackerEvent.
                val dataLayer: MutableMap<String, Any?> = HashMap()
                dataLayer["event"] = data as TrackerEvent
                NotificationCenter.post("SnowplowInstallTracking", dataLayer)

                // target must be the BoldApplication; its package name gives the preferences file
                // name, e.g. x.y gives x.y_preferences.
                val context: Context = target as BoldApplication
                val editor: SharedPreferences.Editor? = context
                    .getSharedPreferences(
                        context.packageName + "_preferences",
                        0
                    )
                    .edit()
                // The ?. calls skip the write when edit() gives null; running this twice leaves
                // the same single YES value.
                editor?.putString("installed_before", "YES")
                editor?.apply()

                Unit
            }

            else -> {
                // This applies the setup to the tracker. Most fields change only while
                // builderFinished is false. devicePlatform, sessionContext, the context plugins,
                // gdprContext and a changed userAnonymisation are applied even afterwards.
                val session = o as Tracker

                // The emitter is taken from data and replaced on every call, also after
                // builderFinished, unlike the guarded fields below.
                session.emitter = data as com.bumptech.glide.f_2
                val setup = target as TrackerSetup

                val disabled: String = setup.trackerConfiguration().appId()
                if (!session.builderFinished) {
                    session.appId = disabled
                }
                val time: Boolean = setup.trackerConfiguration().base64encoding()
                if (!session.builderFinished) {
                    session.base64Encoded = time
                }
                val platform: DevicePlatform = setup.trackerConfiguration().devicePlatform()
                session.devicePlatform = platform
                val count: LogLevel = setup.trackerConfiguration().logLevel()
                if (!session.builderFinished) {
                    session.logLevel = count
                }
                setup.trackerConfiguration().loggerDelegate()

                // The flag is read before the lock is taken; only storing it and starting or
                // ending the session happen under the tracker's monitor.
                val isSessionProcessing: Boolean = setup.trackerConfiguration().sessionContext()
                // Holding the tracker's lock keeps the sessionContext flag and the session start
                // or end consistent. A session is created only when none exists, and it uses the
                // tracker's callbacks only if there are exactly four, otherwise four nulls.
                synchronized(session) {
                    session.sessionContext = isSessionProcessing
                    val checkingNewSessionThread = session.session
                    // Example: an existing session with the flag now false is ended and set to
                    // null; with no session and the flag true, one is created; the two other
                    // combinations leave the session as it is.
                    if (checkingNewSessionThread != null && !isSessionProcessing) {
                        session.endSession()
                        session.session = null
                    } else if (checkingNewSessionThread == null && isSessionProcessing) {
                        val emptyCallbacks: Array<Runnable?> = arrayOf(null, null, null, null)
                        val callbacks: Array<Runnable?> = session.sessionCallbacks
                        val runnables = if (callbacks.size == 4) callbacks else emptyCallbacks
                        // The new session takes the tracker's current timeouts and time unit, read
                        // before the session configuration's timeouts are stored further down, so
                        // a session created here starts with the values held before this call.
                        session.session = com.snowplowanalytics.core.session.d_2.r.a(
                            session.context,
                            session.backgroundTimeout,
                            session.foregroundTimeout,
                            session.timeUnit,
                            runnables
                        )
                    }
                }

                val applicationContext = setup.trackerConfiguration().applicationContext()
                if (!session.builderFinished) {
                    session.applicationContext = applicationContext
                }
                val platformContext = setup.trackerConfiguration().platformContext()
                if (!session.builderFinished) {
                    session.platformContext = platformContext
                }
                val geoLocationContext = setup.trackerConfiguration().geoLocationContext()
                if (!session.builderFinished) {
                    session.geoLocationContext = geoLocationContext
                }

                // A disabled context flag removes any existing plugin registered under that name.
                if (!setup.trackerConfiguration().deepLinkContext()) {
                    session.plugins.remove("DeepLinkContext")
                } else {
                    session.addPlugin(ContextPlugin(2))
                }

                if (setup.trackerConfiguration().screenContext()) {
                    session.addPlugin(ContextPlugin(0))
                } else {
                    session.plugins.remove("ScreenContext")
                }

                val screenViewAutotracking = setup.trackerConfiguration().screenViewAutotracking()
                if (!session.builderFinished) {
                    session.screenViewAutotracking = screenViewAutotracking
                }

                if (setup.trackerConfiguration().screenEngagementAutotracking()) {
                    session.addPlugin(ContextPlugin(1))
                } else {
                    session.plugins.remove("ScreenSummaryContext")
                }

                val lifecycleAutotracking = setup.trackerConfiguration().lifecycleAutotracking()
                if (!session.builderFinished) {
                    session.lifecycleAutotracking = lifecycleAutotracking
                }
                val installAutotracking = setup.trackerConfiguration().installAutotracking()
                if (!session.builderFinished) {
                    session.installAutotracking = installAutotracking
                }
                val exceptionAutotracking = setup.trackerConfiguration().exceptionAutotracking()
                if (!session.builderFinished) {
                    session.exceptionAutotracking = exceptionAutotracking
                }
                val diagnosticAutotracking = setup.trackerConfiguration().diagnosticAutotracking()
                if (!session.builderFinished) {
                    session.diagnosticAutotracking = diagnosticAutotracking
                }

                val useReflection: Boolean = setup.trackerConfiguration().userAnonymisation()
                // After the builder has finished, a changed value also sets the current session's
                // flag h.
                val finished = session.builderFinished
                // An unchanged value after builderFinished leaves both the tracker and its session
                // as they are.
                if (!finished) {
                    session.userAnonymisation = useReflection
                } else if (session.userAnonymisation != useReflection && finished) {
                    session.userAnonymisation = useReflection
                    session.session?.let {
                        it.h.set(true)
                    }
                }

                val appId: String = setup.trackerConfiguration().appId()
                if (!session.builderFinished) {
                    session.appId = appId
                }

                // Without a source config, any earlier gdprContext is kept.
                val source = setup.gdprConfiguration.sourceConfig
                if (source != null) {
                    session.gdprContext = Quadruple(
                        source.basis(),
                        source.documentId(),
                        source.documentVersion(),
                        source.documentDescription()
                    )
                }

                // Both session timeouts are stored in seconds.
                val unit = TimeUnit.SECONDS
                // Example: a foreground timeout of 30 minutes is stored as 1800.
                val foregroundTimeout = setup.sessionConfiguration().foregroundTimeout().convert(unit)
                if (!session.builderFinished) {
                    session.foregroundTimeout = foregroundTimeout
                }
                val backgroundTimeout = setup.sessionConfiguration().backgroundTimeout().convert(unit)
                if (!session.builderFinished) {
                    session.backgroundTimeout = backgroundTimeout
                }

                // Configured entries cannot be applied here: a null entry fails the receiver check
                // and any other entry fails the cast.
                val iterator = setup.pluginConfigurations.iterator()
                // An empty pluginConfigurations list passes without effect; only a non-empty one
                // reaches the exceptions.
                if (iterator.hasNext()) {
                    if (iterator.next() == null) {
                        throw NullPointerException()
                    }
                    throw ClassCastException()
                }

                Unit
            }
        }
}
