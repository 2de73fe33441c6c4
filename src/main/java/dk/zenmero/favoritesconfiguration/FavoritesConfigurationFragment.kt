/*
 * Lets the user edit their list of favourites and save it to the server, in an onboarding mode or
 * a normal mode chosen by a navigation argument. On view creation, stored favourites are merged
 * into the activity-scoped view model list and shown in favoritesView. Featured favourites load
 * over the network, and popular ones load on request, each into a FeaturedFavoritesAdapter list.
 * As the FavoriteListener registered with favoritesView and passed to the adapters and
 * SettingsUtil, it moves favourites between those lists and the user's list, logs tracking events
 * and recomputes binding.isVisible, which is true while the list differs from the stored one.
 * Saving sends the on-screen order, stores the server's reply in FavoritesRepository and navigates
 * on.
 */
package dk.zenmero.favoritesconfiguration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.FavoritesBinding3 as FavoritesBinding
import com.gemius.sdk.audience.BaseEvent
import dk.zenmero.R
import dk.zenmero.favorites.Favorite
import dk.zenmero.favorites.FavoriteListener
import dk.zenmero.favorites.FavoriteViewModel
import dk.zenmero.favorites.FavoritesAdapter
import dk.zenmero.favorites.FavoritesStateEnum
import dk.zenmero.favorites.SettingsUtil
import dk.zenmero.networking.FavoritesResultDTO
import dk.zenmero.networking.FeaturedFavoritesListItem
import dk.zenmero.networking.PushPreferencesDTO
import dk.zenmero.networking.SaveFavoritesRequestDTO
import dk.zenmero.networking.SaveFavoritesResultDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.tracking.TrackingEvents
import app.sellanix.FavoritesConfigurationFragmentArgs
import app.sellanix.FavoritesConfigurationViewModel
import app.sellanix.FavoritesRepository
import app.sellanix.FavoritesAdapter2 as FeaturedFavoritesAdapter
import sellanix.FeaturedFavoritesSection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import tracking.TrackingHelper
import user.UserViewModel

class FavoritesConfigurationFragment : Fragment(), FavoriteListener {
    val args: FavoritesConfigurationFragmentArgs by navArgs()
    lateinit var binding: FavoritesBinding
    /**
     * Wraps views inside binding.root: the featured and popular lists, their title, divider,
     * loading image and show-more button. It is created in onCreateView, so it is only usable once
     * the view exists.
     */
    private lateinit var featuredSection: FeaturedFavoritesSection
    /**
     * Scoped to the activity, so its list and popularFavorites outlive this fragment's view and
     * are shared with anything else that asks the activity for this view model.
     */
    private lateinit var viewModel: FavoritesConfigurationViewModel
    private var onboarding = false
    /**
     * Holds every featured or popular adapter created here. favoriteSaved removes an added
     * favourite from all of them, and favoriteRemovedFromFavorites searches them in creation order
     * to restore one.
     */
    private val adapters = ArrayList<FeaturedFavoritesAdapter>()
    /**
     * Set from args.searchedFavorite in onViewCreated. While it is non-null, every addition is
     * tracked with added_from = search instead of featured.
     */
    private var selectedFavorite: Favorite? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        onboarding = args.userOnboarding
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_favorites_configuration,
            container,
            false
        )
        featuredSection = FeaturedFavoritesSection(binding.root)
        // isEnabled works as a save-in-progress flag: saveFavorites only does anything while it is
        // false.
        binding.isEnabled = false
        binding.isSelected = onboarding
        viewModel = ViewModelProvider(this.requireActivity())[FavoritesConfigurationViewModel::class.java]
        val userViewModel = ViewModelProvider(this.requireActivity())[UserViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (args.userOnboarding) {
            TrackingHelper.trackEvent(
                TrackingEvents.show_page, mapOf("Page_type" to "creating_user_favorites")
            )
        }

        if (onboarding) {
            binding.subtitle = getString(R.string.favorites_configuration_onboarding_title)
            binding.label = resources.getString(R.string.skip)
            // In onboarding the toolbar action skips saving. It removes the onboarding
            // destination, inclusive, from the back stack and opens featured favourites, the same
            // route onFavoritesSaved takes after an onboarding save.
            binding.onItemClick = View.OnClickListener {
                with(findNavController()) {
                    popBackStack(R.id.onboarding_favorites_configuration, true)
                    navigate(R.id.featured_favorites, FeaturedFavoritesFragmentArgs(true).toBundle())
                }
            }
            // The toolbar shows its label, and the green button saves, as the profile entry's save does.
            binding.isLive = true
            binding.contentBinding.button.setOnClickListener { saveFavorites() }
        } else {
            // Outside onboarding the toolbar action saves the list itself.
            binding.emptyContainer.visibility = View.GONE
            binding.subtitle = getString(R.string.favorites_configuration_title)
            binding.onItemClick = View.OnClickListener {
                saveFavorites()
            }

            binding.label = resources.getString(R.string.save)
            binding.isLive = true
            binding.onFavoriteClick = View.OnClickListener {

            }
        }

        binding.favoritesView.setFavoriteListener(this)
        binding.favoritesView.setFragment(this)

        // Add stored favorites that the view model's list does not contain yet
        FavoritesRepository.getFavorites().forEach { favorite ->
            val containsFavorite = viewModel.listViewModel.value?.any { item ->
                item?.id == favorite.id
            }
            // containsFavorite is null when the list itself is null, so nothing is added then.
            // Items are added in place, which does not notify LiveData observers. Example: stored
            // [A, B] and list [A] give [A, B].
            if (containsFavorite == false) {
                viewModel.listViewModel.value?.add(favorite)
            }
        }

        // LiveData hands an already set value to a new observer at once, so the save flag is
        // computed right away. It is computed again after each value reassignment in favoriteSaved
        // and favoriteRemovedFromFavorites.
        viewModel.listViewModel.observe(viewLifecycleOwner) {
            // An added or removed favourite makes the list savable, as a reorder does.
            binding.isVisible = it != FavoritesRepository.getFavorites()
        }
        // Because the view model is activity-scoped, a popular list loaded before the view was
        // recreated is delivered again and rebuilds its list.
        viewModel.popularFavorites.observe(viewLifecycleOwner) { onPopularFavoritesLoaded(it) }
        binding.favoritesView.removeAllViews()
        // A null list is not equal to 0, so it takes the else branch and shows an empty list
        // rather than placeholders.
        if (viewModel.listViewModel.value?.size == 0) {
            binding.favoritesView.showPlaceholders()
        } else {
            val adapterlist = ArrayList<FavoriteViewModel>()
            viewModel.listViewModel.value?.forEach { favorite ->
                adapterlist.add(
                    FavoriteViewModel(
                        favorite,
                        FavoritesStateEnum.CREATED ,
                        ObservableField(false),
                        ObservableField(false),
                        ObservableField(true)
                    )
                )
            }
            binding.favoritesView.updateItems(adapterlist)
        }

        binding.listContainer.setOnClickListener() {
            // this is just to stop click-through
        }
        featuredSection.showMoreButton.setOnClickListener() {
            // Fetches popular favourites through the repository, with the view model's updateList
            // and showError as result and error callbacks.
            FavoritesRepository.getPopularFavorites(viewLifecycleOwner, viewModel, viewModel::updateList, viewModel::showError)
        }

        binding.isFavorite = true

        val featuredFavorites = MutableLiveData<List<FeaturedFavoritesListItem>>()
        // The local LiveData carries the network result onto the view lifecycle, so
        // onFavoritesLoaded only runs while the view is observed. Errors are dropped, so the
        // featured section keeps its loading state.
        RetrofitServiceProvider.aggregatorAndStatsApi.getFeaturedFavorites()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ featuredFavorites.value = it.favorites }, { })
        featuredFavorites.observe(viewLifecycleOwner) {
            onFavoritesLoaded(it)
        }

        selectedFavorite = args.searchedFavorite
        with(selectedFavorite) {
            // Opens the settings dialog for a searched favourite only when its id is neither null
            // nor 0 and is not already a favourite. For example, an id of 0, or an id already in
            // the list, opens nothing.
            if (this != null && id != null && id != 0 && !viewModel.isFavorite(id ?: 0)) {
                selectedFavorite?.let {
                    SettingsUtil.showFavoritesItemSettings(it, this@FavoritesConfigurationFragment, findNavController())
                }
            }
        }

        TrackingHelper.trackGemiusPageView(
            "profile",
            emptyMap(),
            BaseEvent.EventType.FULL_PAGEVIEW
        )
    }

    override fun favoriteSaved(favorite: Favorite) {
        TrackingHelper.trackGemiusPageView(
            "profile",
            emptyMap(),
            BaseEvent.EventType.FULL_PAGEVIEW
        )
        // A favourite already in the list is a settings change only. Its push preferences are
        // copied onto the matching list entry in place, with no tracking event and no LiveData
        // update. A missing id counts as 0.
        if (viewModel.isFavorite(favorite.id ?: 0)) {
            with(viewModel.listViewModel.value) {
                this?.firstOrNull {
                    favorite.id == it?.id
                }.also {
                    it?.pushPreferences = favorite.pushPreferences
                }
            }
        } else {

            val params = Bundle()
            // Any item other than team is tracked as tournament.
            if (favorite.item == "team")
            {
                params.putString("favorite_type", "team")
            }
            else
            {
                params.putString("favorite_type", "tournament")
            }
            params.putString("object_id", favorite.id.toString())
            if(selectedFavorite != null)
            {
                params.putString(
                    "added_from","search"
                )
            }
            else
            {
                params.putString(
                    "added_from","featured"
                )
            }
            TrackingHelper.logFirebaseEvent(params, "favorite_added")
            // The new favourite goes into the view and then onto the list. Reassigning the same
            // list to value notifies observers, so the save flag updates.
            binding.favoritesView.addItem(favorite)
            viewModel.listViewModel.value = viewModel.listViewModel.value?.apply { add(favorite) }
            // Removing it from every featured adapter keeps it out of both the featured and the
            // popular lists.
            adapters.forEach {
                it.removeItem(favorite)
            }
        }
    }

    override fun favoriteRemovedFromFavorites(favorite: Favorite) {
        TrackingHelper.trackGemiusPageView(
            "profile",
            emptyMap(),
            BaseEvent.EventType.FULL_PAGEVIEW
        )
        val params = Bundle()

        if (favorite.item == "team")
        {
            params.putString("favorite_type", "team")
        }
        else
        {
            params.putString("favorite_type", "tournament")
        }
        params.putString("object_id", favorite.id.toString())

        TrackingHelper.logFirebaseEvent(params, "favorite_removed")

        binding.favoritesView.removeItem(favorite)
        // remove matches by equality, and the reassignment notifies observers as in favoriteSaved.
        // An empty result shows placeholders, which saveFavorites turns into an empty list to
        // send.
        viewModel.listViewModel.value = viewModel.listViewModel.value?.apply { remove(favorite) }
        if(viewModel.listViewModel.value?.isEmpty() == true)
        {
            binding.favoritesView.showPlaceholders()
        }
        // Put the favorite back into the first featured list it was removed from
        for (adapter in adapters) {
            // Matching compares the favourite's id with objectId. The restored item goes to the
            // top and is dropped from removedItems, so a later removal cannot restore the same
            // entry twice.
            val undo = adapter.removedItems.firstOrNull { favorite.id == it.objectId } ?: continue
            adapter.items?.add(0, undo)
            adapter.notifyItemInserted(0)
            adapter.removedItems.remove(undo)
            break
        }
    }

    override fun favoriteSelected(model: FavoriteViewModel) {
    }

    override fun favoriteReordered() {
        // Compares the adapter's current order with the stored favourites. List equality is
        // order-sensitive: moving B before A in [A, B] sets the flag, and moving it back clears
        // it.
        binding.isVisible = (binding.favoritesView.adapter as FavoritesAdapter).items.map { it.favorite }
            .toMutableList() != FavoritesRepository.getFavorites()
    }

    private fun saveFavorites() {
        // Runs only when no save is in flight. The payload follows the adapter's on-screen order,
        // and an empty list is sent while placeholders show. Null fields are passed on as null.
        if(binding.isEnabled == false) {
            val favoriteList = ArrayList<SaveFavoritesRequestDTO>()
            val updatedFavorites = (binding.favoritesView.adapter as FavoritesAdapter).items.map { fvm ->
                fvm.favorite
            }.toMutableList()
            if(!binding.favoritesView.isPlaceholdersShowing()) {
                updatedFavorites.forEach {
                    favoriteList.add(
                        SaveFavoritesRequestDTO(
                            it?.id,
                            it?.item,
                            PushPreferencesDTO(
                                it?.pushPreferences?.news,
                                it?.pushPreferences?.videos,
                                it?.pushPreferences?.results,
                                it?.pushPreferences?.live
                            )
                        )
                    )
                }
            }
            // Set before the request so repeated clicks do nothing. The error handler clears it so
            // the user can retry, while success leaves it set as the screen navigates away.
            binding.isEnabled = true
            val saveResult = MutableLiveData<SaveFavoritesResultDTO>()
            RetrofitServiceProvider.userAndForumService.saveFavorites(favoriteList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ saveResult.value = it }, { binding.isEnabled = false })
            saveResult.observe(viewLifecycleOwner) {
                onFavoritesSaved(it)
            }
        }
    }

    private fun onFavoritesSaved(incomingFavoritesResult: SaveFavoritesResultDTO) {
        // Anything that is not an ArrayList, including null, is stored as an empty list.
        val incomingFavorites = (incomingFavoritesResult.favorites as? ArrayList<FavoritesResultDTO>) ?: arrayListOf()
        FavoritesRepository.setFavorites(incomingFavorites)

        with(findNavController()) {
            if (onboarding) {
                popBackStack(R.id.onboarding_favorites_configuration, true)
                navigate(R.id.featured_favorites, FeaturedFavoritesFragmentArgs(true).toBundle())
            } else {
                // Navigates only while this fragment is still the current destination. If there is
                // nothing to pop, it opens featured favourites through the global action instead.
                if (currentDestination?.id == R.id.favoritesConfigurationFragment) {
                    if (!popBackStack()) {
                        navigate(R.id.action_global_featured_favorites)
                    }
                }
                // Set on every non-onboarding save, whether or not navigation happened.
                FavoritesRepository.setEdited(true)
            }
        }
    }

    /**
     * Shows the popular favourites that show-more loaded in a list of their own; a favourite picked
     * from either list leaves both.
     */
    private fun onPopularFavoritesLoaded(popular: List<FeaturedFavoritesListItem>) {
        // Items that are already favourites are left out, and a missing objectId counts as 0. Each
        // call adds a further adapter to adapters, and the show-more button is hidden after the
        // first load.
        val popularAdapter = FeaturedFavoritesAdapter(this, ArrayList(popular.filter { !viewModel.isFavorite(it.objectId ?: 0) }), this)
        adapters.add(popularAdapter)
        featuredSection.popularList.adapter = popularAdapter
        featuredSection.popularList.visibility = View.VISIBLE
        featuredSection.showMoreButton.visibility = View.GONE
    }

    private fun onFavoritesLoaded(newFeaturedFavoritesList: List<FeaturedFavoritesListItem>) {
        // The featured adapter is created once, and later loads only replace its contents. Unlike
        // the popular list, these items are not filtered against the current favourites.
        if (featuredSection.adapter == null) {
            val featuredAdapter = FeaturedFavoritesAdapter(this, ArrayList(), this)
            adapters.add(featuredAdapter)
            featuredSection.adapter = featuredAdapter
        }
        (featuredSection.adapter as FeaturedFavoritesAdapter).apply { items?.clear(); items?.addAll(newFeaturedFavoritesList); notifyDataSetChanged() }
        featuredSection.featuredList.visibility = View.VISIBLE
        featuredSection.sectionListTitle.visibility = View.VISIBLE
        featuredSection.divider.visibility = View.VISIBLE
        featuredSection.featuredLoadingGif.visibility = View.GONE
    }
}
