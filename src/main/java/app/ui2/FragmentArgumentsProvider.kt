/*
 * Returns, for kind 0, the fragment's arguments, throwing IllegalStateException if none are set;
 * for any other kind it returns the fragment itself.
 */
package app.ui2

import dk.zenmero.FullScreenWebViewFragment

class FragmentArgumentsProvider(
    private val fragment: FullScreenWebViewFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
