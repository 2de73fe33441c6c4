/*
 * Lists the user's favorites in two lists, tournaments and everything else, and lets each item's
 * push settings be edited. onCreateView builds an adapter for each list over the fragment's two
 * lists. It then fetches the favorites and sorts each item into one list or the other before
 * redrawing both. A tap opens the item's settings through SettingsUtil with this fragment as the
 * listener. A save comes back through favoriteSaved, which patches the favorite on the server and
 * redraws the lists when the response arrives.
 */
package dk.zenmero.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ProfilePushBinding
import com.gemius.sdk.audience.BaseEvent
import app.ui2.ApiRepository
import dk.zenmero.R
import dk.zenmero.favorites.Favorite
import dk.zenmero.favorites.FavoriteListener
import dk.zenmero.favorites.FavoriteViewModel
import dk.zenmero.favorites.SettingsUtil
import dk.zenmero.common.enums.ObjectTypeEnum
import dk.zenmero.networking.UserFavoritesResponseDTO
import dk.zenmero.networking.PatchFavoriteRequestDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import ui.EventParams
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import navigation.NavigationHelper
import profile.ui.FavoriteListAdapter
import viewmodels.FavoritesViewModel
import tracking.TrackingHelper
import user.UserViewModel

class ProfilePushFragment : Fragment(), FavoriteListener {

    lateinit var binding: ProfilePushBinding
    private lateinit var viewModel: FavoritesViewModel
    /**
     * The last non-null favorites data from the fetch, before it is split; set but not read in
     * this class.
     */
    var favoriteList: List<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(requireActivity()).get(FavoritesViewModel::class.java)
        val userViewModel = ViewModelProvider(requireActivity()).get(UserViewModel::class.java)

        binding = ProfilePushBinding.inflate(layoutInflater,container,false)

        // No adapter is made when the fragment has no context; the list then stays empty and the
        // notify calls below are skipped.
        val favoritesAdapter = context?.let {
            FavoriteListAdapter(it, favorites)
        }
        binding.pushList.adapter = favoritesAdapter
        // Tapping a row opens its push settings.
        binding.pushList.setOnItemClickListener { parent, view, position, id ->
            // Opens the row's push settings; its changes come back through favoriteSaved.
            favorites[position]?.let { SettingsUtil.showFavoritesItemSettings(it, this, NavigationHelper.findNavController(this)) }
        }


        val favoriteItemAdapter = context?.let {
            FavoriteListAdapter(it, favoriteItems)
        }
        binding.tournamentList.adapter = favoriteItemAdapter
        // Same flow as the push list, for the tournament list.
        binding.tournamentList.setOnItemClickListener { parent, view, position, id ->
            favoriteItems[position]?.let { SettingsUtil.showFavoritesItemSettings(it, this, NavigationHelper.findNavController(this)) }
        }

        ApiRepository.fetchFavorites()
                .observe(viewLifecycleOwner, Observer { result ->
                    val favorites = (result as UserFavoritesResponseDTO?)?.data

                    // A null response or null data leaves both lists as they were, while an empty
                    // list clears both.
                    if (favorites != null) {
                        favoriteList = favorites
                        // Cleared and refilled in place, so the adapters built over these same
                        // list objects see the new items. For example, two teams and one
                        // tournament give favorites a size of 2 and favoriteItems a size of 1.
                        this.favorites.clear()
                        favoriteItems.clear()
                        favorites?.forEach { f ->
                            val favoriteItem = f
                            // Tournaments go to the tournament list, and every other type goes
                            // to the push list.
                            if (favoriteItem.item == ObjectTypeEnum.TOURNAMENT.value) {
                                favoriteItems.add(favoriteItem)
                            }
                            else {
                                this.favorites.add(favoriteItem)
                            }
                        }
                        favoriteItemAdapter?.notifyDataSetChanged()
                        favoritesAdapter?.notifyDataSetChanged()
                    }
                })

        return binding.root
    }

    /**
     * Created when the fragment is constructed, before onCreateView passes them to the adapters.
     */
    val favorites = ArrayList<Favorite?>()
    val favoriteItems = ArrayList<Favorite?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.goBack.setOnClickListener { gotoBack() }
        // Counts a full page view under the profile page name each time the view is created.
        TrackingHelper.trackGemiusPageView("profile", EventParams, BaseEvent.EventType.FULL_PAGEVIEW)
    }

    override fun favoriteSelected(favorite: FavoriteViewModel) {

    }

    override fun favoriteSaved(favorite: Favorite) {
        // The patch runs on the io scheduler, and its response is posted on the main thread. On
        // success both lists are redrawn. An error posts nothing, so neither list refreshes, and
        // a short message tells the user the settings were not saved.
        val result = MutableLiveData<Any>()
        // Sends the item type, id and push preferences of the edited favorite.
        RetrofitServiceProvider.userAndForumService
                .patchFavorite(PatchFavoriteRequestDTO(favorite.item, favorite.id, favorite.pushPreferences))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> result.value = response }, {
                    context?.let { ctx -> Toast.makeText(ctx, R.string.generic_error_title, Toast.LENGTH_SHORT).show() }
                })

        // Observed with the view lifecycle, so a response that arrives after the view is gone
        // redraws nothing; each save adds its own LiveData and observer.
        result.observe(viewLifecycleOwner, Observer {
            (binding.pushList.adapter as? BaseAdapter)?.notifyDataSetChanged()
            (binding.tournamentList.adapter as? BaseAdapter)?.notifyDataSetChanged()
        })
    }

    override fun favoriteReordered() {

    }

    override fun favoriteRemovedFromFavorites(favorite: Favorite) {

    }

    private fun gotoBack() {
        // Pops the entries above the profile screen and leaves it on top; the two false flags keep
        // that entry and save no state.
        NavigationHelper.findNavController(this).popBackStack(R.id.profileFragment, false, false)
    }
}
