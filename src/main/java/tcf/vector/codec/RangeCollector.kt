package tcf.vector.codec

import app.evrilin.BitVector
import com.usercentrics.tcf.core.encoder.BitLength
import kotlin.jvm.internal.Ref

/**
 * Invoked once per id from 1 to vector.length in order. It appends each id's bit and gathers runs
 * of set ids into ranges, [start, end] for a run or [id] for a single id.
 */
internal class RangeCollector(
    private val encodedBits: Ref.ObjectRef<String>,
    private val hasRange: Ref.BooleanRef,
    private val vector: BitVector,
    private val numEntriesStartI: Int,
    private val bitCount: Ref.IntRef,
    private val rangeLengthI: Int,
    private val rangeBuffer: Ref.ObjectRef<MutableList<Int>>,
    private val ranges: ArrayList<List<Int>>
) : Function2<Boolean, Int, Unit> {
    override fun invoke(bit: Boolean, idx: Int) {
        // building encoded bits
        encodedBits.element += BooleanBit.toBit(bit)

        // Recomputed on every call, so only the value from the last id counts. Tracking stops once
        // the estimated range size reaches rangeLengthI, the size of the field form.
        hasRange.element = vector.length > numEntriesStartI && bitCount.element < rangeLengthI

        if (hasRange.element && bit) {
            // current id is 1, we are tracking the range
            val nextBit = vector.has(idx + 1)

            // The run ends here. If the buffer was empty, the run is the single id [idx].
            if (!nextBit) {
                // next id is not one, so we are at the end of tracking this time
                rangeBuffer.element.add(idx)
                bitCount.element += BitLength.vendorId.integer
                // A copy is stored because the buffer is cleared and replaced for the next run.
                ranges.add(rangeBuffer.element.toMutableList())
                rangeBuffer.element.clear()
                rangeBuffer.element = mutableListOf()
            } else if (rangeBuffer.element.size == 0) {
                // we're starting a new range, track it
                rangeBuffer.element.add(idx)
                // Starting a run costs the flag bit plus a start id.
                bitCount.element += BitLength.singleOrRange.integer
                bitCount.element += BitLength.vendorId.integer
            }
        }
    }
}
