/*
 * Shows a tournament's matches one status group at a time. split stores the full list and divides
 * it by status type into in-progress, not-started and finished groups, with finished matches in
 * reversed order. It then calls applyFilter, which picks the group for selectedState and passes it
 * to updateItems. updateItems replaces the shown items, scrolls back to the top and reports each
 * group's emptiness to stateListener. Call split before applyFilter, because until then every
 * group is null and shows as an empty list.
 */
package app.match

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ads.BannerAdLoader
import app.ui.binding.MatchItemBaseBinding
import app.ui.binding.MatchListBinding
import dk.zenmero.AppContext
import androidx.core.content.ContextCompat as a_2
import dk.zenmero.R
import dk.zenmero.common.ads.AdUnitType
import dk.zenmero.common.enums.MatchStateEnum
import dk.zenmero.networking.MatchesItem
import dk.zenmero.tabledetails.TableDetailsFragment
import dk.zenmero.tabledetails.TableDetailsFragmentDirections
import kotlin.collections.reversed as n0
import androidx.navigation.NavController as NavigationController
import selection.ChipSelectionHandler

// адаптер для списка матчей турнирной таблицы
class MatchesAdapter(
    val navController: NavigationController,
    val recyclerView: MatchListBinding,
    val viewModel: TableDetailsViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var stateListener: ChipSelectionHandler? = null
    var inProgressMatches: ArrayList<MatchesItem?>? = null
    var notStartedMatches: ArrayList<MatchesItem?>? = null
    var finishedMatches: ArrayList<MatchesItem?>? = null
    var matches: List<MatchesItem?>? = null
    val items = arrayListOf<MatchesItem?>()
    /**
     * Starts on the in-progress group; after changing it, call applyFilter so the shown list
     * follows.
     */
    var selectedState: MatchStateEnum = MatchStateEnum.IN_PROGRESS;

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // настройка отображения строки с матчем в списке
        // разделитель с названием раунда перед началом его матчей
        val item = items[position]
        if (item != null) {
            // A row shows a round header when it is first or its round differs from the row above,
            // so rounds [1, 1, 2] give flags true, false, true.
            val flag = position == 0 || items[position]?.match?.round != items[position - 1]?.match?.round
            val bindingItem = (holder as RowViewHolder).binding
            bindingItem.setItem(item)
            bindingItem.setFlag(flag)
        }
        (holder as RowViewHolder).binding.frameLayout.setOnClickListener {
            val matchId = item?.match?.id
            // переход к деталям матча
            val action =
                TableDetailsFragmentDirections.actionOpenMatchDetails(matchId!!)
            navController.navigate(action)
        }
        with(holder.binding.dividerBinding) {
            // Both logos are set to the same fixed club avatar on every bind.
            homeLogo.setImageDrawable(a_2.getDrawable(AppContext.context, R.drawable.avatar_club))
            awayLogo.setImageDrawable(a_2.getDrawable(AppContext.context, R.drawable.avatar_club))
        }

        // реклама загружается в последней строке списка
        val hasAdShown =
            BannerAdLoader.hasAdView(holder.binding.adContainer.adContainer)
        val updateAd = item?.updateAd == true
        // Only the last row gets a banner. The banner is loaded unless that row already holds an
        // ad and its item has updateAd set.
        if ((items.size == 1 || position == items.size - 1) && (!hasAdShown || !updateAd)) {
            BannerAdLoader.loadBanner(
                AdUnitType.AD_ID_LIVE_ADUNIT_3,
                (holder).itemView.context as AppCompatActivity,
                holder.binding.adContainer.adContainer
            )
        }
        if (item != null)
            // Clearing the flag after binding means a later rebind of the same item reads updateAd
            // as false.
            item.updateAd = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // создание ViewHolder-а для ячеек списка матчей
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = DataBindingUtil.inflate<MatchItemBaseBinding>(
            layoutInflater,
            R.layout.match_details_all_phases_match_item,
            parent,
            false
        )

        val viewHolder = RowViewHolder(
            itemBinding
        )
        viewHolder.setIsRecyclable(true)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(list: List<MatchesItem?>) {
        items.clear()
        items.addAll(list)
        // Every row is rebound because the whole list may have changed.
        notifyDataSetChanged()

        // Posting delays the scroll until after the layout pass that follows the data change, so
        // the list starts at its top.
        recyclerView.firstList.post {
            recyclerView.firstList.smoothScrollToPosition(0)
        }

        // A group that split has not built yet counts as empty, the same as a group with no
        // matches.
        stateListener?.setStateEmpty(
            MatchStateEnum.IN_PROGRESS,
            inProgressMatches?.isEmpty() ?: true
        )
        stateListener?.setStateEmpty(
            MatchStateEnum.NOT_STARTED,
            notStartedMatches?.isEmpty() ?: true
        )
        stateListener?.setStateEmpty(
            MatchStateEnum.FINISHED,
            finishedMatches?.isEmpty() ?: true
        )
    }

    fun split(list: List<MatchesItem?>) {
        matches = list
        inProgressMatches = list.filter { it?.match?.statusType == MatchStateEnum.IN_PROGRESS.value }.toCollection(ArrayList())
        notStartedMatches = list.filter { it?.match?.statusType == MatchStateEnum.NOT_STARTED.value }.toCollection(ArrayList())
        finishedMatches = list.filter { it?.match?.statusType == MatchStateEnum.FINISHED.value }.n0().toCollection(ArrayList())

        applyFilter()
    }

    fun applyFilter() {
        when (selectedState) {
            MatchStateEnum.IN_PROGRESS -> {
                updateItems(inProgressMatches ?: arrayListOf())
                stateListener?.let {
                    // Only the in-progress case writes its emptiness into the hosting fragment's
                    // tournament view model, through a cast to TableDetailsFragment.
                    val showProgress = inProgressMatches?.isEmpty() ?: true
                    ((it.fragment as TableDetailsFragment).tournamentViewModel.empty).set(showProgress)
                }
            }
            MatchStateEnum.NOT_STARTED -> {
                updateItems(notStartedMatches ?: arrayListOf())
            }
            MatchStateEnum.FINISHED -> {
                updateItems(finishedMatches ?: arrayListOf())
            }
            else -> {} // nothing to do
        }
    }
}
