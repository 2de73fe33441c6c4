/*
 * Shows the filtered sections of a MatchesSections as stable-id RecyclerView items, picking a
 * holder from each section's type. Tournament and TV-guide items rebuild their rows in a container
 * on every bind. Ad rows numbered 1 to 5 reuse five ad bindings made with the adapter, so those
 * views move between items and are not recreated. An ad row's updateAd flag is set by
 * invalidateAds and refreshFilterItems and cleared by binding once its banner loads.
 * refreshFilterItems counts visible sections before and after running the given query to choose
 * its change notifications.
 */
package matches

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import animation.SuccessAnimationListener
import app.ads.BannerAdLoader
import app.ui.binding.AdContainerBinding
import app.ui.binding.CreateUserButtonBinding
import app.ui.binding.FilterCellBinding
import app.ui.binding.MatchItemBinding7 as MatchItemBinding
import app.ui.binding.ProgressItemBinding
import app.ui.binding.SwitchBinding
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import dk.zenmero.R
import dk.zenmero.matches.MatchesSectionItemType

class MatchesAdapter(
    internal val matchesManager:MatchesSections,
    parentListView:RecyclerView,
    internal val listener:MatchesItemListener?
): RecyclerView.Adapter<MatchesViewHolder>(){
    init { setHasStableIds(true) }

    /**
     * Shared views for ad rows 1 to 5; addRows detaches and re-adds them, so each keeps its loaded
     * banner while moving between items.
     */
    internal val tournamentBinding = AdContainerBinding.inflate(LayoutInflater.from(parentListView.context), parentListView)
    internal val noticeBinding = AdContainerBinding.inflate(LayoutInflater.from(parentListView.context), parentListView)
    internal val filterBinding = AdContainerBinding.inflate(LayoutInflater.from(parentListView.context), parentListView)
    internal val adBinding = AdContainerBinding.inflate(LayoutInflater.from(parentListView.context), parentListView)
    internal val soloAdBinding = AdContainerBinding.inflate(LayoutInflater.from(parentListView.context), parentListView)

    fun invalidateAds(notify:Boolean){
        // Only tournamentSections are scanned; with notify, a section's item is refreshed once for
        // each ad row it holds, and its banners reload when it is bound again.
        matchesManager.tournamentSections.forEach { section ->
            section.rows.mapNotNull { it as? AdRow }.forEach {
                it.updateAd = true
                if(notify) notifyItemChanged(matchesManager.filteredSectionsWithHeaders.indexOf(section))
            }
        }
    }

    override fun getItemCount() = matchesManager.filteredSectionsWithHeaders.size

    override fun getItemId(position:Int): Long {
        val section = matchesManager.filteredSectionsWithHeaders[position]
        // A special-type section takes a negative id from its position, apart from the tournaments' ids.
        val id = if (!section.isSpecialType) {
            // A section without a tournament falls back to its identity hash, so that id holds
            // only while the same section object is kept.
            section.tournament?.id ?: System.identityHashCode(section)
        } else {
            -1 - position
        }
        // For example, special sections at positions 0 and 3 get ids -1 and -4.
        return id.toLong()
    }

    /**
     * The when has no else branch, so it must cover every section type value.
     */
    override fun getItemViewType(position:Int) = when(matchesManager.filteredSectionsWithHeaders[position].type){
        MatchesSectionItemType.TOURNAMENT -> LIVESCORE
        MatchesSectionItemType.NAGGING -> NAGGING
        MatchesSectionItemType.FILTER -> FILTERS
        MatchesSectionItemType.SOLO_AD -> AD
        MatchesSectionItemType.MY_MATCHES -> TVGUIDE
        MatchesSectionItemType.ALL_TOURNAMENTS_SWITCH -> ALL_TOURNAMENTS_SWITCH
    }

    /**
     * NAGGING builds an AdHolder around the create-user button and AD a DateHolder around an ad
     * container; onBindViewHolder dispatches on these holder classes, not on the view type.
     */
    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):MatchesViewHolder{
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType){
            FILTERS -> FilterHolder(FilterCellBinding.inflate(inflater, parent, false))
            NAGGING -> AdHolder(CreateUserButtonBinding.inflate(inflater, parent, false))
            AD -> DateHolder(AdContainerBinding.inflate(inflater, parent))
            LIVESCORE -> LiveHolder(ProgressItemBinding.inflate(inflater,parent,false))
            TVGUIDE -> TvGuideHolder(ProgressItemBinding.inflate(inflater,parent,false))
            ALL_TOURNAMENTS_SWITCH -> MatchesHeaderHolder(SwitchBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException("Given viewtype is not implemented")
        }
    }

    override fun onBindViewHolder(holder:MatchesViewHolder, position:Int){
        when(holder){
            is FilterHolder -> { holder.binding.also {
                // The second filter's count is shown only when the remote config flag
                // matches_date_specific_tvguide is on; otherwise it gets an empty string.
                val tvGuideByDate = Firebase.remoteConfig.getBoolean("matches_date_specific_tvguide")
                it.counts = FilterButtonCounts(
                    matchesManager.countPrimaryMatches().toString(),
                    if(tvGuideByDate) matchesManager.matches.filter(matchesManager.secondaryFilter).size.toString()
                    else ""
                )
                // Mode 1 activates the first filter and mode 2 the second, while the click
                // listeners pass 0 and 1.
                when(matchesManager.filterMode) {
                    1 -> it.firstFilter.isActivated = true
                    2 -> it.secondFilter.isActivated = true
                }
                it.firstFilter.setOnClickListener(FilterClickListener(holder, this, 0))
                it.secondFilter.setOnClickListener(FilterClickListener(holder, this, 1))
            }}
            is AdHolder -> holder.binding.also {
                val createUserBounce: Animation = AnimationUtils.loadAnimation(it.btnCreateUser.context, R.anim.button_bounce)
                createUserBounce.setAnimationListener(SuccessAnimationListener(it.btnCreateUser, 2))
                it.btnCreateUser.startAnimation(createUserBounce)
                it.root.setOnClickListener {
                    listener?.onCreateUserButtonPressed("login_nagging", "matches")
                }
            }
            is TvGuideHolder -> holder.binding.also {
                val li = LayoutInflater.from(it.root.context)
                val data = matchesManager.filteredSectionsWithHeaders[position]
                it.item = data
                it.addRows(position, data, li)
            }
            is MatchesHeaderHolder -> {
                holder.binding.switchControl.setOnCheckedChangeListener { _, isChecked -> matchesManager.onAllTournamentsSwitchClick(isChecked) }
            }
            is LiveHolder -> holder.binding.also { binding ->
                val li = LayoutInflater.from(binding.root.context)
                val data = matchesManager.filteredSectionsWithHeaders[position]
                binding.item = data
                // Only a tournament that is not yet a favorite gets a title tap handler; otherwise
                // the listener is cleared so a recycled view drops a previous section's handler.
                if(!data.isFavorite) binding.titleView.setOnClickListener { listener?.onToggleFavorite(data.tournament?.id, "tournament") }
                else binding.titleView.setOnClickListener(null)
                binding.addRows(position, data, li)
            }
            is DateHolder -> holder.also {
                // The first entry of MatchesRowBuilder.adSlots must be an AdRow or this cast
                // throws; the banner always loads with position 2, not the adapter position.
                val ad = MatchesRowBuilder.adSlots[0] as AdRow
                BannerAdLoader.loadBanner(ad.adUnitType, it.binding.adContainer.context as AppCompatActivity, it.binding.adContainer, position = 2)
            }
        }
    }

    /**
     * The container is emptied first because a recycled holder still holds the previous section's
     * row views.
     */
    private fun ProgressItemBinding.addRows(position:Int, data:MatchesSectionItem, li:LayoutInflater){
        container.removeAllViews()
        data.rows.forEach {row->
            val view = container
            when (row){
                is AdRow -> {
                    // Ad numbers 1 to 5 reuse the shared bindings; any other number gets a new
                    // binding on each bind.
                    val binding = when (row.adNum) {
                        1 -> tournamentBinding
                        2 -> noticeBinding
                        3 -> filterBinding
                        4 -> adBinding
                        5 -> soloAdBinding
                        else -> AdContainerBinding.inflate(li, null, false)
                    }
                    // The flag is cleared before loading, so rebinding the section does not reload
                    // the banner until invalidateAds sets it again.
                    if(row.updateAd) {
                        row.updateAd = false
                        BannerAdLoader.loadBanner(row.adUnitType, binding.adContainer.context as AppCompatActivity, binding.adContainer, position = position)
                    }
                    (binding.root.parent as ViewGroup?)?.removeView(binding.root)
                    view.addView(binding.root)
                }
                is MatchesRow -> {
                    // Match rows are inflated anew on every bind, and filter mode 2 marks them as
                    // live.
                    val match = MatchItemBinding.inflate(li, null, false).apply {
                        setRow(row)
                        setIsLive(matchesManager.filterMode == 2)
                    }
                    match.root.setOnClickListener{ listener?.onMatchItemClick(row.id, row.mainItem) }
                    view.addView(match.root)
                }
            }
        }
    }

    fun refreshFilterItems(invalidate:Boolean, sectionsQuery:()->Unit){
        // insertAt counts the filter and nagging sections and serves as the index where visible
        // sections begin; numToRemove is the visible count before sectionsQuery runs.
        val insertAt = matchesManager.filteredSectionsWithHeaders.filter { it.type == MatchesSectionItemType.FILTER || it.type == MatchesSectionItemType.NAGGING }.size
        val numToRemove = matchesManager.countVisibleSections()
        sectionsQuery.invoke()
        // Marks the tournament ad rows for reload without notifying, so their banners load again
        // when those items are next bound.
        invalidateAds(false)
        // For example, with 2 header sections and 5 visible sections becoming 8, invalidate
        // removes 5 items at 2 and inserts 8 at 2, while the other branch inserts 3 items at
        // position 7.
        if(invalidate) {
            notifyItemRangeRemoved(insertAt, numToRemove)
            notifyItemRangeInserted(insertAt, matchesManager.countVisibleSections())
        }else{
            // An unchanged count sends no notification.
            val diff = matchesManager.countVisibleSections() - numToRemove
            if(diff > 0){
                notifyItemRangeInserted(insertAt + numToRemove, diff)
            } else if(diff < 0) {
                notifyItemRangeRemoved(insertAt + numToRemove, -diff)
            }
        }
    }

    companion object{
        private const val FILTERS = 3
        internal const val NAGGING = 2
        internal const val LIVESCORE = 1
        internal const val TVGUIDE = 5
        internal const val AD = 4
        internal const val ALL_TOURNAMENTS_SWITCH = 6
    }
}
