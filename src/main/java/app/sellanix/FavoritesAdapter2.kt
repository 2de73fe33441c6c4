/*
 * Shows featured teams and tournaments as rows. Tapping a row turns its item into a Favorite,
 * removes the row and passes the Favorite to the wrapped listener. Removed items collect in
 * removedItems in tap order. The adapter is itself a FavoriteListener, but only the saved and
 * removed-from-favourites events reach the wrapped listener.
 */
package app.sellanix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import dk.zenmero.R
import dk.zenmero.common.enums.ObjectTypeEnum
import dk.zenmero.favorites.Favorite
import dk.zenmero.favorites.FavoriteListener
import dk.zenmero.favorites.FavoriteViewModel
import dk.zenmero.networking.FeaturedFavoritesListItem
import dk.zenmero.networking.PushPreferencesDTO
import app.ui.binding.FavoriteItemBinding3 as FavoriteItemBinding
import dk.zenmero.favoritesconfiguration.FavoritesConfigurationFragment as FavoritesFragment

class FavoritesAdapter2(fragment: FavoritesFragment, val items: ArrayList<FeaturedFavoritesListItem>?, val listener: FavoriteListener) :
  RecyclerView.Adapter<FeaturedItemViewHolder>(), FavoriteListener {
  /**
   * Entries are only ever appended, by removeItem; nothing in this class clears the list.
   */
  val removedItems = ArrayList<FeaturedFavoritesListItem>()
  override fun getItemCount(): Int {
    return items?.size ?: 0
  }

  override fun onBindViewHolder(holder: FeaturedItemViewHolder, position: Int) {
    val item = items?.get(position)
    // A new Favorite is built on every bind, and the click handler captures it. A tap therefore
    // acts on the item as it was when the row was last bound.
    val favorite = Favorite(
      item?.item?.imageName,
      item?.item?.name,
      item?.objectId,
      item?.item?.tagId,
      item?.objectType,
      PushPreferencesDTO(true, false, false, false),
    )
    holder.itemView.setOnClickListener { favoriteSaved(favorite) }
    val context = holder.itemView.context
    val binding = holder.binding
    binding.favorite = favorite
    // Only tournaments get the league avatar; teams and every other object type share the club
    // avatar.
    if (favorite.item == ObjectTypeEnum.TEAM.value) {
      binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_club))
    } else if (favorite.item == ObjectTypeEnum.TOURNAMENT.value) {
      binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_liga))
    } else {
      binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_club))
    }
    binding.j()
  }

  fun removeItem(favorite: Favorite) {
    // A Favorite without an id can't be matched to a row, so the list is left unchanged.
    val favoriteId = favorite.id ?: return
    val itemCount = getItemCount()
    var itemPosition = -1
    // Linear search for the first row whose objectId equals the id. If none matches, itemPosition
    // stays -1 and nothing is removed.
    for (i in 0 until itemCount) {
      if (items?.get(i)?.objectId == favoriteId) {
        itemPosition = i
        break
      }
    }
    if (itemPosition != -1) {
      items?.get(itemPosition)?.let { removedItems.add(it) }
      items?.removeAt(itemPosition)
      // Calling this after removeAt means the item count already reflects the removal, and
      // RecyclerView animates just this row.
      notifyItemRemoved(itemPosition)
    }
  }

  override fun favoriteReordered() {

  }

  override fun favoriteSelected(model: FavoriteViewModel) {

  }

  override fun favoriteSaved(favorite: Favorite) {
    // The row is removed before the listener is told, so the listener sees the adapter without the
    // saved item.
    removeItem(favorite)
    listener.favoriteSaved(favorite)
  }

  override fun favoriteRemovedFromFavorites(favorite: Favorite) {
    listener.favoriteRemovedFromFavorites(favorite)
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    i: Int
  ): FeaturedItemViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // attachToRoot is false because RecyclerView attaches the row view itself.
    val binding = DataBindingUtil.inflate<FavoriteItemBinding>(
      inflater,
      R.layout.featured_item,
      parent,
      false
    ) as FavoriteItemBinding
    return FeaturedItemViewHolder(binding)
  }
}
