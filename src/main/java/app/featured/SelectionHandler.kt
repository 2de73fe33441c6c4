/*
 * Invoking it calls scrollToSelected on the fragment, but only while the fragment is added.
 */
package app.featured

/**
 * A started news page's handler in NewsViewModel.itemPairs (kind 0): selecting the page again
 * brings its list back to the top and reloads it.
 */
class SelectionHandler(private val fragment: NewsPagerFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded) fragment.scrollToSelected()
    }
}
