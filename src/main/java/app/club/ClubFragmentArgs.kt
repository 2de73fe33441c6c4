/*
 * Turns a navigation argument Bundle into typed club-screen arguments through fromBundle, the only
 * entry point. clubId is required; color, clubName and enteredFrom become null when their key is
 * absent, and activeTabType falls back to NEWS. Each key is checked with containsKey before it is
 * read, so an absent key and a key stored with null can lead to different results.
 */
package app.club

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dk.zenmero.common.enums.ClubTabTypeEnum
import dk.zenmero.networking.Color
import java.io.Serializable

data class ClubFragmentArgs(
    val clubId: String,
    val color: Color?,
    val clubName: String?,
    val activeTabType: ClubTabTypeEnum,
    val enteredFrom: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClubFragmentArgs {
            // Set before any get so that Parcelable or Serializable values such as Color are
            // unmarshalled with the app's class loader.
            bundle.classLoader = ClubFragmentArgs::class.java.classLoader
            val color: Color?
            if (bundle.containsKey("clubId")) {
                // A clubId key that is present but holds null is rejected, just as an absent key
                // is rejected at the end.
                val id = bundle.getString("clubId") ?: throw IllegalArgumentException(
                    "Argument \"clubId\" is marked as non-null but was passed a null value."
                )
                val activeTabType: ClubTabTypeEnum
                val clubName: String?
                if (bundle.containsKey("color")) {
                    if (!Parcelable::class.java.isAssignableFrom(Color::class.java) && !Serializable::class.java.isAssignableFrom(
                            Color::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(
                            Color::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }

                    // A present key holding null yields a null color, and a value of another type
                    // fails the cast with ClassCastException.
                    color = bundle.get("color") as Color?
                } else {
                    color = null
                }

                if (bundle.containsKey("clubName")) {
                    clubName = bundle.getString("clubName")
                } else {
                    clubName = null
                }

                if (bundle.containsKey("activeTabType")) {
                    if (!Parcelable::class.java.isAssignableFrom(ClubTabTypeEnum::class.java) && !Serializable::class.java.isAssignableFrom(
                            ClubTabTypeEnum::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(
                            ClubTabTypeEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }

                    // Unlike color, a present but null value throws here, while an absent key
                    // leads to the NEWS default below.
                    activeTabType = bundle.get("activeTabType") as ClubTabTypeEnum? ?: throw IllegalArgumentException(
                        "Argument \"activeTabType\" is marked as non-null but was passed a null value."
                    )
                } else {
                    activeTabType = ClubTabTypeEnum.NEWS
                }

                // Read from the snake_case key entered_from, not from the property name.
                val enteredFrom: String?
                if (bundle.containsKey("entered_from")) {
                    enteredFrom = bundle.getString("entered_from")
                } else {
                    enteredFrom = null
                }

                return ClubFragmentArgs(id, color, clubName, activeTabType, enteredFrom)
            } else {
                throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
