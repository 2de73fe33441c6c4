/*
 * One class implements several unrelated callback interfaces so a single object can serve as a
 * Prebid init listener, a Task continuation that loads Remote Config, a Task completion handler, a
 * tab configurer, an insets listener and a splash exit listener. The kind field is set once by the
 * constructor. Only then and onConfigureTab branch on it, and both take the same path for every
 * value. The callbacks share no other state.
 */
package com.google.android.exoplayer2.video

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat


import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.remoteconfig.remoteConfig

import dk.zenmero.R


import l0.UcSdkBridge

import org.prebid.mobile.api.data.InitializationStatus
import org.prebid.mobile.rendering.listeners.SdkInitializationListener

import app.analytics.AnalyticsLogger

import logging.BundleLogger as LogTree

import androidx.core.animation.doOnEnd



class c_2 : SuccessContinuation<Any?, Any?>, OnApplyWindowInsetsListener,
    TabLayoutMediator.TabConfigurationStrategy, UcSdkBridge, OnCompleteListener<Any?>,
    SplashScreen.OnExitAnimationListener, SdkInitializationListener {

    /** Selects which of the callback bodies this instance runs. */
    @JvmField
    val kind: Int

    /**
     * Always returns false, whatever kind holds.
     */
    override fun isEnabled(): Boolean {
        return false
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * SUCCEEDED only writes to the local log, while the warning and every other status also send
     * the status and its description to Crashlytics.
     */
    override fun onInitializationStatus(status: InitializationStatus) {
        when (status) {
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

    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        when (kind) {
            else -> {
                // Defaults from the XML resource give keys values when the fetch brings none. The
                // Task returned here is the fetch-and-activate one, so a chained listener sees its
                // outcome, not the defaults load.
                Firebase.remoteConfig
                    .setDefaultsAsync(R.xml.remote_config_defaults)
                // fetchAndActivate yields a Task of Boolean, so this cast to Any? is unchecked.
                return Firebase.remoteConfig
                    .fetchAndActivate() as Task<Any?>
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        task.isSuccessful
        LogTree.log()
        // isSuccessful is true only when the task finished without failure or cancellation.
        AnalyticsLogger.reportTaskResult(task.isSuccessful)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The tabs need no extra setup.
        when (kind) {
            17 -> return
            19 -> return
            else -> return
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val padding = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The view's parent must supply margin layout params, or this cast throws
        // ClassCastException.
        val mlp: ViewGroup.MarginLayoutParams = v.getLayoutParams() as ViewGroup.MarginLayoutParams
        mlp.leftMargin = padding.left
        // The top margin is left unchanged, so only the left, bottom and right edges clear the
        // bars. For example, a 48 px navigation bar gives bottomMargin 48.
        mlp.bottomMargin = padding.bottom
        mlp.rightMargin = padding.right
        v.setLayoutParams(mlp)
        // Returning CONSUMED keeps these insets from being passed on to the view's children.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onSplashScreenExit(splashScreenViewProvider: SplashScreenViewProvider) {
        fadeOut(splashScreenViewProvider)
    }

    companion object {
        /**
         * Fades the provider's view out over 300 ms.
         *
         * @param provider The provider whose view is faded out.
         */
        @JvmStatic
        fun fadeOut(provider: SplashScreenViewProvider) {
            // The alpha of the splash screen view goes from fully opaque to fully transparent.
            val fadeOutAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
                provider.view,
                View.ALPHA, 1.0f, 0.0f
            )
            fadeOutAnimator.duration = 300
            // The fade starts slowly and speeds up toward full transparency.
            fadeOutAnimator.interpolator = AccelerateInterpolator()
            // At the end the splash view leaves the window.
            fadeOutAnimator.doOnEnd { provider.remove() }
            // The splash view is removed only after the animation reaches its end.
            fadeOutAnimator.start()
        }
    }
}
