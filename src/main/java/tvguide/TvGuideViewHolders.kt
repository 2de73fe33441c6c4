package tvguide

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AbstractMatchItemBinding
import app.ui.binding.MatchesItemBindingBase

/** A TV guide row that starts a new day: the date header above the match. */
class HeaderViewHolder(val binding: MatchesItemBindingBase) : RecyclerView.ViewHolder(binding.root)

/** A TV guide row of the same day as the row before it. */
class ItemViewHolder(val binding: AbstractMatchItemBinding) : RecyclerView.ViewHolder(binding.root)
