package tcf.vector.codec

import androidx.concurrent.futures.c_2

/**
 * Decimal <-> Encoded String (bits)
 */
internal object DecimalBits {
    /**
     * Decodes a string with bits of length [bits] into a [Long]
     * @returns the decoded long multiplied by 100 to represent the decimal value with a precision of 2
     */
    @Throws(c_2::class)
    internal fun decodeBits(bits: Int, data: String): Long {
        // The length must match exactly, so shorter input is rejected rather than zero-extended.
        if (bits != data.length) {
            throw c_2("Invalid bit length", false, 2)
        }
        // Scaled by 100 to hold two implied decimal places, e.g. "101" decodes to 5 and returns
        // 500.
        return NumberBitCodec.decode(bits, data) * 100
    }

    /**
     * Encodes a [Long] into a string with bits of length [bits]
     * @throws c_2 if the value is too large to be encoded into the given bits
     * @return a String with the encoded bits
     */
    @Throws(c_2::class)
    internal fun encodeBits(bits: Int, value: Long): String {
        // Integer division drops the last two digits, e.g. 1299 becomes 12, so sub-unit precision
        // is lost.
        val longValue = value / 100 // decimal precision - 2
        val encodedString = longValue.toString(2)
        if (encodedString.length > bits || longValue < 0) {
            throw c_2("$longValue too large to encode into $bits", 3)
        }
        // Left-pads with zeros, e.g. 500 at 6 bits gives 5, which becomes "000101".
        return if (encodedString.length < bits) "0".repeat(bits - encodedString.length) + encodedString else encodedString
    }
}
