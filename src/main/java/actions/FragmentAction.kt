/*
 * A no-argument function object that dispatches on kind; kind 7 casts the screen and shows its
 * content, and any other kind does nothing.
 */
package actions

import dk.zenmero.news.NewsFragment

/** An action on a screen, picked by [kind]: 7 shows the news screen's content. */
class FragmentAction(private val fragment: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> (fragment as NewsFragment).showContent()
        }
    }
}
