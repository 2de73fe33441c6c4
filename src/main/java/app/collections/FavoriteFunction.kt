/*
 * Edits the given list in place. A null favourite, or a kind other than 0 or 1, leaves the list
 * unchanged.
 */
package app.collections

import dk.zenmero.favorites.Favorite

/**
 * Changes the favourites list before it is saved: kind 1 adds the favourite unless an entry with
 * its id is there already; kind 0 removes the entries with its id.
 */
class FavoriteFunction(private val favorite: Favorite?, private val kind: Int) : (ArrayList<Favorite>) -> Unit {
    override fun invoke(favorites: ArrayList<Favorite>) {
        // Entries match by id only. Adding never creates a second entry with the same id, and
        // removing drops every entry with that id.
        if (kind == 1 && favorite != null && favorites.none { it.id == favorite.id }) {
            favorites.add(favorite)
        }
        if (kind == 0 && favorite != null) favorites.removeAll { it.id == favorite.id }
    }
}
