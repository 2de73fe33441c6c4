/*
 * Carries the match screen's navigation arguments, an integer id and an optional match list item,
 * and rebuilds them from a Bundle. fromBundle reads each key separately, so a missing key falls
 * back to 0 or null rather than failing. equals and hashCode both cover the two fields, so
 * instances with the same id and equal items compare equal.
 */
package app.matchdetails.formation

import android.os.Bundle
import android.os.Parcelable
import dk.zenmero.networking.MatchesItem
import java.io.Serializable
import androidx.navigation.NavArgs

class MatchDetailsFragmentArgs(
    val id : Int,
    val matchesItem : MatchesItem?,
) : NavArgs {
    /** The id and the list item under the names the match screen reads them by. */
    val matchId: Int get() = id
    val matchItem: MatchesItem? get() = matchesItem

    companion object {
        @JvmStatic
        fun fromBundle(bundle : Bundle) : MatchDetailsFragmentArgs {
            // The loader is set before any read so that a Parcelable item stored in the bundle can
            // be unmarshalled with this app's classes.
            bundle.classLoader = MatchDetailsFragmentArgs::class.java.classLoader
            val __id : Int
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                __id = 0
            }
            val __matchesItem : MatchesItem?
            if (bundle.containsKey("matchesItem")) {
                // The check tests the declared type, not the stored value, so it gives the same
                // outcome on every call.
                if (Parcelable::class.java.isAssignableFrom(MatchesItem::class.java)
                    || Serializable::class.java.isAssignableFrom(MatchesItem::class.java)
                ) {
                    __matchesItem = bundle.get("matchesItem") as MatchesItem?
                } else {
                    throw UnsupportedOperationException(MatchesItem::class.java.name + " must " +
                            "implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __matchesItem = null
            }
            return MatchDetailsFragmentArgs(__id, __matchesItem)
        }
    }

    override fun equals(other : Any?) : Boolean {
        if (this === other) return true
        if (other !is MatchDetailsFragmentArgs) return false
        if (this.id != other.id) return false
        if (this.matchesItem != other.matchesItem) return false
        return true
    }

    override fun hashCode() : Int {
        var result = id.hashCode()
        // Example: id 7 with no item gives 31 * 7 + 0 = 217.
        result = 31 * result + (matchesItem?.hashCode() ?: 0)
        return result
    }

    override fun toString() : String {
        return "MatchDetailsFragmentArgs(" +
                "id=" + id +
                ", matchesItem=" + matchesItem +
                ")"
    }
}
