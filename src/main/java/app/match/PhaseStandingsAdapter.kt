/*
 * Shows either one flat standings table built from several tournament phases or a list of knockout
 * matches, depending on phaseType. updatePhases flattens every phase's rows into standings, builds
 * one rank-to-colour map per phase and gathers all rewards, then refreshes the list. phaseIndexOf
 * maps a flat position back to its phase, and binding uses that phase to pick the colour map and
 * the header, rank, logo and divider flags. phaseType must be set before rows are shown, because
 * count, ids and view type all switch on it, while knockoutMatches is filled from outside.
 */
package app.match

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TournamentMatchBinding
import app.ui.binding.TournamentStandingsBinding
import dk.zenmero.AppContext
import androidx.core.content.ContextCompat as DrawableLookup
import dk.zenmero.R
import dk.zenmero.common.enums.PhaseTypeEnum
import dk.zenmero.common.enums.PhaseTypeEnum.DEFAULT_PHASE
import dk.zenmero.common.enums.PhaseTypeEnum.KNOCKOUT_PHASE
import dk.zenmero.networking.MatchesItem
import dk.zenmero.networking.PhasesItem
import dk.zenmero.networking.RewardsItem
import dk.zenmero.networking.TournamentPageStanding
import androidx.navigation.NavController as NavigationController

class PhaseStandingsAdapter(
    private val navController: NavigationController,
    private val tournamentTitle: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows of all phases in phase order; adapter positions index this list directly.
     */
    private val standings = mutableListOf<TournamentPageStanding?>()
    /**
     * One map per phase, in the same order as phases, so the index from phaseIndexOf selects the
     * matching map.
     */
    private val rankColors: MutableList<Map<String, String>> = mutableListOf()
    /**
     * Rewards of all phases concatenated, handed to every table row unchanged.
     */
    private val allColors = mutableListOf<RewardsItem?>()
    private val knockoutViewType = 1
    var phaseType: PhaseTypeEnum = DEFAULT_PHASE
    val knockoutMatches = mutableListOf<MatchesItem?>()
    private var phases: List<PhasesItem> = emptyList()

    /**
     * At construction phaseType is always DEFAULT_PHASE and phases is empty, so this runs
     * updatePhases on the empty list and every list starts empty.
     */
    init {
        setHasStableIds(true)
        when (phaseType) {
            DEFAULT_PHASE -> updatePhases(phases)
            KNOCKOUT_PHASE -> {
                knockoutMatches.clear()
                knockoutMatches.addAll(knockoutMatches)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Adds up phase sizes until the running total passes the position; for sizes 3 and 2,
     * positions 0 to 2 give phase 0 and positions 3 and 4 give phase 1. A phase without data
     * counts as size 0, and a position past the total falls back to 0.
     */
    private fun phaseIndexOf(position: Int): Int{
        var count = 0
        phases.forEachIndexed { phaseIndex, phase ->
            val dataSize = phase.tournamentPageStandings?.data?.size ?: 0
            count += dataSize
            if (position < count) return@phaseIndexOf phaseIndex
        }
        return 0
    }

    /**
     * With more than one phase, true for the first row and for each row whose team id matches the
     * first row of its own phase; for sizes 3 and 2 that is positions 0 and 3.
     */
    private fun shouldShowDivider(position: Int): Boolean {
        if (phases.size > 1){
            if (position == 0 || phases[phaseIndexOf(position)].tournamentPageStandings?.data?.get(0)?.tournamentPageTeam?.id
                ==
                standings[position]?.tournamentPageTeam?.id){
                return true
            }
        }
        return false
    }

    /**
     * Sorts each phase's rows by rank in place, so the caller's lists are reordered too, and rows
     * with a null rank sort first.
     */
    fun updatePhases(phases: List<PhasesItem>){
        standings.clear()
        rankColors.clear()
        allColors.clear()
        phases.forEach { phase ->
            if (phase.tournamentPageStandings?.data != null && phase.tournamentPageStandings?.data!!.size > 1)
                phase.tournamentPageStandings?.data?.sortBy { it?.rank }
            phase.tournamentPageStandings?.data?.let { standings.addAll(it) }
            // Maps every rank listed in a reward to that reward's colour
            rankColors.add(
                phase.tournamentPageStandings?.rewards?.filter { it?.ranks != null }?.associate {
                    it!!.ranks!!.split(",")
                        .map { s -> s.trim() } to it.color.orEmpty()
                }?.flatMap { (key, value) ->
                    key.map { it to value }
                }?.toMap() ?: emptyMap()
            )
            phase.tournamentPageStandings?.rewards?.let { allColors.addAll(it) }
        }
        // Stored before the refresh so the rebinding rows read the new phases.
        this.phases = phases
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getItemCount(): Int = when (phaseType) {
        DEFAULT_PHASE -> standings.size
        KNOCKOUT_PHASE -> knockoutMatches.size
    }

    override fun getItemId(position: Int): Long {
        return when (phaseType) {
            // A missing id yields a negative id derived from the position.
            DEFAULT_PHASE -> standings[position]?.tournamentPageTeam?.id?.toLong() ?: -(position + 1L)
            KNOCKOUT_PHASE -> knockoutMatches[position]?.id?.toLong() ?: -(position + 1L)
        }
    }

    /**
     * The type depends only on phaseType, so every row in the list has the same type at once.
     */
    override fun getItemViewType(position: Int): Int {
        return if (phaseType == DEFAULT_PHASE)
            0
        else knockoutViewType
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                // A null row returns before anything is bound.
                val tournamentData = standings[position] ?: return
                holder as TableViewHolder
                holder.binding.setTournamentStanding(tournamentData)
                holder.binding.setSelectedPhase(phases[phaseIndexOf(holder.absoluteAdapterPosition)])
                holder.binding.setStandingsMap(rankColors[phaseIndexOf(holder.absoluteAdapterPosition)])
                holder.binding.setPhases(allColors)
                holder.binding.setShowHeader(shouldShowDivider(holder.absoluteAdapterPosition))
                // The rank is shown on the first row and on the first row of each phase.
                holder.binding.setShowRank(holder.absoluteAdapterPosition == 0 ||
                        shouldShowDivider(holder.absoluteAdapterPosition))
                // The team logo is shown on the last row overall and on the first row of each
                // phase.
                holder.binding.setShowTeamLogo(
                    holder.absoluteAdapterPosition == standings.indices.last ||
                                    phases[phaseIndexOf(holder.absoluteAdapterPosition)]
                                        .tournamentPageStandings?.data?.get(0)
                                        ?.tournamentPageTeam?.id == standings[holder.absoluteAdapterPosition]?.tournamentPageTeam?.id)
                // Only the very last row shows points.
                holder.binding.setShowPoints(holder.absoluteAdapterPosition == itemCount - 1)
                // True for a row that is neither first overall nor first in its phase and shares
                // the previous row's rank; for ranks 1, 2, 2 in one phase only the third row
                // qualifies.
                holder.binding.setShowDivider(holder.absoluteAdapterPosition != 0 &&
                        phases[phaseIndexOf(holder.absoluteAdapterPosition)]
                            .tournamentPageStandings?.data?.get(0)
                            ?.tournamentPageTeam?.id != standings[holder.absoluteAdapterPosition]?.tournamentPageTeam?.id
                        && standings[holder.absoluteAdapterPosition]?.rank == standings[holder.absoluteAdapterPosition - 1]?.rank)

                holder.binding.rootLayout.setOnClickListener {
                    navController.navigate(MatchDetailsFragmentDirections
                        .actionMatchDetailsFragmentToTeamInfo(
                            teamId = "${tournamentData.tournamentPageTeam?.id}",
                            teamTitle = tournamentData.tournamentPageTeam?.name
                        ))
                }
            }
            knockoutViewType -> {
                val knockoutMatch = knockoutMatches[position]
                holder as MatchViewHolder
                // Both logos get the club avatar before the match is bound, and a null match
                // leaves only these avatars set.
                holder.binding.tournamentItem.homeLogo.setImageDrawable(DrawableLookup.getDrawable(AppContext.context, R.drawable.avatar_club))
                holder.binding.tournamentItem.awayLogo.setImageDrawable(DrawableLookup.getDrawable(AppContext.context, R.drawable.avatar_club))
                knockoutMatch?.let {
                    holder.binding.setMatch(knockoutMatch)
                    // Starts a new round group: for rounds A, A, B the flags are true, false,
                    // true.
                    holder.binding.setFlag(
                        if (position == 0) true
                        else knockoutMatches[position]?.match?.round != knockoutMatches[position - 1]?.match?.round)
                }
                // The summary direction is built with the match id as a string and passed to the
                // view's setupNavigation.
                holder.binding.itemContainer.setOnClickListener {
                    TournamentMatchFragmentDirections
                        .actionMatchDetailsFragmentToMatchSummaryFragment(knockoutMatch?.id.toString())
                        .run(holder.itemView::setupNavigation)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 0 gets a standings row; every other type gets a knockout match row.
            0 -> TableViewHolder(
                DataBindingUtil.inflate<TournamentStandingsBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.match_details_standing_item,
                    parent,
                    false
                )
            )
            else -> MatchViewHolder(
                DataBindingUtil.inflate<TournamentMatchBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.match_details_knockout_phase_match_item,
                    parent,
                    false
                )
            )
        }
    }

}
