/*
 * A horizontal RecyclerView of favorites that reads a drag-to-sort flag from its XML attributes,
 * builds its own FavoritesAdapter and passes every content and mode change on to it. The listener
 * and fragment setters write to both the adapter and this view's fields, so the getters return the
 * last value set here. Every public method casts the adapter to FavoritesAdapter, so assigning an
 * adapter of another type makes them throw ClassCastException.
 */
package dk.zenmero.favorites

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.zenmero.R

class FavoritesView : RecyclerView {

    private var dragToSortEnabled = false
    private var favoriteListener: FavoriteListener? = null
    private var fragment: Fragment? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // The TypedArray is recycled in finally, so it is released even if reading the attribute
        // throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.FavoritesView, 0, 0).apply {

            try {
                // Index 0 is the first attribute in the FavoritesView styleable, and it is false
                // when the layout omits it.
                dragToSortEnabled = getBoolean(0, false)
            } finally {
                recycle()
            }
        }

        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(FavoritesAdapterItemDecoration())

        // The adapter must exist before the drag setup below and before any public method, since
        // all of them cast it.
        adapter = FavoritesAdapter()

        // Drag handling is attached only here, so the flag's value at inflation decides it for the
        // view's lifetime.
        if (dragToSortEnabled) {
            val callback = ItemTouchHelperCallback(adapter as FavoritesAdapter)
            val itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper.attachToRecyclerView(this)
        }

        setBackgroundColor(ContextCompat.getColor(context, R.color.background_standard))
    }

    fun addItem(favorite: Favorite) {
        (adapter as FavoritesAdapter).addItem(favorite)
    }

    fun getFavoriteListener(): FavoriteListener? = favoriteListener

    fun getFragment(): Fragment? = fragment

    fun isPlaceholdersShowing() = (adapter as FavoritesAdapter).isPlaceholdersShowing()

    fun removeItem(favorite: Favorite) {
        (adapter as FavoritesAdapter).removeItem(favorite)
    }

    fun resumeSelectedFavorite(favorite: Favorite?) {
        (adapter as FavoritesAdapter).resumeSelectedFavorite(favorite)
    }

    fun setFavoriteListener(favoriteListener: FavoriteListener?) {
        (adapter as FavoritesAdapter).favoriteListener = favoriteListener
        // The same listener is kept on both sides, so getFavoriteListener matches what the adapter
        // uses.
        this.favoriteListener = favoriteListener
    }

    fun setFragment(fragment: Fragment?) {
        (adapter as FavoritesAdapter).fragment = fragment
        this.fragment = fragment
    }

    fun showFavorites(favorites: List<Favorite>?) {
        (adapter as FavoritesAdapter).showFavorites(favorites)
    }

    fun showFavoritesWithAddButton(favorites: List<Favorite>?) {
        (adapter as FavoritesAdapter).showFavoritesWithAddButton(favorites)
    }

    fun showOptions(active: Boolean) {
        (adapter as FavoritesAdapter).optionsMode(active)
    }

    fun showPlaceholders() {
        (adapter as FavoritesAdapter).showPlaceholders()
    }

    fun showPlaceholdersWithAddButton() {
        (adapter as FavoritesAdapter).showPlaceholdersWithAddButton()
    }

    fun updateItems(favoriteItems: List<FavoriteViewModel>) {
        (adapter as FavoritesAdapter).updateItems(favoriteItems)
    }
}
