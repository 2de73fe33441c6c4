/*
 * Exposes R.styleable.FilterButton as a static field for Java callers.
 */
package core

import dk.zenmero.R

/** The attribute arrays of the app's own views, as R.styleable holds them (res/values/attrs.xml). */
object Styleable {
    @JvmField val FilterButton: IntArray = R.styleable.FilterButton
}
