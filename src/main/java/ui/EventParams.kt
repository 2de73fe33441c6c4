/*
 * Always empty, since delegating to emptyMap offers no way to add entries.
 */
package ui

/**
 * The extra parameters of a page view that carries none: an empty map, handed on as itself or as
 * [instance].
 */
object EventParams : Map<String, Any?> by emptyMap() {
    @JvmField
    val instance: Map<String, Any?> = this
}
