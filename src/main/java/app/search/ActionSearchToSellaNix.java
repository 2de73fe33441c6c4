/*
 * Navigation action from the search screen to the favorites configuration screen, carrying one
 * chosen Favorite. getArguments packs it into a Bundle with fixed false flags, and equals and
 * hashCode compare only that Favorite.
 */
package app.search;

import android.os.Bundle;
import android.os.Parcelable;

import dk.zenmero.R;
import dk.zenmero.favorites.Favorite;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ActionSearchToSellaNix implements NavDirections {
  /**
   * Must be non-null, because equals and hashCode call methods on it.
   */
  public final Favorite searchedFavorite;

  public ActionSearchToSellaNix(Favorite searchedFavorite) {
    this.searchedFavorite = searchedFavorite;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ActionSearchToSellaNix)) {
      return false;
    }
    ActionSearchToSellaNix actionSearchfragmentToFavoritesconfigurationfragment = (ActionSearchToSellaNix) obj;
    // Calling getClass on the other object throws NullPointerException if it is null.
    actionSearchfragmentToFavoritesconfigurationfragment.getClass();
    if (!searchedFavorite.equals(actionSearchfragmentToFavoritesconfigurationfragment.searchedFavorite)) {
      return false;
    }
    return true;
  }

  @Override
  public final int getActionId() {
    return R.id.action_searchFragment_to_favoritesConfigurationFragment;
  }

  @Override
  public final Bundle getArguments() {
    Bundle bundle = new Bundle();
    bundle.putBoolean("userOnboarding", false);
    // Favorite is stored as a Parcelable when it implements Parcelable, and otherwise as a
    // Serializable; if it is neither, the "searchedFavorite" key is left out of the Bundle.
    if (Parcelable.class.isAssignableFrom(Favorite.class)) {
      bundle.putParcelable("searchedFavorite", (Parcelable) (Object) this.searchedFavorite);
    } else if (Serializable.class.isAssignableFrom(Favorite.class)) {
      bundle.putSerializable("searchedFavorite", this.searchedFavorite);
    }
    bundle.putBoolean("userSettings", false);
    return bundle;
  }

  @Override
  public final int hashCode() {
    int hashCode = Boolean.hashCode(false);
    // Boolean.hashCode(false) is 1237. If the favorite's hash is 0, this gives 1237 + (0 + 1237 *
    // 31) * 31 = 1189994.
    return Boolean.hashCode(false) + ((this.searchedFavorite.hashCode() + (hashCode * 31)) * 31);
  }

  public final String toString() {
    return "ActionSearchFragmentToFavoritesConfigurationFragment(userOnboarding=false, searchedFavorite=" + searchedFavorite + ", userSettings=false)";
  }
}
