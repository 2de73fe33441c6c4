/*
 * Tracks the fragment's scroll view. On each scroll it updates isScrolledToBottom and stores the
 * current scrollY in the shared IntRef.
 */
package app.match

import android.view.ViewTreeObserver

import dk.zenmero.tabledetails.TableDetailsFragment

import kotlin.jvm.internal.Ref

class ScrollPositionListener(
    val fragment: TableDetailsFragment,
    val lastScrollY: Ref.IntRef
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        with(fragment) {
            // Content bottom 2000, height 800 and scrollY 1200 give 2000 <= 2000, so this counts
            // as scrolled to the bottom.
            isScrolledToBottom = binding.scrollView.getChildAt(0).bottom <= binding.scrollView.height + binding.scrollView.scrollY
            binding.scrollView.scrollY.also {
                // Save the current scroll position for the next scroll event
                with(lastScrollY) {
                    element = binding.scrollView.scrollY
                }
            }
        }
    }
}
