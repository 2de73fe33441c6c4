package app.sellanix

import androidx.lifecycle.Observer
import app.ui2.ApiRepository
import app.ui2.BaseLiveDataFragment
import app.ui2.ListBaseFragment
import app.ui2.MatchDetailsBaseFragment
import app.ui2.SessionViewModel
import com.google.android.material.snackbar.Snackbar
import dk.zenmero.favorites.Favorite
import dk.zenmero.networking.MatchDetailsResponseDTO
import dk.zenmero.networking.PatchFavoriteResponseDTO
import dk.zenmero.networking.MatchesItem
import dk.zenmero.news.NewsFragment
import dk.zenmero.profile.ProfilePushFragment
import dk.zenmero.tables.TablesFragment

/**
 * Observer that handles each received value for [target], using the handler selected by [kind].
 */
class ObserverDispatcher(
    val target: Any,
    val kind: Int
) : Observer<Any?> {
    /**
     * The kind decides both the expected target type and the value type. A kind paired with the
     * wrong target or value fails at the cast with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            // Kinds 0 (favourites saved), 1 (matches loaded) and 8 (tables loaded) stand in
            // ObserverDispatcherParked.kt until their classes build.
            2 -> {
                // Favorites shown in the news list
                val data = value as List<Favorite>
                val fragment = target as NewsFragment
                if (data.isEmpty()) {
                    fragment.binding.favoritesView.showPlaceholdersWithAddButton()
                } else {
                    fragment.binding.favoritesView.showFavoritesWithAddButton(data)
                    // The selection is reapplied only after a non-empty favorites list has been
                    // shown.
                    fragment.binding.favoritesView.resumeSelectedFavorite(fragment.newsViewModel.observableSelection.get())
                }
            }
            3 -> {
                // Push preference update failed
                val data = value as PatchFavoriteResponseDTO?
                if (data == null) {
                    Snackbar.make((target as ProfilePushFragment).binding.root, "Noget gik galt pr\u00f8v igen.", Snackbar.LENGTH_LONG).show()
                }
            }
            4 -> {
                // Match details without errors are passed on
                val data = value as MatchDetailsResponseDTO
                // Only a null errors field is forwarded. An empty but non-null list is dropped,
                // unlike the isNullOrEmpty checks in the other kinds.
                if (data.errors == null) {
                    (target as SessionViewModel).liveData.value = data
                }
            }
            5 -> {
                // Match details for the match currently shown
                val data = value as MatchDetailsResponseDTO?
                val fragment = target as MatchDetailsBaseFragment
                // For null data the right-hand side becomes the string "null", so the explicit
                // data != null check is what keeps null out.
                if (fragment.isAdded && fragment.getMatchId() == data?.match?.id.toString() && data != null) {
                    fragment.showMatchDetails(data)
                }
            }
            6 -> {
                val data = value as List<MatchesItem?>
                val fragment = target as ListBaseFragment
                // Values that arrive while the fragment is not added are dropped.
                if (fragment.isAdded) {
                    fragment.showItems(data)
                }
            }
            7 -> {
                val data = value as List<MatchesItem?>
                val fragment = target as BaseLiveDataFragment
                if (fragment.isAdded) {
                    fragment.onItemsLoaded(data)
                }
            }
            8 -> {
                // Tables loaded: the favourites are cached in the view model (stages) and shown
                // A failed favourites load posts null: shown as no favourites
                val data = value as List<Favorite?>? ?: emptyList()
                val fragment = target as TablesFragment
                // The favourites' load ends here: the featured tables may come from the cache, which sets no loading state.
                fragment.viewModel.isLoading.set(false)
                fragment.viewModel.stages = data
                fragment.onFavoritesChanged(data)
            }
            // The TV guide kind stands in ObserverDispatcherParked.kt (TvGuideFragment observes its guide itself).
            else -> throw IllegalStateException("ObserverDispatcher kind $kind")
        }
    }
}
