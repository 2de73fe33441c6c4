package app.collections

import dk.zenmero.favorites.Favorite

/**
 * Changes the favourites list before it is saved: kind 1 adds the favourite unless an entry with
 * its id is there already.
 */
class FavoriteFunction(private val favorite: Favorite?, private val kind: Int) : (ArrayList<Favorite>) -> Unit {
    override fun invoke(favorites: ArrayList<Favorite>) {
        if (kind == 1 && favorite != null && favorites.none { it.id == favorite.id }) {
            favorites.add(favorite)
        }
    }
}
