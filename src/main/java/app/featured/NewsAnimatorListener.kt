/*
 * Animator callbacks that flip news fragment flags per kind: kind 1 sets selectedSection and
 * isLoaded at start and kind 2 clears both at end, while kind 3 sets selectedSection at start and
 * kind 0 clears it at end. Any other kind detaches the holder of a FocusChangeListener target when
 * the animation ends.
 */
package app.featured

import android.animation.Animator
import app.preference.TaggedHolder
import app.wrapper.FocusChangeListener
import dk.zenmero.news.NewsFragment

class NewsAnimatorListener(val target: Any?, val kind: Int) : Animator.AnimatorListener {
    private fun ignoreAnimation(animator: Animator?) {}
    private fun ignoreAnimationStep(animator: Animator?) {}
    private fun ignoreAnimationEvent(animator: Animator?) {}
    /**
     * A cancelled Animator still calls onAnimationEnd afterwards, so the flags are reset there.
     */
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationEnd(p0: Animator?) {
        when (kind) {
            0 -> (target as NewsFragment).selectedSection = false
            1 -> {}
            2 -> {
                val fragment = target as NewsFragment
                fragment.selectedSection = false
                fragment.isLoaded = false
            }

            3 -> {}
            else -> (((target as FocusChangeListener).holder) as TaggedHolder).detachFromParent()
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(p0: Animator?) {
        when (kind) {
            0 -> {}
            1 -> {
                val fragment = target as NewsFragment
                fragment.selectedSection = true
                fragment.isLoaded = true
            }

            2 -> {}

            3 -> (target as NewsFragment).selectedSection = true
            else -> {}
        }
    }
}
