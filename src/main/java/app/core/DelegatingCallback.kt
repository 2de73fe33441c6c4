/*
 * Routes three platform callbacks to the object in [target]: an activity result hides the splash
 * or opens a URI, the splash condition reads a view-model flag, and a chip change is posted as a
 * runnable. Each method casts [target] to its own type, so a wrong target throws
 * ClassCastException.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.os.Handler
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback as ResultCallback
import androidx.core.splashscreen.SplashScreen
import com.google.android.material.chip.ChipGroup
import app.match.StatisticsChipRunnable as b_2
import dk.zenmero.MainActivity
import dk.zenmero.tabledetails.StatisticsBottomDialogFragment
import logging.BundleLogger

/**
 * Forwards each callback to [target]; [kind] selects the forwarding where one interface serves several targets.
 */
class DelegatingCallback(
    val target: Any,
    val kind: Int,
) : ResultCallback<Any?>, SplashScreen.KeepOnScreenCondition, ChipGroup.OnCheckedChangeListener {

    override fun onActivityResult(obj: Any?) {
        val result = obj as ActivityResult
        val resultCode = result.resultCode
        val activity = target as AppUpdateActivity
        // Any code other than RESULT_OK, including a cancel, falls to the URI branch.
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

    override fun shouldKeepOnScreen(): Boolean = (target as MainActivity).viewModel.splashState.keepOnScreen.value

    override fun onCheckedChanged(p0: ChipGroup, p1: Int) {
        val index = p1
        // Handler() binds to the calling thread's looper, so the runnable runs after this callback
        // returns.
        Handler().post(b_2(index, target as StatisticsBottomDialogFragment))
    }

}
