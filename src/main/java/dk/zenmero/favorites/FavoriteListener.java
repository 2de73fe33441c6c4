/*
 * Callbacks for selecting, saving, removing and reordering favorites; it extends Serializable, so
 * every implementer is Serializable too.
 */
package dk.zenmero.favorites;

import java.io.Serializable;

public interface FavoriteListener extends Serializable {
    void favoriteSelected(FavoriteViewModel favorite);
    void favoriteSaved(Favorite favorite);
    void favoriteRemovedFromFavorites(Favorite favorite);
    void favoriteReordered();
}
