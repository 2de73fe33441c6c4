/*
 * Holds the table details screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle checks each key with containsKey, so a missing key gets a default, while a title that
 * is present but null throws.
 */
package app.match

import android.os.Bundle
import androidx.navigation.NavArgs

data class TableDetailsFragmentArgs(
  val tournamentTitle: String,
  val seasonIds: Int,
  val tournamentIds: Int,
  val favorite: Boolean,
) : NavArgs {
  // Reported in seasonIds, tournamentIds, tournamentTitle, favorite order.
  override fun toString(): String =
      "TableDetailsFragmentArgs(seasonIds=$seasonIds, tournamentIds=$tournamentIds, tournamentTitle=$tournamentTitle, favorite=$favorite)"

  /**
   * Each step multiplies by 31 and adds the next field, so args with equal fields always hash
   * alike, as the data class equals needs.
   */
  override fun hashCode(): Int {
    var result = seasonIds.hashCode()
    result = 31 * result + tournamentIds.hashCode()
    result = 31 * result + tournamentTitle.hashCode()
    return 31 * result + favorite.hashCode()
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TableDetailsFragmentArgs {
      // Set before any read, so the Bundle unpacks its values with this class's loader.
      bundle.classLoader = TableDetailsFragmentArgs::class.java.classLoader
      val __seasonIds : Int
      if (bundle.containsKey("seasonIds")) {
        __seasonIds = bundle.getInt("seasonIds")
      } else {
        // A missing id reads as -1, not the 0 that getInt returns for an absent key. The same
        // holds for tournamentIds.
        __seasonIds = -1
      }
      val __tournamentIds : Int
      if (bundle.containsKey("tournamentIds")) {
        __tournamentIds = bundle.getInt("tournamentIds")
      } else {
        __tournamentIds = -1
      }
      val __tournamentTitle : String?
      if (bundle.containsKey("tournamentTitle")) {
        __tournamentTitle = bundle.getString("tournamentTitle")
        if(__tournamentTitle == null) {
          throw IllegalArgumentException("Argument \"tournamentTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        __tournamentTitle = "\"\""
      }
      val __favorite : Boolean
      if (bundle.containsKey("favorite")) {
        __favorite = bundle.getBoolean("favorite")
      } else {
        __favorite = false
      }
      // Arguments go in constructor order, with the title first, though the title is read third.
      return TableDetailsFragmentArgs(__tournamentTitle, __seasonIds, __tournamentIds, __favorite)
    }
  }
}
