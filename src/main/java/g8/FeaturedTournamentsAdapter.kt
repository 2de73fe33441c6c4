/*
 * A RecyclerView adapter over an untyped list that treats each item as a Standing. Every bind
 * fills the card's title and small tag image and sets a tap that navigates with the standing's id
 * and name.
 */
package g8

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.featured2.ActionTablesToTableDetails
import app.featured2.TablesViewHolder
import app.adapters.BindingAdapters
import app.ui.binding.CardItemBinding
import dk.zenmero.R
import dk.zenmero.common.utils.ImageUtil
import dk.zenmero.networking.Standing

/**
 * The tables tab's strip of featured tournaments: a card with each tournament's logo and name; a
 * tap opens the tournament's table details.
 */
class FeaturedTournamentsAdapter(var items: List<Any?>, private val navController: NavController) :
    RecyclerView.Adapter<TablesViewHolder>() {

    /**
     * Changes to items show only after a notify call, which this class never makes itself.
     */
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TablesViewHolder =
        TablesViewHolder(
            DataBindingUtil.inflate<CardItemBinding>(
                LayoutInflater.from(parent.context), R.layout.feature_tournament_item, parent, false
            )
        )

    override fun onBindViewHolder(holder: TablesViewHolder, position: Int) {
        // The cast throws ClassCastException for any element that is not a Standing, null
        // included.
        val standing = items[position] as Standing
        holder.item.titleText.text = standing.name
        BindingAdapters.loadImage(
            holder.item.imageView, standing.imageName, ImageUtil.ImageType.TAG, ImageUtil.ImageSize.SMALL, false, 0
        )
        holder.item.cardView.setOnClickListener {
            // The listener is replaced on each bind, so a recycled card opens the standing it now
            // shows.
            navController.navigate(ActionTablesToTableDetails(-1, standing.id, standing.name))
        }
    }
}
