/*
 * A comparator whose kind picks the model type and field two items are compared by. Each branch
 * casts both items to its type, so mixing types or passing an unknown kind throws. Branches that
 * supply a sentinel for a null item or field decide where nulls go; the others leave nulls to
 * compareValues.
 */
package androidx.coordinatorlayout.widget

import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBufferEntry
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature
import dk.zenmero.networking.LineupsItem
import dk.zenmero.networking.PhasesItem
import dk.zenmero.networking.StandingsData
import dk.zenmero.networking.Tournament

/**
 * The app's list orderings under one shrunk name, picked by kind: line-up players by pitch row
 * (10, 11) and within a row (13 home, 12 away from the other side), tournaments by name (17: all of them, so
 * favourites) and by priority, 1 first (16: the others), the consent dialog's TCF purposes (7) and special features
 * (8) by id, a tournament's phases by stage (24), buffered consents by time (6). Nulls sort last.
 */
class i_2(private val kind: Int) : Comparator<Any?> {

    /**
     * compareValues uses natural ordering and ranks null below every value, so a null sorts first
     * unless a sentinel replaces it.
     */
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        // Kinds 10 and 11 share one ordering, posX ascending; Int.MAX_VALUE puts a missing item or
        // posX after every real value.
        10, 11 -> compareValues((a as LineupsItem?)?.posX ?: Int.MAX_VALUE, (b as LineupsItem?)?.posX ?: Int.MAX_VALUE)
        13 -> compareValues((a as LineupsItem?)?.posY ?: Int.MAX_VALUE, (b as LineupsItem?)?.posY ?: Int.MAX_VALUE)
        // The arguments are swapped, so posY sorts descending, and Int.MIN_VALUE then puts nulls
        // at the end. For example posY 3 and 5 give compareValues(5, 3), which is positive, so 5
        // comes first.
        12 -> compareValues((b as LineupsItem?)?.posY ?: Int.MIN_VALUE, (a as LineupsItem?)?.posY ?: Int.MIN_VALUE)
        // Names compare with String.compareTo, so case counts, and a null tournament or name has
        // no sentinel and sorts first.
        17 -> compareValues((a as Tournament?)?.name, (b as Tournament?)?.name)
        16 -> compareValues((a as Tournament?)?.priority ?: Int.MAX_VALUE, (b as Tournament?)?.priority ?: Int.MAX_VALUE)
        // Kinds 7, 8 and 6 have no sentinel either, so a null item or field sorts first.
        7 -> compareValues((a as TCFPurpose?)?.c, (b as TCFPurpose?)?.c)
        8 -> compareValues((a as TCFSpecialFeature?)?.c, (b as TCFSpecialFeature?)?.c)
        6 -> compareValues((a as ConsentsBufferEntry?)?.a, (b as ConsentsBufferEntry?)?.a)
        24 -> compareValues((a as PhasesItem?)?.stageId ?: Int.MAX_VALUE, (b as PhasesItem?)?.stageId ?: Int.MAX_VALUE)
        // Kinds 26 and 27 order standings by rank ascending, with a missing rank last.
        26, 27 -> compareValues((a as StandingsData?)?.rank ?: Int.MAX_VALUE, (b as StandingsData?)?.rank ?: Int.MAX_VALUE)
        else -> throw IllegalArgumentException("Unknown ordering $kind")
    }
}
