/*
 * Drives the news list during value animations: kinds 0 and 2 move the list to the animated y,
 * while kind 1 and every other kind place the header from the animated value, offset by the stored
 * header offset and the list height.
 */
package app.featured

import android.animation.ValueAnimator
import dk.zenmero.news.NewsFragment

class NewsAnimationUpdateListener(val fragment: NewsFragment, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(p0: ValueAnimator?) {
        when (kind) {
            0 -> {
                val floatValue = p0?.animatedValue as Float
                fragment.setRecyclerY(floatValue)
            }

            1 -> {
                val floatValue = (p0?.animatedValue as Float).toInt()
                val headerOffset = floatValue - fragment.headerOffset
                // For example, an animated value of 300, a headerOffset of 200 and a list height
                // of 500 give the position -(100 + 500) = -600.
                fragment.updateHeaderPosition(-(headerOffset + fragment.getRecyclerHeight()))
            }

            2 -> {
                val floatValue = p0?.animatedValue as Float
                fragment.setRecyclerY(floatValue)
            }

            else -> {
                val floatValue = (p0?.animatedValue as Float).toInt()
                val headerOffset = floatValue - fragment.headerOffset
                fragment.updateHeaderPosition(-(headerOffset + fragment.getRecyclerHeight()))
            }
        }
    }
}
