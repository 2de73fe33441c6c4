/*
 * Describes the navigation from the table details screen to the statistics bottom dialog. It
 * carries one non-null statistics type, packed into a new arguments Bundle on each read.
 */
package app.match

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import dk.zenmero.R
import dk.zenmero.common.enums.StatisticsTypeEnum
import java.io.Serializable

data class ActionTableDetailsFragmentToStatisticsBottomDialogFragment(
  val type: StatisticsTypeEnum,
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_tableDetailsFragment_to_statisticsBottomDialogFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(StatisticsTypeEnum::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(StatisticsTypeEnum::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(StatisticsTypeEnum::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
