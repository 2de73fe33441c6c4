package com.google.android.exoplayer2.video

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import cb.LogTree

import com.google.android.datatransport.Transformer
import com.google.android.exoplayer2.Bundleable
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.Firebase
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

import dk.zenmero.MainActivity
import dk.zenmero.R

import app.wrapper.FocusChangeListener

import l0.UcSdkBridge

import org.acra.attachment.DefaultAttachmentProvider
import org.acra.config.DefaultRetryPolicy
import org.acra.plugins.Plugin
import org.acra.plugins.ServicePluginLoader
import org.acra.security.NoKeyStoreFactory
import org.acra.util.InstanceCreator
import org.acra.util.Predicate
import org.prebid.mobile.api.data.InitializationStatus

import app.featured.NewsAnimatorListener

import sb.AnalyticsLogger

import app.preference.TaggedHolder

/**
 * One instance serves a single callback role, and the interface method the caller invokes decides
 * which body runs. Within that body, kind picks the branch, and any unlisted value falls to the
 * else branch.
 */
class c_2 : Bundleable.Creator<Bundleable?>, ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor<Context>, OnFailureListener,
    Transformer<Any?, Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, OnApplyWindowInsetsListener,
    TabLayoutMediator.TabConfigurationStrategy, UcSdkBridge, InstanceCreator.Fallback<Any?>, Predicate<Plugin>,
    OnCompleteListener<Any?> {

    /** Selects which of the callback bodies this instance runs. */
    @JvmField
    val kind: Int

    /**
     * This always reports false, whatever the kind.
     */
    override fun isEnabled(): Boolean {
        return false
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    fun onInitializationStatus(status: InitializationStatus) {
        when (status) {
            // A successful start is only logged locally. The other statuses also go to
            // Crashlytics.
            InitializationStatus.SUCCEEDED -> LogTree.log()

            InitializationStatus.SERVER_STATUS_WARNING -> {
                Firebase.crashlytics
                    .log(
                        "Prebid Server status checking failed: " + status + "\n" + status
                            .description
                    )
                status.description
                status.toString()
                LogTree.log()
            }

            else -> {
                Firebase.crashlytics
                    .log("SDK initialization error: " + status + ": " + status.description)
                status.description
                status.toString()
                LogTree.log()
            }
        }
    }

    override fun extract(context: Context): String {
        when (kind) {
            3 -> return FirebaseCommonRegistrar.c(context)
            4 -> return FirebaseCommonRegistrar.b(context)
            5 -> return FirebaseCommonRegistrar.d(context)
            else -> return FirebaseCommonRegistrar.a(context)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        when (kind) {
            13 -> return FirebaseRemoteConfig.g(result as ConfigFetchHandler.FetchResponse) as Task<Any?>
            14 -> return FirebaseRemoteConfig.d(result as ConfigContainer) as Task<Any?>
            15 -> return FirebaseRemoteConfig.f(result as ConfigFetchHandler.FetchResponse) as Task<Any?>
            else -> {
                // Defaults from the bundled XML are requested before the fetch, so keys the server
                // does not send still resolve to local values.
                Firebase.remoteConfig
                    .setDefaultsAsync(R.xml.remote_config_defaults)
                return Firebase.remoteConfig
                    .fetchAndActivate() as Task<Any?>
            }
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        return VideoSize.a(bundle)
    }

    override fun apply(plugin: Plugin): Boolean {
        return ServicePluginLoader.a(plugin)
    }

    override fun onFailure(exception: Exception) {
        FirebaseCrashlytics.a(exception)
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            9 -> return FcmBroadcastProcessor.d(task)
            else -> return FcmBroadcastProcessor.c(task)
        }
    }

    /**
     * The cast must match the kind. Kind 8 takes a CrashlyticsReport, kind 11 a
     * MessagingClientEventExtension, and any other kind a PerfMetric; a mismatch throws
     * ClassCastException.
     */
    override fun apply(request: Any?): Any? {
        when (kind) {
            8 -> return DataTransportCrashlyticsReportSender
                .a(request as CrashlyticsReport)

            11 -> return (request as MessagingClientEventExtension).toByteArray()
            else -> return (request as PerfMetric).toByteArray()
        }
    }

    override fun apply(input: CornerSize): CornerSize {
        return MaskableFrameLayout.a(input)
    }

    override fun countLength(token: Editable?): Int {
        return TextInputLayout.b(token)
    }

    override fun onComplete(task: Task<Any?>) {
        task.isSuccessful
        LogTree.log()
        // The task's success flag is reported whether the task succeeded or failed.
        AnalyticsLogger.logger.reportTaskResult(task.isSuccessful)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The tabs need no extra setup.
        when (kind) {
            17 -> return
            19 -> return
            else -> return
        }
    }

    /**
     * Every call returns a new instance: kind 20 gives an attachment provider, kind 21 a retry
     * policy, and any other kind a key store factory.
     */
    override fun get(): Any {
        when (kind) {
            20 -> return DefaultAttachmentProvider()
            21 -> return DefaultRetryPolicy()
            else -> return NoKeyStoreFactory()
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val padding = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The view must sit in a parent whose layout params extend MarginLayoutParams, otherwise
        // this cast throws.
        val mlp: ViewGroup.MarginLayoutParams = v.getLayoutParams() as ViewGroup.MarginLayoutParams
        // Only the left, bottom and right margins follow the system bars. The top margin keeps its
        // layout value.
        mlp.leftMargin = padding.left
        mlp.bottomMargin = padding.bottom
        mlp.rightMargin = padding.right
        // The params are set back so the view is laid out again with the new margins.
        v.setLayoutParams(mlp)
        // Returning CONSUMED stops the insets from reaching child views, so they are not applied
        // twice.
        return WindowInsetsCompat.CONSUMED
    }

    companion object {
        /**
         * Fades the provider's view out over 300 ms.
         *
         * @param provider The provider whose view is faded out.
         */
        @JvmStatic
        fun fadeOut(provider: FocusChangeListener) {
            val flags: Int = MainActivity.stateFlags
            // The root view comes from the provider's holder, which must be a TaggedHolder. The
            // alpha goes from fully opaque to fully transparent.
            val fadeOutAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
                (provider.holder as TaggedHolder).getRootView(),
                View.ALPHA, 1.0f, 0.0f
            )
            fadeOutAnimator.duration = 300
            // The fade starts slowly and speeds up toward the end.
            fadeOutAnimator.interpolator = AccelerateInterpolator()
            fadeOutAnimator.addListener(NewsAnimatorListener(provider, 4))
            fadeOutAnimator.start()
        }
    }
}
