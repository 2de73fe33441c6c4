/*
 * A sorted id set backed by a TreeSet: each id is kept once, and length is the largest id, or 0
 * when the set is empty.
 */
package app.evrilin

import java.util.TreeSet

/**
 * The set ids of a vendor or purpose vector; length is the highest set id and end the position
 * after the last bit read.
 */
class BitVector {
    private val ids = TreeSet<Int>()
    /**
     * Set from outside; add and has never change it.
     */
    var end: Int = 0

    val length: Int
        get() = if (ids.isEmpty()) 0 else ids.last()

    fun add(id: Int) {
        ids.add(id)
    }

    fun has(id: Int): Boolean = ids.contains(id)
}
