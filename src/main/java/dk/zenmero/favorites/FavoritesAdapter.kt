/*
 * Backs a RecyclerView of favorite tiles. Each tile is a FavoriteViewModel in the public items
 * list, and its state (CREATED, PLACEHOLDER or ADD) decides how onBindViewHolder draws it and
 * which click handler it gets. Callers replace the whole list through showFavorites,
 * showPlaceholders, their add-button variants or updateItems, each of which clears items and calls
 * notifyDataSetChanged. Single items change through addItem, removeItem and the drag callbacks
 * onItemMove and onItemDismiss. Taps go through companion functions to navigation, the settings
 * sheet or updateSelected, which clears selection on every other item and reports the choice to
 * favoriteListener.
 */
package dk.zenmero.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthStateManager
import app.featured.ActionNewsFragmentToFavoritesConfigurationFragment
import com.gemius.sdk.audience.BaseEvent
import dk.zenmero.R
import dk.zenmero.common.enums.ObjectTypeEnum
import app.ui.binding.FavoriteButtonBinding as FavoriteItemBinding
import extensions.findNavControllerOrNull
import navigation.NavigationHelper
import tracking.TrackingHelper
import app.media.DateUtils2
import java.util.Collections

class FavoritesAdapter : RecyclerView.Adapter<FavoritesViewHolder>(), ItemTouchHelperAdapterCallback {

    /**
     * Supplies the nav controller for the settings tap; while it is null that tap does nothing.
     */
    var fragment: Fragment? = null
    /**
     * Receives selection changes and reorder notices; while it is null, the settings tap returns
     * early and selections go unreported.
     */
    var favoriteListener: FavoriteListener? = null
    /**
     * Backing list for every position; any change made to it from outside must be followed by a
     * notify call.
     */
    val items = mutableListOf<FavoriteViewModel>()
    /**
     * Set only in onAttachedToRecyclerView and read by addItem, so calling addItem before the
     * adapter is attached throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    companion object {
        /**
         * One shared instance appended by both add-button methods, so its observable fields keep
         * their values from one list reset to the next.
         */
        private val ADD_BUTTON = FavoriteViewModel(Favorite(null, "add"), FavoritesStateEnum.ADD)
        /**
         * Three shared placeholder tiles reused by both placeholder methods; like ADD_BUTTON,
         * their observable state carries over between resets.
         */
        private val PLACE_HOLDERS = arrayOf(
            FavoriteViewModel(Favorite(null, "placeholder1"), FavoritesStateEnum.PLACEHOLDER),
            FavoriteViewModel(Favorite(null, "placeholder2"), FavoritesStateEnum.PLACEHOLDER),
            FavoriteViewModel(Favorite(null, "placeholder3"), FavoritesStateEnum.PLACEHOLDER),
        )

        /**
         * Only logged-out users are sent to the intro dialog; for a logged-in user a tap on a
         * placeholder does nothing.
         */
        private fun onIntroClick(holder: FavoritesViewHolder, view: View) {
            if (!AuthStateManager.isLoggedIn()) {
                NavigationHelper.findNavController(holder.itemView)
                    .navigate(R.id.action_newsFragment_to_introDialog, null, null)
            }
        }

        private fun onOptionsClick(
            model: FavoriteViewModel,
            holder: FavoritesViewHolder,
            view: View,
        ) {
            // The add tile acts only when showOptionsIcon is false, so in options mode (true) or
            // when the flag is null the tap is ignored.
            if (model.showOptionsIcon.get() == false) {
                if (AuthStateManager.isLoggedIn()) {
                    val action = ActionNewsFragmentToFavoritesConfigurationFragment()
                    NavigationHelper.findNavController(holder.itemView).navigate(action)
                } else {
                    // The source key tells the intro dialog that it was opened from favorites.
                    val bundle = Bundle()
                    bundle.putString("user_created_source_key", "favorites")
                    NavigationHelper.findNavController(holder.itemView).navigate(
                        R.id.action_newsFragment_to_introDialog,
                        bundle,
                        null
                    )
                }
            }
        }

        private fun onSelectClick(
            model: FavoriteViewModel,
            adapter: FavoritesAdapter,
            view: View,
        ) {
            adapter.updateSelected(model)
        }

        private fun onSettingsClick(
            model: FavoriteViewModel,
            adapter: FavoritesAdapter,
            view: View,
        ) {
            // Needs a favorite, a listener and the fragment's nav controller; if any of the three
            // is missing the tap does nothing.
            model.favorite?.let { selectedItem ->
                val favoriteListener = adapter.favoriteListener ?: return
                adapter.fragment?.findNavControllerOrNull()?.let {
                    SettingsUtil.showFavoritesItemSettings(selectedItem, favoriteListener, it, true)
                }
            }
        }
    }

    fun addItem(favorite: Favorite) {
        // Placeholders are dropped before the first real favorite is added. For example, with [P1,
        // P2, P3, ADD] items[0] is a placeholder, so all four are cleared (including ADD) and the
        // result is [new]. The isNotEmpty check keeps isPlaceholdersShowing from reading items[0]
        // of an empty list.
        if (items.isNotEmpty() && isPlaceholdersShowing()) {
            items.clear()
            notifyDataSetChanged()
        }
        val model =
            FavoriteViewModel(favorite, FavoritesStateEnum.CREATED, animate = ObservableField(true))
        items.add(model)
        notifyItemInserted(items.size - 1)
        // Scrolls so the newly appended tile is visible.
        recyclerView.scrollToPosition(itemCount - 1)
    }

    fun removeItem(favorite: Favorite) {
        // A favorite without an id, or with an id not in the list, leaves the list unchanged.
        val index = getIndexById(favorite.id ?: return)
        if (index == -1) return
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Linear scan that skips entries with no favorite or no id; with duplicate ids the first match
     * wins.
     */
    private fun getIndexById(id: Int): Int {
        for (index in 0 until itemCount) {
            val favorite = items[index].favorite
            if (favorite != null) {
                if (favorite.id == null) continue
                if (favorite.id == id) return index
            }
        }
        return -1
    }

    fun showPlaceholders() {
        items.clear()
        items.addAll(listOf(*PLACE_HOLDERS))
        notifyDataSetChanged()
    }

    /**
     * A null list gives an empty adapter and null entries are dropped; no add tile is appended.
     */
    fun showFavorites(favorites: List<Favorite?>?) {
        items.clear()
        favorites?.forEach { favorite ->
            if (favorite != null) {
                val model = FavoriteViewModel(favorite, FavoritesStateEnum.CREATED)
                items.add(model)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Takes the caller's models as they are, keeping their state and observable fields.
     */
    fun updateItems(favoriteItems: List<FavoriteViewModel>) {
        items.clear()
        items.addAll(favoriteItems)
        notifyDataSetChanged()
    }

    /**
     * For example, [A, null, B] becomes [A, B, ADD].
     */
    fun showFavoritesWithAddButton(favorites: List<Favorite?>?) {
        items.clear()
        favorites?.forEach { favorite ->
            if (favorite != null) {
                val model = FavoriteViewModel(favorite, FavoritesStateEnum.CREATED)
                items.add(model)
            }
        }
        items.add(ADD_BUTTON)
        notifyDataSetChanged()
    }

    fun showPlaceholdersWithAddButton() {
        items.clear()
        items.addAll(listOf(*PLACE_HOLDERS))
        items.add(ADD_BUTTON)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * All states share one layout and view type; the differences between states are applied in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FavoriteItemBinding.inflate(inflater, parent, false)
        val holder = FavoritesViewHolder(binding)
        holder.setIsRecyclable(true)
        return holder
    }

    /**
     * Holders are recycled across states, so each branch resets background, circle size, circle
     * image and click listener, and no setting from a previous state stays behind.
     */
    override fun onBindViewHolder(holder: FavoritesViewHolder, position: Int) {
        val context = holder.itemView.context
        val model = items[position]
        holder.bind(items[position])

        when (model.state) {
            FavoritesStateEnum.CREATED -> {
                holder.binding.background.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.favorite_item_background)
                )

                holder.binding.circle.run {
                    layoutParams.height = DateUtils2.dpToPx(40)
                    layoutParams.width = DateUtils2.dpToPx(40)
                    requestLayout()
                }

                // The click target is fixed when the row is bound: in options mode a tap opens
                // settings, otherwise it toggles selection.
                if (model.showOptionsIcon.get() == true) {
                    holder.binding.background.setOnClickListener { onSettingsClick(model, this, it) }
                } else {
                    holder.binding.background.setOnClickListener { onSelectClick(model, this, it) }
                }

                // The item string is compared with enum values; null or unknown types fall back to
                // the club avatar, the same as teams.
                when (model.favorite?.item) {
                    ObjectTypeEnum.TEAM.value -> {
                        holder.binding.circle.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.avatar_club)
                        )
                    }
                    ObjectTypeEnum.TOURNAMENT.value -> {
                        holder.binding.circle.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.avatar_liga)
                        )
                    }
                    else -> {
                        holder.binding.circle.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.avatar_club)
                        )
                    }
                }
            }

            FavoritesStateEnum.PLACEHOLDER -> {
                holder.binding.background.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.favorite_placeholder_item_background)
                )
                holder.binding.circle.run {
                    // Placeholder circles are the largest (54), created favorites use 40 and the
                    // add icon uses 19.
                    layoutParams.height = DateUtils2.dpToPx(54)
                    layoutParams.width = DateUtils2.dpToPx(54)
                    requestLayout()
                }
                holder.binding.circle.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.favorite_placeholder_circle)
                )
                holder.binding.background.setOnClickListener { onIntroClick(holder, it) }
            }

            FavoritesStateEnum.ADD -> {
                holder.binding.background.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.favorite_placeholder_item_background)
                )
                holder.binding.circle.run {
                    layoutParams.height = DateUtils2.dpToPx(19)
                    layoutParams.width = DateUtils2.dpToPx(19)
                    requestLayout()
                }
                holder.binding.circle.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ico_add)
                )
                holder.binding.background.setOnClickListener { onOptionsClick(model = model, holder = holder, view = it) }
            }
        }
    }

    /**
     * Matches with ==, which for FavoriteViewModel means its equals. Tapping the selected tile
     * again deselects it and reports null. Tapping another tile selects it, reports it and logs
     * tracking, while every other item is set unselected. For example, with A selected and B
     * tapped, the loop sets A false, then reports B and sets B true.
     */
    private fun updateSelected(update: FavoriteViewModel) {
        items.forEach {
            if (it == update) {
                if (it.selected.get() == true) {
                    favoriteListener?.favoriteSelected(null)
                    it.selected.set(false)
                } else {
                    favoriteListener?.favoriteSelected(it)
                    it.selected.set(true)
                    val bundle = Bundle()
                    bundle.putString("filter_type", update.favorite?.item)
                    // A null id is written as the string "null" by toString.
                    bundle.putString("object_id", update.favorite?.id.toString())
                    TrackingHelper.logFirebaseEvent(bundle, "articles_filter_favorites_selected")
                    // Copy the string entries of the bundle into the page view parameters
                    val params = HashMap<String, String>()
                    // Copies only keys with non-null string values, so a null filter_type is left
                    // out of the page-view parameters.
                    for (key in bundle.keySet()) {
                        if (bundle.getString(key) == null) continue
                        params[key] = bundle.getString(key) ?: break
                    }
                    TrackingHelper.trackGemiusPageView(
                        "frontpage",
                        params,
                        BaseEvent.EventType.FULL_PAGEVIEW
                    )
                }
            } else {
                it.selected.set(false)
            }
        }
    }

    /**
     * Flips animate on every item; it throws if any item's animate holds null, because of the !!
     * operator.
     */
    fun editMode() {
        items.forEach {
            it.animate.set(!it.animate.get()!!)
        }
    }

    /**
     * Sets the flag on every item; onBindViewHolder reads it to choose between settings and
     * selection taps.
     */
    fun optionsMode(status: Boolean) {
        items.forEach {
            it.showOptionsIcon.set(status)
        }
    }

    fun resumeSelectedFavorite(selectedFavorite: Favorite?) {
        // A null selection or null id is looked up as id 0. Because updateSelected toggles,
        // resuming an item that is already selected deselects it.
        val item = items.find { it.favorite?.id == (selectedFavorite?.id ?: 0) } ?: return
        updateSelected(item)
    }

    /**
     * Reads items[0] directly, so it throws on an empty list; callers check emptiness first.
     */
    fun isPlaceholdersShowing() = items[0].state == FavoritesStateEnum.PLACEHOLDER

    override fun onItemDismiss(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Moves the item by adjacent swaps. For example, moving from 1 to 3 in [A, B, C, D] gives [A,
     * C, B, D], then [A, C, D, B]. The items in between each shift by one, and a single
     * notifyItemMoved describes the change.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        this.favoriteListener?.favoriteReordered()
    }
}
