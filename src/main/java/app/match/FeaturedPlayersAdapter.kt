/*
 * Displays featured players in a list: each non-null entry of players is bound into a row inflated
 * from featured_player_item_row, with a flag for tied ranks and a goals or assists label.
 */
package app.match

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PlayersItemBinding
import dk.zenmero.R
import dk.zenmero.networking.PlayersItem
import java.util.UUID

class FeaturedPlayersAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from outside; count, ids and binding all read it directly, and null counts as an empty
     * list.
     */
    var players: List<PlayersItem?>? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun getItemCount(): Int {
        return players?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // Uses the player's person id, and otherwise the hash of a new random UUID, so such a row
        // can get a different id on each call.
        return players?.get(position)?.person?.id?.toLong() ?: UUID.randomUUID().hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only creates StandingsViewHolder rows.
        holder as StandingsViewHolder

        val assists = players?.get(position)?.assists
        val goals = players?.get(position)?.goals

        val realPosition = players?.get(position)

        if (realPosition != null) {
            holder.binding.item = realPosition
            // Marks a row whose rank equals the previous row's rank; for ranks 1, 2, 2 the flags
            // are false, false, true.
            holder.binding.enabled = if (position == 0) false
                else players?.get(position)?.rank == players?.get(position - 1)?.rank
            // Without assists or goals the label is left as it is
            if (assists != null || goals != null) {
                // With no assists the goals template gets the goal count; otherwise the singular
                // or plural assisted string gets the assist count.
                holder.binding.label = when {
                    assists == null -> {
                        holder.itemView.resources.getString(R.string.goals_template)
                            .format(goals)
                    }
                    assists == 1 -> {
                        holder.itemView.resources.getString(R.string.assisted_goal)
                            .format(assists)
                    }
                    else -> {
                        holder.itemView.resources.getString(R.string.assisted_goals)
                            .format(assists)
                    }
                }
            }

        }


    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StandingsViewHolder(
            DataBindingUtil.inflate<PlayersItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.featured_player_item_row,
                parent,
                false
            )
        )
    }

}
