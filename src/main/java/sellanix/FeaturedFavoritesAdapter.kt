package sellanix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindingAdapters
import dk.zenmero.R
import dk.zenmero.common.enums.ObjectTypeEnum
import dk.zenmero.common.utils.ImageUtil
import dk.zenmero.favorites.Favorite
import dk.zenmero.favorites.FavoriteListener
import dk.zenmero.networking.FeaturedFavoritesListItem
import dk.zenmero.networking.PushPreferencesDTO

/**
 * The featured teams and tournaments offered on the favourites configuration screen. A tapped row
 * is added as a favourite through the screen's FavoriteListener; rows that became favourites are
 * kept in [removedItems] so they can be offered again once removed.
 */
class FeaturedFavoritesAdapter(private val layoutRes: Int) : RecyclerView.Adapter<FeaturedFavoritesAdapter.ViewHolder>() {

    var items: MutableList<FeaturedFavoritesListItem>? = null

    val removedItems = ArrayList<FeaturedFavoritesListItem>()

    var newItems: List<FeaturedFavoritesListItem>?
        get() = items
        set(value) {
            items = value?.toMutableList()
            notifyDataSetChanged()
        }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items!![position]
        val data = item.item as? Map<*, *>
        holder.title.text = data?.get("name") as String?
        holder.image.setImageResource(if (item.objectType == ObjectTypeEnum.TEAM.value) R.drawable.avatar_club else R.drawable.avatar_liga)
        BindingAdapters.loadImage(holder.image, data?.get("image_name") as String?, ImageUtil.ImageType.TAG, ImageUtil.ImageSize.SMALL, false, 0)
        holder.itemView.setOnClickListener {
            val listener = FragmentManager.findFragment<androidx.fragment.app.Fragment>(it) as? FavoriteListener
            listener?.favoriteSaved(Favorite(
                imageName = data?.get("image_name") as String?,
                name = data?.get("name") as String?,
                id = item.objectId,
                tag = (data?.get("tag_id") as Number?)?.toInt(),
                item = item.objectType,
                pushPreferences = PushPreferencesDTO(true, false, false, false),
            ))
        }
    }

    /** Takes the favourite's row out of the list, keeping it for a later undo. */
    fun removeItem(favorite: Favorite) {
        val index = items?.indexOfFirst { it.objectId == favorite.id && it.objectType == favorite.item } ?: -1
        if (index >= 0) {
            removedItems.add(items!!.removeAt(index))
            notifyItemRemoved(index)
        }
    }
}
