/*
 * Navigation arguments: userOnboarding defaults to false, and toBundle stores it under the same
 * key.
 */
package dk.zenmero.favoritesconfiguration

import android.os.Bundle
import androidx.navigation.NavArgs

data class FeaturedFavoritesFragmentArgs(val userOnboarding: Boolean = false) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putBoolean("userOnboarding", userOnboarding) }
}
