package app.article

import android.view.MotionEvent
import android.view.View
import dk.zenmero.club.ClubFragment
import dk.zenmero.tabledetails.TableDetailsFragment

/**
 * TouchForwardListener's modes that wait for classes not built yet, cut unchanged: 1 the table
 * details screen (TableDetailsFragment, left out), else the club page's header (ClubFragment's
 * binding holds no contentView). Each moves back into onTouch once it builds.
 */
internal fun TouchForwardListener.onTouchParked(v: View?, e: MotionEvent?): Boolean {
        return when (mode) {
            // Returns !loading, so touches are consumed only while not loading.
            1 -> !(fragment as TableDetailsFragment).loading
            else -> (fragment as ClubFragment).binding.contentView.dispatchTouchEvent(e).let { _ ->
                v!!.performClick()
                // The dispatch result is ignored; the touch is always consumed.
                true
            }
        }
}
