/*
 * Rebuilds three search-origin flags from a navigation Bundle through fromBundle. Any flag whose
 * key is absent falls back to false, so an empty Bundle gives all three false.
 */
package app.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
    val searchFromFavorites: Boolean,
    val searchFromMatches: Boolean,
    val searchFromTournaments: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // The class loader is set on the Bundle before any key is read from it.
            bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
            return SearchFragmentArgs(
                if (bundle.containsKey("searchFromFavorites")) bundle.getBoolean("searchFromFavorites") else false,
                if (bundle.containsKey("searchFromMatches")) bundle.getBoolean("searchFromMatches") else false,
                if (bundle.containsKey("searchFromTournaments")) bundle.getBoolean("searchFromTournaments") else false
            )
        }
    }
}
