/*
 * NEUTRAL is the only constant, so every value of this type is NEUTRAL.
 */
package dk.zenmero.news

/** The direction of the last swipe between news pages. */
enum class SwipeDirection {
    NEUTRAL
}
