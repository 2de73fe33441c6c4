package app.sellanix

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FavoriteItemBinding3

/** A featured favourite's row and its binding. */
class FeaturedItemViewHolder(val binding: FavoriteItemBinding3) : RecyclerView.ViewHolder(binding.root)
