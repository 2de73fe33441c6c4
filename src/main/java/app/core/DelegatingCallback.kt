package app.core

import accessibility.CommandArgs
import accessibility.ViewCommand
import activityresult.ResultCallback
import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.os.Handler
import android.util.Log
import android.view.Display
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.concurrent.futures.k_2
import androidx.concurrent.futures.l_2
import callbacks.CompletionCallback
import com.brightcove.player.controller.VideoPlaybackController
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.brightcove.player.event.RegisteringEventEmitter
import com.brightcove.player.store.BaseStore
import com.gemius.sdk.audience.internal.h_2
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.chip.ChipGroup
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.sidesheet.b_2
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import coroutines.DeferredJob
import coroutines.JobBase
import dk.zenmero.MainActivity
import dk.zenmero.tabledetails.StatisticsBottomDialogFragment
import java.util.concurrent.CountDownLatch
import logging.BundleLogger
import navigation.ActivityDestination
import navigation.ImageRequestManager
import navigation.NavigationOptions
import navigationui.AnimIds
import navigationui.AnimatorIds
import navigationui.DestinationMatcher
import org.acra.config.CoreConfiguration
import org.acra.plugins.Plugin
import org.acra.plugins.ServicePluginLoader
import org.acra.util.Predicate
import persistence.QueryResult
import splash.UcSdkBridge
import transform.ValueTransform

/**
 * Forwards each callback to [target]; [kind] selects the forwarding where one interface serves several targets.
 */
class DelegatingCallback(
    val target: Any,
    val kind: Int,
) : ResultCallback, EventListener, ValueTransform, SynchronizationGuard.CriticalSection<Any?>, BinarySearchSeeker.SeekTimestampConverter, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, ViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, Transformer<Any?, Any?>, Predicate<Plugin>, NavigationBarView.OnItemSelectedListener, UcSdkBridge, l_2, ChipGroup.OnCheckedChangeListener {

    /**
     * Kind 3 passes a query result through the store. Every other kind is handled as an event
     * logger call, so the target and argument must have those types or the cast throws.
     */
    override fun apply(obj: Any?): Any? = when (kind) {
        3 -> BaseStore.a(target as BaseStore, obj as QueryResult)
        else -> EventGDTLogger.a(target as EventGDTLogger, obj as SessionEvent)
    }

    override fun then(obj: Any?): Task<Any?> = ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, obj as ConfigContainer)

    override fun apply(obj: Plugin): Boolean = ServicePluginLoader.b(target as CoreConfiguration, obj)

    /**
     * Kinds 16 to 19 go to Crashlytics handlers. Any other kind treats the target as a Task for
     * remote config.
     */
    override fun then(p0: Task<Any?>): Any? = when (kind) {
        16 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, p0)
        17 -> Utils.a(target as CountDownLatch, p0)
        18 -> CrashlyticsWorker.d(target as Runnable, p0)
        19 -> CrashlyticsWorker.e(target as SuccessContinuation<*, *>, p0)
        else -> FirebaseRemoteConfig.e(target as Task<*>, p0)
    }

    /**
     * Handles the result of the update flow. RESULT_OK hides the splash. Any other code, including
     * a cancelled flow, opens the store page instead.
     */
    override fun onResult(obj: Any?) {
        val result = obj as ActivityResult
        val resultCode = result.resultCode
        // The target must be an AppUpdateActivity that is also a MainActivity, because the success
        // branch casts it a second time.
        val activity = target as AppUpdateActivity
        when (resultCode) {
            Activity.RESULT_OK -> {
                val normalTabManager = (activity as MainActivity).viewModel
                normalTabManager.hideSplash()
            }
            else -> {
                val url = "http://play.google.com/store/apps/details?id=com.example.app"
                BundleLogger.logDebug(emptyArray<Any?>())
                activity.startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME))
            }
        }
    }

    /**
     * Registers on the deferred job so that its completion reaches the other side through a kind
     * 15 CompletionCallback. The returned text is a fixed description.
     */
    override fun b(other: k_2): Any {
        val job: JobBase = target as DeferredJob
        job.invokeOnCompletion(false, true, CompletionCallback(15, other, job))
        return "Deferred.asListenableFuture"
    }

    /**
     * This is read on every check, so the splash stays up for as long as keepOnScreen holds true.
     */
    override fun shouldKeepOnScreen(): Boolean = (target as MainActivity).viewModel.splashState.keepOnScreen.value

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection = RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)

    /**
     * Runs inside the synchronization guard. Kinds 4 to 6 clean up the event store, load client
     * metrics and upload. Any other kind initializes work.
     */
    override fun execute(): Any? = when (kind) {
        4 -> (target as EventStore).cleanUp()
        5 -> (target as ClientHealthMetricsStore).loadClientMetrics()
        6 -> Uploader.c(target as Uploader)
        else -> WorkInitializer.a(target as WorkInitializer)
    }

    /**
     * Kind 14 goes to the native component proxy. All other kinds go to the remote config
     * listener.
     */
    override fun handle(p0: Provider<Any?>) = when (kind) {
        14 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, p0)
        else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, p0)
    }

    override fun onCheckedChanged(p0: ChipGroup, p1: Int) {
        val index = p1
        // Handler() binds to the calling thread's looper, so this must run on a looper thread. The
        // fragment's work runs later, after this callback returns.
        Handler().post(b_2(index, target as StatisticsBottomDialogFragment))
    }

    override fun onDefaultDisplayChanged(display: Display?) = VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper, display)

    /**
     * Navigates to the item's destination and reports whether that destination is now current. It
     * returns false when the item cannot be reached.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navigationController = target as ImageRequestManager
        // Both the current destination and its parent must exist, because !! throws otherwise.
        val controller = navigationController.currentDestination!!
        val currentPlacement = controller.parent!!
        val navOptionsDefault: Int
        val navExitAnim: Int
        val navPopEnterAnim: Int
        val navPopExitAnim: Int
        // Activity destinations take animator resources; every other destination takes anim
        // resources.
        if (currentPlacement.findNode(item.itemId, currentPlacement, null, false) is ActivityDestination) {
            navOptionsDefault = AnimatorIds.nav_default_enter_anim
            navExitAnim = AnimatorIds.nav_default_exit_anim
            navPopEnterAnim = AnimatorIds.nav_default_pop_enter_anim
            navPopExitAnim = AnimatorIds.nav_default_pop_exit_anim
        } else {
            navOptionsDefault = AnimIds.nav_default_enter_anim
            navExitAnim = AnimIds.nav_default_exit_anim
            navPopEnterAnim = AnimIds.nav_default_pop_enter_anim
            navPopExitAnim = AnimIds.nav_default_pop_exit_anim
        }
        val destinationId: Int
        val defaultOptions: Boolean
        // Items outside the secondary menu category pop back up to the graph's start destination.
        if ((item.order and 0x30000) == 0) {
            destinationId = h_2.k(navigationController.graph).id
            defaultOptions = true
        } else {
            // Items in the secondary category set no pop-up target and keep the default options
            // off.
            destinationId = -1
            defaultOptions = false
        }
        val navOptions = NavigationOptions(true, true, destinationId, false, defaultOptions, navOptionsDefault, navExitAnim, navPopEnterAnim, navPopExitAnim)
        try {
            navigationController.navigate(item.itemId, null, navOptions)
            val destination = navigationController.currentDestination
            // Navigation can land somewhere else, so the item only counts as selected when the new
            // destination matches it.
            if (destination != null && DestinationMatcher.matches(item.itemId, destination)) {
                return true
            }
        } catch (illegalArgumentException: IllegalArgumentException) {
            val str = "NavigationUI"
            val message = "Ignoring onNavDestinationSelected for MenuItem " + com.bumptech.glide.d_2.o(item.itemId, navigationController.context) + " as it cannot be found from the current destination " + navigationController.currentDestination
            Log.i(str, message, illegalArgumentException)
        }
        return false
    }

    override fun perform(p0: View, p1: CommandArgs?): Boolean = BottomSheetDragHandleView.c(target as BottomSheetDragHandleView, p0)

    /**
     * Kind 1 goes to the playback controller; any other kind goes to the registering emitter.
     */
    override fun processEvent(p0: Event) = when (kind) {
        1 -> VideoPlaybackController.a(target as VideoPlaybackController, p0)
        else -> RegisteringEventEmitter.a(target as RegisteringEventEmitter, p0)
    }

    /**
     * Kind 12 draws for the maskable frame layout; any other kind draws for the navigation view.
     */
    override fun run(p0: Canvas) = when (kind) {
        12 -> MaskableFrameLayout.b(target as MaskableFrameLayout, p0)
        else -> NavigationView.a(target as NavigationView, p0)
    }

    /**
     * Converts a seek time in microseconds into a FLAC sample number.
     */
    override fun timeUsToTargetTime(p0: Long): Long = (target as FlacStreamMetadata).getSampleNumber(p0)

}
