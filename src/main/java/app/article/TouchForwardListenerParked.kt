/*
 * Forwards each touch to the club page's content view, then performs a click on the touched view.
 */
package app.article

import android.view.MotionEvent
import android.view.View
import dk.zenmero.club.ClubFragment

/**
 * TouchForwardListener's mode that waits for classes not built yet, cut unchanged: the club page's
 * header (ClubFragment's binding holds no contentView). It moves back into onTouch once it builds.
 */
internal fun TouchForwardListener.onTouchParked(v: View?, e: MotionEvent?): Boolean {
        // The when has only an else branch, so every mode takes this path. A null v makes !!
        // throw.
        return when (mode) {
            else -> (fragment as ClubFragment).binding.contentView.dispatchTouchEvent(e).let { _ ->
                v!!.performClick()
                // The dispatch result is ignored; the touch is always consumed.
                true
            }
        }
}
