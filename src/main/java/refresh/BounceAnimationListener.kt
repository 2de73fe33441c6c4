/*
 * Restarts the finished animation on the same view while the counter is positive, so repeats 2
 * plays it three times in all.
 */
package refresh

import android.view.View
import android.view.animation.Animation

/**
 * Plays a view's bounce animation [repeats] more times once it ends, then stops.
 */
class BounceAnimationListener(private val view: View, private var repeats: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        if (repeats > 0) {
            // Decremented before the restart, since the restart ends up here again.
            repeats--
            view.startAnimation(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
