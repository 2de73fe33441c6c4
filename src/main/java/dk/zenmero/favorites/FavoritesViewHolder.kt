/*
 * Wraps one favorite button's binding, and bind assigns the item as its viewModel variable.
 */
package dk.zenmero.favorites

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FavoriteButtonBinding

class FavoritesViewHolder (val binding: FavoriteButtonBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FavoriteViewModel) = binding.let {
        it.viewModel = item
    }
}
