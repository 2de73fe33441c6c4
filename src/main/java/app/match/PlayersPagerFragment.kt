/*
 * Builds a card listing featured players from a list passed in the fragment arguments. The first
 * player decides whether the card is about assists or goals: that choice sets the title, the
 * statistics type and the label format used for every row. Each player is inflated as its own row
 * and added to rowsLayout in list order. Tapping the card opens the stats screen for the chosen
 * statistics type. The argument list must hold at least one player, because players[0] is read
 * first.
 */
package app.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.ExpandableRowsBaseBinding
import app.ui.binding.PlayersItemBinding
import dk.zenmero.R
import dk.zenmero.common.enums.StatisticsTypeEnum
import dk.zenmero.networking.PlayersItem
import dk.zenmero.tabledetails.TableDetailsFragment

class PlayersPagerFragment : Fragment() {

    /**
     * This default is kept when the first player has neither assists nor goals; in that case the
     * title and row labels are left unset.
     */
    var statisticsType: StatisticsTypeEnum = StatisticsTypeEnum.TOPSCORERS
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // создание экрана
        val binding = DataBindingUtil.inflate<ExpandableRowsBaseBinding>(
            layoutInflater,
            R.layout.fragment_table_details_players_pager,
            container,
            false
        )

        // получение списка игроков
        val players = arguments?.get(PLAYERS_ARG_KEY) as MutableList<PlayersItem>

        // заголовок и тип статистики зависят от первого игрока
        if(players[0].assists != null) {
            binding.rowsText = getString(R.string.assists)
            statisticsType = StatisticsTypeEnum.ASSISTS
        } else if (players[0].goals != null ){
            binding.rowsText = getString(R.string.topscorers)
            statisticsType = StatisticsTypeEnum.TOPSCORERS
        }

        // настройка просмотра списка игроков
        binding.root.setOnClickListener {
            NavHostFragment.findNavController(this)
                .navigate(
                    R.id.action_open_stats, bundleOf(
                        TableDetailsFragment.TOURNAMENTS_STAGE_ARG_KEY to 0,
                        StageSelectionItem.STAGE_ARG_KEY to statisticsType.toString()
                    )
                )
        }

        // заполнение списка игроков
        for ((index, item) in players.withIndex()) {
            val playersBinding = DataBindingUtil.inflate<PlayersItemBinding>(
                layoutInflater,
                R.layout.featured_player_item_row,
                binding.rowsLayout,
                false
            )
            playersBinding.item = item
            // Only the final row gets winnerFlag, so for three players only index 2 is flagged.
            playersBinding.winnerFlag = index == players.size - 1
            // тот же ранг, что у предыдущего игрока
            playersBinding.enabled =
                index != 0
                        && item.rank == players[index - 1].rank
            // The label format follows the first player's fields, not this player's fields.
            if(players[0].assists != null) {
                playersBinding.label = String.format(
                    resources.getString(R.string.assisted_goals),
                    item.assists
                )
            } else if (players[0].goals != null) {
                playersBinding.label = String.format(
                    resources.getString(R.string.goals_template),
                    item.goals
                )
            }
            binding.rowsLayout.addView(playersBinding.root)
        }
        return binding.root
    }

    companion object {
        @JvmField
        val PLAYERS_ARG_KEY: String =
            PlayersPagerFragment::class.java.simpleName + "_PLAYERS"
    }
}
