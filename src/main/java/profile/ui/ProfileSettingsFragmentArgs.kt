/*
 * Carries the profile passed to the settings screen, read back from a navigation Bundle under the
 * key "user". fromBundle throws when the key is missing, when it holds null, or when the type
 * cannot be stored in a Bundle, so any instance it builds holds a non-null user.
 */
package profile.ui

import android.os.Bundle
import android.os.Parcelable
import dk.zenmero.networking.ProfileResponseDTO
import java.io.Serializable
import androidx.navigation.NavArgs

class ProfileSettingsFragmentArgs(
    val user: ProfileResponseDTO,
) : NavArgs {


  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileSettingsFragmentArgs {
      // The class loader must be set before reading so that the DTO class can be found when the
      // stored value is restored.
      bundle.setClassLoader(ProfileSettingsFragmentArgs::class.java.classLoader)
      val __user : ProfileResponseDTO?
      if (bundle.containsKey("user")) {
        // This check runs on the class at run time, so a DTO that is neither Parcelable nor
        // Serializable throws here instead of failing on the cast.
        if (Parcelable::class.java.isAssignableFrom(ProfileResponseDTO::class.java) || Serializable::class.java.isAssignableFrom(ProfileResponseDTO::class.java)) {
          __user = bundle.get("user") as ProfileResponseDTO?
        } else {
          throw UnsupportedOperationException(ProfileResponseDTO::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      if (__user == null) {
        throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
      }
      return ProfileSettingsFragmentArgs(__user)
    }

  }

  /**
   * Equality and hashing depend only on user, so two instances with equal profiles compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileSettingsFragmentArgs) return false
    if (user != other.user) return false
    return true
  }

  override fun hashCode(): Int = user.hashCode()

  override fun toString(): String = "ProfileSettingsFragmentArgs(user=$user)"
}
