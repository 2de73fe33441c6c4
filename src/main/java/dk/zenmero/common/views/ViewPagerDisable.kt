/*
 * Lets swiping between pages be switched off: while swipeDisabled is true, both touch hooks return
 * false before ViewPager sees the event, so it neither intercepts nor handles the gesture.
 */
package dk.zenmero.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ViewPagerDisable @JvmOverloads constructor(context: Context, attr: AttributeSet?) :
    ViewPager(context, attr) {

    var swipeDisabled = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return !swipeDisabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return !swipeDisabled && super.onTouchEvent(event)
    }
}
