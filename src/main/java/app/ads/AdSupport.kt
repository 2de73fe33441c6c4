/*
 * Gives screens an empty targeting map and an empty Prebid format list, and ties an ad view's
 * resume, pause and destroy to the lifecycle of the view tree it is shown in. AttachStateListener
 * waits until the view is attached, because only then can the tree's lifecycle owner be found. It
 * then registers an AttachLifecycleObserver on that lifecycle.
 */
package app.ads

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Custom targeting: the ad server's name for each key the screens pass. The first commit names no
 * keys, so none is sent.
 */
class AdDisplayConfig {
    val targetingKeyMap: Map<String, String> = emptyMap()
}

/** Prebid banner defaults: the API frameworks the banner ad unit declares (none named here). */
object PrebidDefaults {
    val formats: List<Any> = emptyList()
}

/** Follows the lifecycle the ad view is shown in: pauses, resumes and destroys the ad with it. */
class AttachLifecycleObserver(private val adView: AdManagerAdView) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) = adView.resume()

    override fun onPause(owner: LifecycleOwner) = adView.pause()

    override fun onDestroy(owner: LifecycleOwner) = adView.destroy()
}

/** Once the view is attached, ties the ad view to the lifecycle it is shown in. */
class AttachStateListener(private val view: View, private val adView: AdManagerAdView) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // The listener removes itself first, so a later re-attach adds no second observer. If the
        // tree has no lifecycle owner, this listener ties nothing.
        view.removeOnAttachStateChangeListener(this)
        view.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(AttachLifecycleObserver(adView))
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
