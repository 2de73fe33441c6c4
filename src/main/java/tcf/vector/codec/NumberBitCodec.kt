/*
 * Converts between non-negative integers and fixed-width strings of binary digits.
 */
package tcf.vector.codec

import androidx.concurrent.futures.c_2
import app.tcfcore.EncodableInt

/**
 * Number <-> Encoded String (bits)
 */
internal object NumberBitCodec {
    @Throws(c_2::class)
    fun decode(bits: Int, data: String): Long {
        if (bits != data.length) {
            throw c_2("Invalid bit length", false, 2)
        }
        // decode(4, "0101") returns 5, and a character other than 0 or 1 makes toLong throw
        // NumberFormatException.
        return data.toLong(2)
    }

    @Throws(c_2::class)
    fun encode(value: EncodableInt, bits: Int): String {
        val encoded = value.value.toString(2)
        if (encoded.length > bits || value.value < 0) {
            throw c_2("${value.value} too large to encode into $bits", 3)
        }
        // 5 into 6 bits gives "101", padded to "000101". Negatives are rejected by the sign check
        // above.
        return encoded.padStart(bits, '0')
    }
}
