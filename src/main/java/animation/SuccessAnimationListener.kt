/*
 * An animation listener that acts only when an animation ends, dispatching on kind.
 */
package animation

import android.view.View
import android.view.animation.Animation

/**
 * Animation listener of the app's buttons, by kind. 2: a call-to-action bounce (the matches list's
 * create-user button) plays again two seconds after it ends, as long as the button is on screen.
 */
class SuccessAnimationListener(private val view: View, private val kind: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        when (kind) {
            // The attached check runs when the delay is over, so a view detached in the meantime
            // ends the loop; until then the posted runnable keeps the view and the animation
            // referenced.
            2 -> view.postDelayed({ if (view.isAttachedToWindow) view.startAnimation(animation) }, 2000L)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
