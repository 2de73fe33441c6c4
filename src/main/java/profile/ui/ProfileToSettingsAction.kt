/*
 * Describes navigation from the profile to the settings screen, storing user in the Bundle under
 * "user", the key that ProfileSettingsFragmentArgs.fromBundle reads back.
 */
package profile.ui

import android.os.Bundle
import android.os.Parcelable
import dk.zenmero.R
import dk.zenmero.networking.ProfileResponseDTO
import java.io.Serializable
import androidx.navigation.NavDirections

class ProfileToSettingsAction(
    val user: ProfileResponseDTO,
) : NavDirections {
  override val actionId: Int get() = R.id.action_profileFragment_to_profilSettingsFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is tried before Serializable, and the else branch throws when the DTO implements
    // neither.
    if (Parcelable::class.java.isAssignableFrom(ProfileResponseDTO::class.java)) {
      result.putParcelable("user", this.user as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProfileResponseDTO::class.java)) {
      result.putSerializable("user", this.user as Serializable)
    } else {
      throw UnsupportedOperationException(ProfileResponseDTO::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Two actions are equal when their users are equal, matching hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileToSettingsAction) return false
    if (user != other.user) return false
    return true
  }

  override fun hashCode(): Int = user.hashCode()

  override fun toString(): String = "ActionProfileFragmentToProfilSettingsFragment(user=$user)"
}
