package dk.zenmero.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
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
import dk.zenmero.networking.PatchFavoriteRequestDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import ui.EventParams
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rx.scheduler.Schedulers
import navigation.NavigationHelper
import profile.ui.FavoriteListAdapter
import viewmodels.FavoritesViewModel
import tracking.TrackingHelper
import user.UserViewModel

class ProfilePushFragment : Fragment(), FavoriteListener {

    private lateinit var binding: ProfilePushBinding
    private lateinit var viewModel: FavoritesViewModel
    private var favoriteList: List<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(requireActivity()).get(FavoritesViewModel::class.java)
        val userViewModel = ViewModelProvider(requireActivity()).get(UserViewModel::class.java)

        binding = ProfilePushBinding.inflate(layoutInflater,container,false)

        // Both adapters hold the same ArrayList instances that the observer refills in place.
        // Replacing those lists would leave the adapters showing stale data. With no context the
        // adapter is null, but the lists are still filled.
        val favoritesAdapter = context?.let {
            FavoriteListAdapter(it, favorites)
        }
        binding.pushList.adapter = favoritesAdapter
        // Tapping a row toggles its push settings, with null treated as false, then redraws the
        // list.
        binding.pushList.setOnItemClickListener { parent, view, position, id ->
            val favorite = favorites[position]
            favorite?.showPushSettings = !(favorite?.showPushSettings ?: false)
            (binding.pushList.adapter as? BaseAdapter)?.notifyDataSetChanged()
        }


        val favoriteItemAdapter = context?.let {
            FavoriteListAdapter(it, favoriteItems)
        }
        binding.tournamentList.adapter = favoriteItemAdapter
        binding.tournamentList.setOnItemClickListener { parent, view, position, id ->
            val favorite = favoriteItems[position]
            favorite?.showPushSettings = !(favorite?.showPushSettings ?: false)
            (binding.tournamentList.adapter as? BaseAdapter)?.notifyDataSetChanged()
        }

        ApiRepository.fetchFavorites()
                .observe(viewLifecycleOwner, Observer { result ->
                    val favorites = result.data

                    // A null result keeps the current lists. Otherwise both lists are cleared and
                    // rebuilt, so repeated emissions never duplicate rows.
                    if (favorites != null) {
                        favoriteList = favorites
                        this.favorites.clear()
                        favoriteItems.clear()
                        favorites?.forEach { f ->
                            val favoriteItem = FavoriteItem(f)
                            // Items of type ITEM go to the tournament list, and every other type
                            // goes to the push list.
                            if (favoriteItem.type == FavoriteItem.Type.ITEM) {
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

    private val favorites = ArrayList<FavoriteItem>()
    private val favoriteItems = ArrayList<FavoriteItem>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.goBack.setOnClickListener { gotoBack() }
        TrackingHelper.trackGemiusPageView("profile", EventParams, BaseEvent.EventType.FULL_PAGEVIEW)
    }

    override fun favoriteSelected(favorite: FavoriteViewModel) {

    }

    override fun favoriteSaved(favorite: Favorite) {
        // The patch runs on the io scheduler, and its response is posted on the main thread. On
        // success both lists are redrawn. An error posts nothing, so neither list refreshes.
        val result = MutableLiveData<Any>()
        RetrofitServiceProvider.userAndForumService
                .patchFavorite(PatchFavoriteRequestDTO(favorite.item, favorite.id, favorite.pushPreferences))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> result.value = response }, { })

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
        // Pops back to the profile screen. With inclusive false it stays on the stack, and with
        // saveState false the popped screens keep no state.
        NavigationHelper.findNavController(this).popBackStack(R.id.profileFragment, false, false)
    }
}
