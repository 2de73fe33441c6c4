/*
 * A functional interface, so a registration can be handed out as a lambda that ends it.
 */
package app.event

/** A listener registration that can be ended. */
fun interface Subscription {
    fun dispose()
}
