/*
 * Writes a TcfVector's restrictions as a bit string: first the restriction count, then for each
 * restriction its purpose id, type value, entry count and vendor entries. Each entry is a flag bit
 * (1 for a range), a start vendor id and, for ranges, an end id. Nothing after the count is
 * written unless the map is non-empty and a vendor list exists.
 */
package tcf.vector.codec

import app.tcfcore.EncodableInt
import app.evrilin.SortedSet
import app.evrilin.TcfVector
import com.usercentrics.tcf.core.encoder.BitLength

internal object TcfStringEncoder {
    fun encodeTcfString(prVector: TcfVector): String {
        val tcString = StringBuilder()
        val numPubRestrictions = prVector.map.size
        tcString.append(NumberBitCodec.encode(EncodableInt(numPubRestrictions), BitLength.numRestrictions.integer))

        val customPurposes = prVector.vendorList
        if (prVector.map.isNotEmpty() && customPurposes != null) {
            prVector.getRestrictions(null).forEach { restriction ->
                tcString.append(NumberBitCodec.encode(EncodableInt(restriction.purposeId!!), BitLength.purposeId.integer))
                tcString.append(NumberBitCodec.encode(EncodableInt(restriction.restrictionType.value), BitLength.restrictionType.integer))

                val hash = restriction.hash
                // Vendors come from the set stored under the restriction's hash; with no such set,
                // an entry count of 0 and no entries are written.
                val theVector = if (prVector.map.containsKey(hash)) prVector.map[hash] as SortedSet<Int> else null

                val array: List<Int> = theVector?.sortedSet?.toList() ?: emptyList<Int>()
                var isRangeEncoding = false
                var singleOrRangeCount = 0
                var startOrOnlyVendorId = 0
                var vendorRangeEntry = ""

                array.forEachIndexed { index, value ->
                    if (startOrOnlyVendorId == 0) {
                        startOrOnlyVendorId = value
                        singleOrRangeCount++
                    }

                    // An entry closes at the last vendor, or when the next vendor lies past the
                    // first later id in the vendor list, so a gap of unlisted ids stays inside a
                    // range. For example, vendors 1,2,5 with listed ids 1,2,5 form the range 1-5,
                    // but if 3 is also listed they form the range 1-2 and the single 5.
                    if (index == array.lastIndex || run {
                            val nextValue = array[index + 1]
                            val lastValue = array[array.lastIndex]
                            val nonConsecutiveValue = (value + 1..lastValue).firstOrNull { vendor ->
                                customPurposes.vendorIds?.contains(vendor) == true
                            } ?: value
                            nextValue > nonConsecutiveValue
                        }) {
                        isRangeEncoding = startOrOnlyVendorId != value

                        vendorRangeEntry += BooleanBit.toBit(isRangeEncoding)
                        vendorRangeEntry += NumberBitCodec.encode(EncodableInt(startOrOnlyVendorId), BitLength.vendorId.integer)

                        startOrOnlyVendorId = 0

                        if (isRangeEncoding) {
                            vendorRangeEntry += NumberBitCodec.encode(EncodableInt(value), BitLength.vendorId.integer)
                        }
                    }
                }

                tcString.append(NumberBitCodec.encode(EncodableInt(singleOrRangeCount), BitLength.numEntries.integer))
                tcString.append(vendorRangeEntry)
            }
        }

        return tcString.toString()
    }
}
