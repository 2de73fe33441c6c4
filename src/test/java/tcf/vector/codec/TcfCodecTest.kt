/*
 * Checks the TCF codecs against expected bit strings built from fixed-width fields: both vector
 * forms and their decoding, scaled decimals and width errors, and how publisher-restriction ranges
 * follow the vendor list.
 */
package tcf.vector.codec

import androidx.concurrent.futures.c_2
import app.evrilin.BitVector
import app.evrilin.PurposeRestriction
import app.evrilin.TcfVector
import com.usercentrics.tcf.core.model.RestrictionType
import com.usercentrics.tcf.core.model.gvl.VendorList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TcfCodecTest {
    /**
     * Zero-pads the binary digits of value on the left to width, so bits(7, 16) is thirteen zeros
     * then 111; a wider value is not cut.
     */
    private fun bits(value: Int, width: Int) = value.toString(2).padStart(width, '0')

    @Test
    fun vectorsUseFieldFormWhenShortAndRangeFormWhenLong() {
        val short = BitVector().apply { listOf(2, 3, 4, 7).forEach { add(it) } }
        val field = VectorCodec.encodeVector(short)
        // Max id 7, then 0 for the bitfield form, then one bit per id 1 to 7, giving 0111001 for
        // ids 2, 3, 4 and 7: 24 bits in all, which end reports.
        assertEquals(bits(7, 16) + "0" + "0111001", field)
        val decodedField = VectorCodec.decodeVector(field)
        assertEquals(listOf(2, 3, 4, 7), (1..7).filter { decodedField.has(it) })
        assertEquals(field.length, decodedField.end)

        val long = BitVector().apply { (1..100).forEach { add(it) }; add(200) }
        val range = VectorCodec.encodeVector(long)
        // Max id 200, 1 for the range form, 2 entries, then range 1 to 100 (flag 1, start, end)
        // and single id 200 (flag 0, id): 79 bits, where a bitfield would take 217.
        assertEquals(bits(200, 16) + "1" + bits(2, 12) + "1" + bits(1, 16) + bits(100, 16) + "0" + bits(200, 16), range)
        val decodedRange = VectorCodec.decodeVector(range)
        assertTrue(decodedRange.has(1) && decodedRange.has(100) && decodedRange.has(200))
        assertFalse(decodedRange.has(101) || decodedRange.has(199))
    }

    @Test
    fun bitsRejectWrongLengthsAndKeepTwoDecimals() {
        // 101 is 5 and reads back as 500, while 599 is written as 5, so the last two decimal
        // digits are dropped, not rounded; 800 gives 8, which needs 4 bits, more than 2.
        assertEquals(500L, DecimalBits.decodeBits(3, "101"))
        assertEquals("000101", DecimalBits.encodeBits(6, 599))
        assertThrows { DecimalBits.encodeBits(2, 800) }
        assertThrows { BitfieldCodec.decodeBitfield("101", 4) }
    }

    @Test
    fun publisherRestrictionRangesSpanIdsMissingFromTheVendorList() {
        val restriction = PurposeRestriction(2, RestrictionType.REQUIRE_CONSENT)
        val vector = TcfVector(VendorList(vendors = (1..5).associate { "$it" to "v$it" }))
        listOf(1, 2, 3, 5).forEach { vector.add(it, restriction) }
        val head = bits(1, 12) + bits(2, 6) + bits(1, 2)
        // Vendor 4 is listed but unrestricted, so ids 1, 2, 3 and 5 take two entries, range 1 to 3
        // and single 5, after a head that both encodings share.
        assertEquals(head + bits(2, 12) + "1" + bits(1, 16) + bits(3, 16) + "0" + bits(5, 16), TcfStringEncoder.encodeTcfString(vector))

        vector.vendorList = VendorList(vendors = listOf(1, 2, 3, 5).associate { "$it" to "v$it" })
        // With vendor 4 gone from the list, one range 1 to 5 covers all four ids; the encoder uses
        // vendorList as it is when encoding, not when vendors were added.
        assertEquals(head + bits(1, 12) + "1" + bits(1, 16) + bits(5, 16), TcfStringEncoder.encodeTcfString(vector))

        val map = RestrictionMapBuilder.buildRestrictionMap(vector)
        assertEquals(11, map.size)
        // All five positions are 1, vendor 4 included, since the range covers it; purpose 1, with
        // no restriction, gives an empty string.
        assertEquals("11111", map[2])
        assertEquals("", map[1])
    }

    private fun assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: c_2) {
            return
        }
        throw AssertionError("no encoding error")
    }
}
