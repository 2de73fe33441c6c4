/*
 * Splits a loaded favorites response into the fragment's team and tournament lists and shows each
 * section that receives an item, then refreshes both adapters. Items are appended, not replaced,
 * so each emission adds to what the lists already hold.
 */
package profile.ui

import android.view.View
import androidx.lifecycle.Observer
import dk.zenmero.favorites.Favorite
import dk.zenmero.networking.UserFavoritesResponseDTO
import dk.zenmero.profile.ProfilePushFragment

class ProfilePushLoadObserver(
    private val fragment: ProfilePushFragment,
    private val teamAdapter: FavoriteListAdapter?,
    private val tournamentAdapter: FavoriteListAdapter?
) : Observer<UserFavoritesResponseDTO?> {
    override fun onChanged(value: UserFavoritesResponseDTO?) {
        value?.also { response ->
            fragment.favoriteList = (response.data as MutableList<Favorite?>?)?.also {
                it.forEach {
                    // Matching uses the literal item string, and favorites of any other type are
                    // skipped.
                    if (it?.item == "team") {
                        fragment.favorites?.add(it)
                        fragment.binding.teams.visibility = View.VISIBLE
                    }
                    else if (it?.item == "tournament") {
                        fragment.favoriteItems?.add(it)
                        fragment.binding.tournament.visibility = View.VISIBLE
                    }
                }
            }
            teamAdapter?.notifyDataSetChanged()
            tournamentAdapter?.notifyDataSetChanged()
        }
    }
}
