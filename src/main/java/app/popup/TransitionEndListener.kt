/*
 * Adapts a lambda to the transition listener interface. Only the end event runs it; start, cancel,
 * pause and resume are ignored.
 */
package app.popup

import androidx.transition.Transition

/** Runs onEnd once the transition it listens to has ended. */
class TransitionEndListener(private val onEnd: () -> Any?) : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {
        // The lambda's return value is discarded.
        onEnd()
    }

    override fun onTransitionStart(transition: Transition) {}
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
}
