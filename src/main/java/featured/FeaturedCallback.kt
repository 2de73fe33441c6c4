/*
 * A hook with no arguments and no result; an implementation holds whatever its step needs.
 */
package featured

/** A deferred step that a callback runs when its result is in (e.g. an ad request after the bids). */
interface FeaturedCallback {
    fun invoke()
}
