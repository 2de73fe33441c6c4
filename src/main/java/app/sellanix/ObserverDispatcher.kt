package app.sellanix

import androidx.lifecycle.Observer
import androidx.lifecycle.b1_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.ApiRepository
import app.ui2.BaseLiveDataFragment
import app.ui2.ListBaseFragment
import app.ui2.MatchDetailsBaseFragment
import app.ui2.SessionViewModel
import callbacks.FragmentCallback
import com.google.android.material.snackbar.Snackbar
import dk.zenmero.favorites.Favorite
import dk.zenmero.favoritesconfiguration.FavoritesConfigurationFragment
import dk.zenmero.matches.MatchesFragment
import dk.zenmero.networking.MatchDetailsResponseDTO
import dk.zenmero.networking.MatchesResponseDTO
import dk.zenmero.networking.PatchFavoriteResponseDTO
import dk.zenmero.networking.SaveFavoritesResponseDTO
import dk.zenmero.networking.TvGuideResponseDTO
import dk.zenmero.news.NewsFragment
import dk.zenmero.profile.ProfilePushFragment
import dk.zenmero.tables.TablesFragment
import dk.zenmero.tvguide.TvGuideFragment
import kotlin.concurrent.withLock
import tvguide.TvGuideAdapter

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
            0 -> {
                // Favorites saved
                val data = value as SaveFavoritesResponseDTO?
                val fragment = target as FavoritesConfigurationFragment
                // The loading state is cleared before branching, so it is off on both the error
                // path and the success path.
                fragment.binding.setLoading(false)
                // A null response has no errors to show, so it takes the success path and reloads
                // favorites.
                if (data != null && !data.errors.isNullOrEmpty()) {
                    data.showErrors(fragment.requireContext())
                } else {
                    val viewLifecycleOwner = fragment.viewLifecycleOwner
                    val callback = FragmentCallback(fragment, 2)
                    // The observation is tied to viewLifecycleOwner, so it ends when the
                    // fragment's view is destroyed.
                    ApiRepository.favoritesLiveData().observe(viewLifecycleOwner, b1_2(CallbackInvoker(1, callback, null), 2))
                }
            }
            1 -> {
                // Matches loaded
                val data = value as MatchesResponseDTO
                val fragment = target as MatchesFragment
                fragment.isLoading = false
                fragment.binding.swipeRefresh.setRefreshing(false)
                // The view model's loading flag stays set whenever the response has no matches,
                // including when the list is null.
                fragment.viewModel.isLoading.set(data.getMatches().isNullOrEmpty())
                if (!data.errors.isNullOrEmpty()) {
                    data.showErrors(fragment.requireContext())
                } else {
                    fragment.viewModel.matchesResponse = data
                    // The first response builds the adapter. Later responses replace the sections
                    // inside the existing adapter.
                    if (fragment.matchesAdapter == null) {
                        fragment.showMatches(data)
                    } else {
                        val matches = data.getMatches()
                        // Null matches become an empty section list, so the adapter is cleared
                        // rather than left holding old sections.
                        val sections = if (matches != null) matches.toList() else emptyList()
                        val viewModel = fragment.matchesAdapter!!.viewModel
                        // Sections are swapped and refreshed under the view model's lock, so code
                        // holding the same lock never sees new sections before the refresh.
                        viewModel.lock.withLock {
                            viewModel.sections = sections
                            viewModel.refresh()
                        }
                        fragment.matchesAdapter!!.setInvalidateAds(false)
                        fragment.matchesAdapter!!.notifyDataSetChanged()
                    }
                }
            }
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
                    fragment.binding.favoritesView.resumeSelectedFavorite(fragment.newsViewModel.favorite.value as Favorite?)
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
                    (target as SessionViewModel).liveData.i(data)
                }
            }
            5 -> {
                // Match details for the match currently shown
                val data = value as MatchDetailsResponseDTO?
                val fragment = target as MatchDetailsBaseFragment
                // For null data the right-hand side becomes the string "null", so the explicit
                // data != null check is what keeps null out.
                if (fragment.isAdded && fragment.matchId == data?.match?.id.toString() && data != null) {
                    fragment.showMatchDetails(data)
                }
            }
            6 -> {
                val data = value as List<Any?>
                val fragment = target as ListBaseFragment
                // Values that arrive while the fragment is not added are dropped.
                if (fragment.isAdded) {
                    fragment.showItems(data)
                }
            }
            7 -> {
                val data = value as List<Any?>
                val fragment = target as BaseLiveDataFragment
                if (fragment.isAdded) {
                    fragment.onItemsLoaded(data)
                }
            }
            8 -> {
                // Tables loaded
                val data = value as List<Any?>
                val fragment = target as TablesFragment
                fragment.viewModel.data = data
                fragment.showTables(data)
            }
            else -> {
                // TV guide loaded
                val data = value as TvGuideResponseDTO
                val fragment = target as TvGuideFragment
                if (!data.errors.isNullOrEmpty()) {
                    data.showErrors(fragment.requireContext())
                } else {
                    // The adapter is reread from the RecyclerView on every response, so an adapter
                    // that is already attached gets reused.
                    fragment.adapter = fragment.getBinding().recycler.getAdapter() as TvGuideAdapter?
                    if (fragment.adapter != null) {
                        val matches = data.getMatches()
                        if (matches != null) {
                            val items = ArrayList(matches)
                            val adapter = fragment.adapter
                            if (adapter != null) {
                                adapter.items = items
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        fragment.getBinding().recycler.setLayoutManager(LinearLayoutManager(fragment.requireContext()))
                        val matches = data.getMatches()
                        // Null matches leave the recycler without an adapter, so the next response
                        // takes this branch again.
                        fragment.adapter = if (matches != null) TvGuideAdapter(matches, fragment.getBinding().recycler) else null
                        fragment.getBinding().recycler.setAdapter(fragment.adapter)
                    }
                    // This is reached only when the response has no errors.
                    fragment.getBinding().swipeRefresh.setRefreshing(false)
                }
            }
        }
    }
}
