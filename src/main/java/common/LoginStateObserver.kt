/*
 * Updates the fragment's favoritesView from each favourites list, reading binding and
 * newsViewModel from the fragment when the value arrives. After a non-empty list is shown, the
 * current observableSelection value is passed back to the view, so the selection carries over the
 * refresh.
 */
package common

import androidx.lifecycle.Observer
import dk.zenmero.favorites.Favorite
import dk.zenmero.news.NewsFragment

/**
 * Shows the logged-in user's favourites in the news screen's strip: placeholders with an add
 * button while there are none, else the favourites with the selected one kept.
 */
class LoginStateObserver(private val fragment: NewsFragment, private val kind: Int) : Observer<List<Favorite>> {
    override fun onChanged(value: List<Favorite>) {
        val favoritesView = fragment.binding.favoritesView
        if (value.isEmpty()) {
            favoritesView.showPlaceholdersWithAddButton()
        } else {
            favoritesView.showFavoritesWithAddButton(value)
            favoritesView.resumeSelectedFavorite(fragment.newsViewModel.observableSelection.get())
        }
    }
}
