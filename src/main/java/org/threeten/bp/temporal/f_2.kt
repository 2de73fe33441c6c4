/*
 * Offsets each pager page in proportion to its position.
 */
package org.threeten.bp.temporal

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * The tables' page transformer: pages sit marginPx apart and the neighbours peek in by peekPx on
 * each side.
 */
class f_2(private val marginPx: Int, private val peekPx: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // With peekPx 16 and marginPx 8, position 1 moves 40 px left and position 0 stays.
        page.translationX = -(2 * peekPx + marginPx) * position
    }
}
