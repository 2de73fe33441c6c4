/*
 * Two process-wide listener lists, reached through the companion's primary and secondary
 * instances; each takes any object, duplicates included.
 */
package app.consent4

/**
 * The listeners registered with the consent code (primary and secondary); a new initialization
 * clears both.
 */
class ListenerRegistry {
    val listeners: MutableList<Any> = ArrayList()

    companion object {
        val primary = ListenerRegistry()
        val secondary = ListenerRegistry()
    }
}
