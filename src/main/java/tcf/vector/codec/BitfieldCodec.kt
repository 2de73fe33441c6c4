/*
 * Converts between a BitVector and a string of '0'/'1' characters, where the character at 1-based
 * position k says whether id k is set. Decoding rejects a string whose length differs from the
 * expected length.
 */
package tcf.vector.codec

import androidx.concurrent.futures.c_2
import app.evrilin.BitVector

/**
 * BitVector <-> String
 */
internal object BitfieldCodec {
    @Throws(c_2::class)
    fun decodeBitfield(bitfield: String, expectedLength: Int): BitVector {
        var version = 1
        if (bitfield.length != expectedLength) {
            throw c_2("bitfield encoding length mismatch", false, 2)
        }
        val cur = BitVector()
        for (c in bitfield) {
            // Ids start at 1, so "0110" sets ids 2 and 3.
            val index = version++
            if (c == '1') {
                cur.add(index)
            }
        }
        cur.end = bitfield.length
        return cur
    }

    fun encodeBitfield(vector: BitVector, maxId: Int?): String {
        val maxId2 = maxId ?: vector.length
        val x = StringBuilder()
        for (i in 1..maxId2) {
            x.append(BooleanBit.toBit(vector.has(i)))
        }
        return x.toString()
    }
}
