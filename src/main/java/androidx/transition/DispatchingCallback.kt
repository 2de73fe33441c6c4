package androidx.transition

import account.LogoutHandler
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import core.LogoutObserverCallback
import featured.FeaturedCallback
import logging.BundleLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.lifecycle.b1_2
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui2.ErrorHandlers
import app.ui2.ResultConsumer
import session.SessionState
import tracking.TrackingHelper
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.common.enums.MatchStateEnum
import dk.zenmero.common.enums.PhaseTypeEnum
import dk.zenmero.common.enums.RewardColorEnum
import dk.zenmero.networking.LogoutRequestDTO
import dk.zenmero.networking.MatchesResponseDTO
import dk.zenmero.networking.PhasesItem
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import com.gemius.sdk.audience.BaseEvent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.prebid.mobile.OnCompleteListener as AdRequestListener
import org.prebid.mobile.ResultCode

/**
 * Shared callback that routes each interface call to the action selected by [kind],
 * using [first] and [second] as the captured values.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingCallback(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : OnCompleteListener<Any?>,
    AdRequestListener,
    BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * The event is tracked and the callback invoked whatever the result code. Only the log call
     * differs by branch.
     */
    override fun onAdRequestResult(code: ResultCode) {
        if (code == ResultCode.SUCCESS) {
            BundleLogger.logDebug(emptyArray<Any?>())
        } else {
            code.name
            BundleLogger.logDebug(emptyArray<Any?>())
        }
        TrackingHelper.logMappedEvent("ad_requested", mapOf("adUnitId" to (first as String)))
        (second as FeaturedCallback).invoke()
    }

    /**
     * A failed task is only logged and no device-token deletion is sent. On success the result,
     * which may be null, becomes the logout request's token.
     */
    override fun onComplete(task: Task<Any?>) {
        if (!task.isSuccessful) {
            task.exception
            BundleLogger.logError(emptyArray<Any?>())
        } else {
            val token = task.result as String?
            val request = LogoutRequestDTO(token)
            val response = MutableLiveData<Any>()
            // The request runs on the background scheduler and its result is delivered on the main
            // thread into response.
            RetrofitServiceProvider.userAndForumService.deleteDeviceToken(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultConsumer(0, response), ErrorHandlers.deviceToken)
            // Observed with first as the lifecycle owner, so the logout callback stops with that
            // owner.
            response.observe(
                first as LifecycleOwner,
                androidx.lifecycle.b1_2(LogoutObserverCallback(second as LogoutHandler, 0), 1)
            )
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val bundle = Bundle()
        val itemId = item.itemId
        val activity = first as MainActivity
        val activityBinding = activity.binding
        val navRouter = second as NavController
        if (activityBinding != null) {
            val navigationView = activityBinding.bottomNav
            // This branch handles a tap on the tab that is already selected.
            if (navigationView != null && itemId == navigationView.selectedItemId) {
                // The selected tab was tapped again: act on the fragment currently shown in it.
                val current = activity.navHost()?.childFragmentManager?.fragments?.get(0)
                // The reselect actions act on the tab screens; they stand in DispatchingCallbackParked.kt
                // until those screens build, and no shown fragment can be one of them before.
                return true
            }
        }
        // Reached when there is no binding or a different tab was chosen. Each known tab is opened
        // with its own referrer key and no options. Any other id navigates nowhere.
        if (itemId == R.id.newsFragment) {
            bundle.putString("news_referrer", "bottom_navigation")
            navRouter.navigate(R.id.newsFragment, bundle, null)
        } else if (itemId == R.id.tablesFragment) {
            bundle.putString("table_referrer", "bottom_navigation")
            navRouter.navigate(R.id.tablesFragment, bundle, null)
        } else if (itemId == R.id.matchesFragment) {
            bundle.putString("match_referrer", "bottom_navigation")
            navRouter.navigate(R.id.matchesFragment, bundle, null)
        } else if (itemId == R.id.profileFragment) {
            bundle.putString("profile_referrer", "bottom_navigation")
            navRouter.navigate(R.id.profileFragment, bundle, null)
        }
        // Returning true marks the item as selected, and every path returns true.
        return true
    }
}
