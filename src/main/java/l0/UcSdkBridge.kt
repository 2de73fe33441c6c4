/*
 * A single yes-or-no query with no arguments.
 */
package l0

/** A switch that a callback answers; c_2 answers false. */
interface UcSdkBridge {
    fun isEnabled(): Boolean
}
