/*
 * Describes the navigation from the TV guide screen to the match details screen as a NavDirections
 * value. It carries the match id and an optional MatchesItem. The Navigation component reads
 * actionId to pick the destination and arguments to get the Bundle. equals and hashCode compare
 * both fields.
 */
package tvguide

import android.os.Bundle
import android.os.Parcelable
import dk.zenmero.R
import dk.zenmero.networking.MatchesItem
import java.io.Serializable
import androidx.navigation.NavDirections

class MatchDetailsAction(
        val matchId: Int,
        val matchesItem: MatchesItem?
) : NavDirections {

    override val actionId: Int get() = R.id.action_tvGuideFragment_to_matchDetailsFragment

    /**
     * A new Bundle is built on each read. The receiver must read the id under the key "id", not
     * "matchId".
     */
    override val arguments: android.os.Bundle get() {
        val __result = android.os.Bundle()
        __result.putInt("id", this.matchId)
        // The runtime check picks Parcelable first, then Serializable. If MatchesItem implements
        // neither, the bundle holds only "id".
        if (Parcelable::class.java.isAssignableFrom(MatchesItem::class.java)) {
            __result.putParcelable("matchesItem", this.matchesItem as Parcelable?)
        }
        else if (Serializable::class.java.isAssignableFrom(MatchesItem::class.java)) {
            @Suppress("UNCHECKED_CAST") __result.putSerializable("matchesItem", this.matchesItem as Serializable?)
        }
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as MatchDetailsAction

        if (this.matchId != other.matchId) return false
        if (this.matchesItem != other.matchesItem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.matchId
        // Kotlin's hashCode on a nullable value returns 0 for null, so a null matchesItem still
        // hashes. For example, matchId 7 gives 31 * 7 + 0 = 217.
        result = 31 * result + this.matchesItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionTvGuideFragmentToMatchDetailsFragment(" +
                "id=" + this.matchId + ", " +
                "matchesItem=" + this.matchesItem +
            ")"
    }
}
