/*
 * Rebuilds a SearchDetailsFragmentArgs from a navigation Bundle. A missing "searchResult" key
 * yields null, and fromBundle throws UnsupportedOperationException when SearchResult is neither
 * Parcelable nor Serializable.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dk.zenmero.networking.SearchResult
import java.io.Serializable

data class SearchDetailsFragmentArgs(public val searchResult: SearchResult?) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SearchDetailsFragmentArgs {
      // Points the bundle at this class's class loader, so it can unmarshal the SearchResult
      // stored in it.
      bundle.classLoader = SearchDetailsFragmentArgs::class.java.classLoader
      val __searchResult : SearchResult?
      if (bundle.containsKey("searchResult")) {
        if (Parcelable::class.java.isAssignableFrom(SearchResult::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchResult::class.java)) {
          __searchResult = bundle.get("searchResult") as SearchResult?
        } else {
          throw UnsupportedOperationException(SearchResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __searchResult = null
      }
      return SearchDetailsFragmentArgs(__searchResult)
    }
  }
}
