/*
 * Describes the global navigation action into the club graph. Its five fields become the argument
 * bundle read by the club screens. The enum and color are stored as Parcelable or Serializable,
 * whichever their class implements. equals, hashCode and toString all cover the same five fields,
 * so two actions with equal arguments compare equal.
 */
package app.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import dk.zenmero.R
import dk.zenmero.common.enums.ClubTabTypeEnum
import dk.zenmero.networking.Color
import java.io.Serializable

class ActionGlobalClubGraph(
  val activeTabType: ClubTabTypeEnum,
  val color: Color?,
  val clubId: String,
  val clubName: String,
  val enteredFrom: String?
) : NavDirections {
  /** The club opens on its default tab (news), as the graph's argument says. */
  constructor(clubId: String, clubName: String, enteredFrom: String?, color: Color?) :
    this(ClubTabTypeEnum.NEWS, color, clubId, clubName, enteredFrom)

  override val actionId: Int
    get() = R.id.action_global_club_graph

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("clubId", this.clubId)
      // Color goes in as Parcelable or as Serializable, whichever its class implements; if it is
      // neither, no "color" entry is written.
      if(Parcelable::class.java.isAssignableFrom(Color::class.java)) {
        result.putParcelable("color", this.color as Parcelable?)
      } else if(Serializable::class.java.isAssignableFrom(Color::class.java)) {
        result.putSerializable("color", this.color as Serializable?)
      }

      result.putString("clubName", this.clubName)
      // The tab enum is stored by the same Parcelable-then-Serializable check as the color.
      if(Parcelable::class.java.isAssignableFrom(ClubTabTypeEnum::class.java)) {
        result.putParcelable("activeTabType", this.activeTabType as Parcelable)
      } else if(Serializable::class.java.isAssignableFrom(ClubTabTypeEnum::class.java)) {
        result.putSerializable("activeTabType", this.activeTabType as Serializable)
      }

      // Stored under "entered_from", the one snake_case key in this bundle, so the receiving side
      // must read that exact key.
      result.putString("entered_from", this.enteredFrom)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionGlobalClubGraph) return false
    if (clubId != other.clubId) return false
    if (clubName != other.clubName) return false
    if (enteredFrom != other.enteredFrom) return false
    if (color != other.color) return false
    return activeTabType == other.activeTabType
  }

  override fun hashCode(): Int {
    // Combines the fields with the usual factor of 31, taking 0 for a null nullable field, so the
    // result agrees with equals.
    var result = clubId.hashCode()
    result = result * 31 + clubName.hashCode()
    result = result * 31 + (enteredFrom?.hashCode() ?: 0)
    result = result * 31 + (color?.hashCode() ?: 0)
    result = result * 31 + activeTabType.hashCode()
    return result
  }

  override fun toString(): String =
    "ActionGlobalClubGraph(clubId=$clubId, clubName=$clubName, enteredFrom=$enteredFrom, color=$color, activeTabType=$activeTabType)"
}
