/*
 * Converts between a BitVector and its encoded bit string: a fixed-width max id, an encoding-type
 * bit, then either one bit per id (field form) or a count of single/range entries (range form).
 * Decoding advances a cursor and stores the position after the last consumed bit in the result's
 * end, so a caller can keep reading after it. Encoding makes one pass over ids 1..length through
 * RangeCollector, which collects runs and a size estimate. The range form is returned only if the
 * collector's last check found that estimate below the field form's size.
 */
package tcf.vector.codec

import androidx.concurrent.futures.c_2
import app.tcfcore.EncodableInt
import app.evrilin.BitVector
import com.usercentrics.tcf.core.encoder.BitLength
import com.usercentrics.tcf.core.encoder.field.VectorEncodingType
import kotlin.jvm.internal.Ref

/**
 * BitVector <-> Encoded String
 */
object VectorCodec {
    /**
     * Decodes an encoded string into a BitVector
     * @param encodedBV the encoded BitVector string
     * @return A BitVector
     */
    @Throws(Throwable::class)
    fun decodeVector(encodedBV: String): BitVector {
        var i = 0

        // 1. Id
        val idString: String = encodedBV.substring(i, BitLength.maxId.integer)
        val id: Int = NumberBitCodec.decode(BitLength.maxId.integer, idString).toInt()
        i += BitLength.maxId.integer

        // 2. Encoding type (field=0 | range=1)
        val encodingTypeString: String = encodedBV[i].toString()
        // A single character is taken as the type: 0 selects field form, 1 selects range form, and
        // any other value throws.
        val encodingTypeValue = NumberBitCodec.decode(
            BitLength.encodingType.integer,
            encodingTypeString
        ).toInt()
        val encodingType: VectorEncodingType = when (encodingTypeValue) {
            0 -> VectorEncodingType.FIELD
            1 -> VectorEncodingType.RANGE
            else -> throw Throwable("Invalid Value for VectorEncodingType: $encodingTypeValue, valid values are 0 and 1")
        }
        i += BitLength.encodingType.integer

        val result = if (encodingType == VectorEncodingType.RANGE) {
            // 3. Range Encoding
            val new = BitVector()
            val numEntries = BitLength.numEntries
            var entryStart = i

            // 3.1 Number of entries
            val numEntriesString: String = encodedBV.substring(i, i + numEntries.integer)
            val numEntriesLong = NumberBitCodec.decode(numEntries.integer, numEntriesString)
            val numEntriesInt = numEntriesLong.toInt()
            entryStart += numEntries.integer

            // 3.2 Decoded entries
            (0 until numEntriesInt).forEach {
                // A '1' flag marks a start-end range; any other character marks a single vendor
                // id.
                val singleOrRange = encodedBV[entryStart].toString()
                entryStart += BitLength.singleOrRange.integer

                val isRange = BooleanBit.fromBit(singleOrRange)

                var decodedInt: Int =
                    NumberBitCodec.decode(
                        BitLength.vendorId.integer,
                        encodedBV.substring(
                            entryStart,
                            entryStart + BitLength.vendorId.integer
                        )
                    ).toInt()

                entryStart += BitLength.vendorId.integer

                if (isRange) {
                    val endRange =
                        NumberBitCodec.decode(
                            BitLength.vendorId.integer,
                            encodedBV.substring(
                                entryStart,
                                entryStart + BitLength.vendorId.integer
                            )
                        ).toInt()
                    entryStart += BitLength.vendorId.integer

                    // Adds every id from start to end inclusive, so start 4 and end 6 add 4, 5 and
                    // 6; a start above the end adds nothing.
                    if (decodedInt <= endRange) {
                        do {
                            new.add(decodedInt)
                        } while (decodedInt++ != endRange)
                    }
                } else {
                    // Single vendor entry
                    new.add(decodedInt)
                }
            }

            // Moves the cursor past the last entry so that end records where this vector stops.
            i = entryStart
            new
        } else {
            // 4. Field Encoding
            val endLimit = i + id
            // Field form consumes exactly id characters, and character k maps to id k.
            val bitfieldString: String = encodedBV.substring(i, endLimit)

            i = endLimit
            BitfieldCodec.decodeBitfield(bitfieldString, id)
        }

        result.end = i

        return result
    }

    /**
     * Encodes a BitVector object into a string that represents the Vector
     * @param vector the BitVector to encode
     * @return a String representing the BitVector
     * @throws c_2 occurs when the payload cannot be encoded.
     */
    @Throws(c_2::class)
    fun encodeVector(vector: BitVector): String {
        val ranges = arrayListOf<List<Int>>()
        val rangeBuffer = Ref.ObjectRef<MutableList<Int>>()
        rangeBuffer.element = mutableListOf()

        val encodedMaxId = NumberBitCodec.encode(EncodableInt(vector.length), BitLength.maxId.integer)
        val encodedBits = Ref.ObjectRef<String>()
        encodedBits.element = ""
        val hasRange = Ref.BooleanRef()

        val rangeStartI = BitLength.maxId.integer + BitLength.encodingType.integer
        // Size of the field form: the header plus one bit per id.
        val rangeLengthI = rangeStartI + vector.length
        // The range form is considered only for vectors longer than two vendor ids plus a flag and
        // an entry count.
        val numEntriesStartI =
            BitLength.vendorId.integer * 2 + BitLength.singleOrRange.integer + BitLength.numEntries.integer
        val bitCount = Ref.IntRef()
        // Running estimate of the range form's size, starting from the header plus the entry-count
        // field.
        bitCount.element = rangeStartI + BitLength.numEntries.integer

        val collector = RangeCollector(encodedBits, hasRange, vector, numEntriesStartI, bitCount, rangeLengthI, rangeBuffer, ranges)
        // For an empty vector this loop never runs, hasRange stays false, and the field form with
        // no bits is returned.
        for (i in 1..vector.length) {
            collector.invoke(vector.has(i), i)
        }

        // hasRange holds the result of the collector's last call, meaning the check made at the
        // highest id.
        return if (hasRange.element) {
            var numEntries: String =
                NumberBitCodec.encode(EncodableInt(ranges.size), BitLength.numEntries.integer)

            ranges.forEach {
                // A collected range holds one element for a single id, or a start and an end for a
                // run; ids 3,4,5 and 9 give [3,5] and [9].
                val range = it.size != 1
                numEntries += BooleanBit.toBit(range)
                numEntries += NumberBitCodec.encode(EncodableInt(it[0]), BitLength.vendorId.integer)

                if (range) {
                    numEntries += NumberBitCodec.encode(EncodableInt(it[1]), BitLength.vendorId.integer)
                }
            }

            encodedMaxId + VectorEncodingType.RANGE.value + numEntries
        } else {
            encodedMaxId + VectorEncodingType.FIELD.value + encodedBits.element
        }
    }
}
