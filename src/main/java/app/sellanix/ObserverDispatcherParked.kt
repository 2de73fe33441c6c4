/*
 * Routes an observed value to one of three fragment handlers chosen by the dispatcher's kind.
 * Value and target are cast to the types that kind expects, so a kind paired with the wrong target
 * or value throws ClassCastException. Each branch shows the response's errors through showErrors
 * when there are any. Otherwise kind 0 starts observing the favourites list, kind 1 stores the
 * matches and fills or refreshes the adapter, and the remaining kind fills the TV guide recycler.
 */
package app.sellanix

import androidx.lifecycle.b1_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.ApiRepository
import callbacks.FragmentCallback
import dk.zenmero.favoritesconfiguration.FavoritesConfigurationFragment
import dk.zenmero.matches.MatchesFragment
import dk.zenmero.networking.MatchesResponseDTO
import dk.zenmero.networking.SaveFavoritesResponseDTO
import dk.zenmero.networking.TvGuideResponseDTO
import dk.zenmero.tvguide.TvGuideFragment
import kotlin.concurrent.withLock
import tvguide.TvGuideAdapter

/**
 * ObserverDispatcher's kinds that wait for classes not built yet: 0 favourites saved (callbacks.FragmentCallback,
 * CallbackInvoker, ApiRepository.favoritesLiveData), 1 matches loaded (MatchesFragment)
 * and the TV guide kind (TvGuideFragment observes its guide itself, its adapter private).
 * Each moves back into onChanged's when once it builds.
 */
@Suppress("UNCHECKED_CAST")
internal fun ObserverDispatcher.onChangedParked(value: Any?) {
        // kind is checked only for 0 and 1; every other value is treated as a TV guide response.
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
                    // On errors the favourites are not reloaded; only showErrors runs.
                    data.showErrors(fragment.requireContext())
                } else {
                    val viewLifecycleOwner = fragment.viewLifecycleOwner
                    val callback = FragmentCallback(fragment, 2)
                    // The observation is tied to viewLifecycleOwner, so it ends when the
                    // fragment's view is destroyed.
                    ApiRepository.favoritesLiveData().observe(viewLifecycleOwner, b1_2(CallbackInvoker(1, callback, null), 2))
                }
            }
            // Unlike kind 0, the value is cast as non-null here, so a null value throws before the
            // fragment is touched.
            1 -> {
                // Matches loaded
                val data = value as MatchesResponseDTO
                val fragment = target as MatchesFragment
                // Both loading indicators are turned off before the error check, so a failed load
                // also stops them.
                fragment.isLoading = false
                fragment.binding.swipeRefresh.setRefreshing(false)
                // The view model's loading flag stays set whenever the response has no matches,
                // including when the list is null.
                fragment.viewModel.isLoading.set(data.getMatches().isNullOrEmpty())
                if (!data.errors.isNullOrEmpty()) {
                    data.showErrors(fragment.requireContext())
                } else {
                    // Only an error-free response replaces the stored one; on errors the previous
                    // response stays in the view model.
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
                        // These run after the lock is released, once the sections are swapped and
                        // refresh has run.
                        fragment.matchesAdapter!!.setInvalidateAds(false)
                        fragment.matchesAdapter!!.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                // TV guide loaded
                val data = value as TvGuideResponseDTO
                // The TV guide value is also cast as non-null, so a null value throws.
                val fragment = target as TvGuideFragment
                if (!data.errors.isNullOrEmpty()) {
                    data.showErrors(fragment.requireContext())
                } else {
                    // The adapter is reread from the RecyclerView on every response, so an adapter
                    // that is already attached gets reused.
                    fragment.adapter = fragment.getBinding().recycler.getAdapter() as TvGuideAdapter?
                    if (fragment.adapter != null) {
                        // With an adapter present, null matches leave its items as they were;
                        // otherwise the matches are copied into a new ArrayList first.
                        val matches = data.getMatches()
                        if (matches != null) {
                            val items = ArrayList(matches)
                            val adapter = fragment.adapter
                            // fragment.adapter is a mutable property, so it is read into a local
                            // before being used.
                            if (adapter != null) {
                                adapter.items = items
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        // A new layout manager is set every time this branch runs, including each
                        // retry after a null-match response.
                        fragment.getBinding().recycler.setLayoutManager(LinearLayoutManager(fragment.requireContext()))
                        val matches = data.getMatches()
                        // Null matches leave the recycler without an adapter, so the next response
                        // takes this branch again.
                        fragment.adapter = if (matches != null) TvGuideAdapter(matches, fragment.getBinding().recycler) else null
                        // setAdapter receives null when matches were null.
                        fragment.getBinding().recycler.setAdapter(fragment.adapter)
                    }
                    // This is reached only when the response has no errors.
                    fragment.getBinding().swipeRefresh.setRefreshing(false)
                }
            }
        }
}
