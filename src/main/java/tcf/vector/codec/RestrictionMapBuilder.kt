/*
 * For each key from 1 to the vendor list's purpose count, builds a string that repeats one
 * restriction type value once per id, up to the highest id stored in the vector. A key that no
 * restriction matches gets an empty string.
 */
package tcf.vector.codec

import app.evrilin.TcfVector
import com.usercentrics.tcf.core.model.RestrictionType

object RestrictionMapBuilder {
    /**
     * Builds a map of restriction matrix entries
     * @return Map of purposeId to string of restriction map
     */
    fun buildRestrictionMap(cs: TcfVector): LinkedHashMap<Int, String> {
        // Highest id across all stored sets, or 0 if there are none; sets {3,7} and {5} give 7, so
        // a matched key gets its value repeated 7 times.
        val maxPubRestrictionId = cs.map.entries.fold(0) { acc, entry -> maxOf(entry.value.sortedSet.lastOrNull() ?: 0, acc) }

        val specialFeatureCount = cs.vendorList?.purposes?.size ?: 11

        var map = linkedMapOf<Int, String>()

        (1..specialFeatureCount).forEach {
            var specialFeatureMap = buildString {
                val it = it
                val allMatches = arrayListOf<RestrictionType>()
                (1..maxPubRestrictionId).forEach({ purposeId ->
                    var maxRestrictionType: RestrictionType? = null
                    cs.getRestrictions(purposeId).forEach { curRestriction ->
                        if (curRestriction.purposeId != it) return@forEach
                        // Keeps the lowest-ordinal type among restrictions whose purposeId equals
                        // the key.
                        if (maxRestrictionType != null && maxRestrictionType!!.ordinal <= curRestriction.restrictionType.ordinal) return@forEach
                        maxRestrictionType = curRestriction.restrictionType
                    }.apply {
                        maxRestrictionType?.let { allMatches.add(it) }
                    }
                })

                val highestTypeForFeature = allMatches.minByOrNull { it.value }
                if (highestTypeForFeature == null) append("")
                else for (i in 0 until maxPubRestrictionId) highestTypeForFeature.value.let { append(it) }
            }
            map[it] = specialFeatureMap
        }
        return map
    }
}
