/*
 * Copies the initial map, so later changes to c leave the caller's map alone.
 */
package app.club

/**
 * The club match list's ad slots: c maps each slot's list position (-1 the trailing slot at the
 * list's last row, b - 1) to whether its ad is still to be loaded; b is the list's row count.
 */
class AdVisibility(initial: Map<Int, Boolean>) {
    @JvmField
    val c: LinkedHashMap<Int, Boolean> = LinkedHashMap(initial)

    /**
     * b stays 0 until set. With b = 10 and c[-1] true, d(9) returns true even though c has no
     * entry for 9.
     */
    @JvmField
    var b: Int = 0

    /** Whether the slot at position is to load its ad. */
    fun d(position: Int): Boolean = c[position] == true || (position == b - 1 && c[-1] == true)
}
