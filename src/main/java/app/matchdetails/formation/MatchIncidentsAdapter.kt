/*
 * Shows a match's incidents in a RecyclerView, keeping only goal, penalty, card and substitution
 * types. getItemViewType picks one of four layouts per position. Position 0 gets the footer
 * layout, and one incident from minute 45 on gets the half-time layout. When there is more than
 * one incident and dates.ended is set, the last position gets the header layout, and every other
 * row gets the plain item layout. The half-time choice is kept in selectedIncident, which persists
 * between calls, so which incident gets it depends on the order in which positions are queried.
 */
package app.matchdetails.formation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import dk.zenmero.R
import dk.zenmero.common.enums.MatchIncidentStateEnum
import dk.zenmero.networking.Dates
import dk.zenmero.networking.IncidentsItem
import dk.zenmero.networking.Match

class MatchIncidentsAdapter(
    incidents: List<IncidentsItem?>,
    dates: Dates?,
    val match: Match?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the filtered copy of the constructor list; every position the adapter reports indexes
     * into it.
     */
    var incidents: ArrayList<IncidentsItem?> = arrayListOf()
    var dates: Dates? = null
    val footerViewType: Int = 1
    val halfTimeViewType: Int = 2
    val itemViewType: Int = 3
    var selectedIncident: IncidentsItem? = null

    init {
        this.incidents = filterIncidents(incidents.toMutableList() as ArrayList<IncidentsItem?>)
        this.dates = dates
    }

    companion object {
        /**
         * Keeps, in input order, only the incidents whose type equals one of the eight listed
         * values. Example: a normal goal, an unlisted type and a red card yield the goal and the
         * card.
         */
        fun filterIncidents(incidents: List<IncidentsItem?>): ArrayList<IncidentsItem?> {
            val incidentType = listOf(
                    MatchIncidentStateEnum.NORMAL_GOAL.value,
                    MatchIncidentStateEnum.PENALTY_GOAL.value,
                    MatchIncidentStateEnum.MISSED_PENALTY_GOAL.value,
                    MatchIncidentStateEnum.RED_CARD.value,
                    MatchIncidentStateEnum.YELLOW_CARD.value,
                    MatchIncidentStateEnum.YELLOW_CARD_SECOND.value,
                    MatchIncidentStateEnum.SUBSTITUTION.value,
                    MatchIncidentStateEnum.OWN_GOAL.value
            )

            return mutableListOf<IncidentsItem?>().apply {
                for (incident in incidents) {
                    if (incidentType.contains(incident?.type)) {
                        this.add(incident)
                    }
                }
            }.toMutableList() as ArrayList<IncidentsItem?>
        }
    }

    override fun getItemCount(): Int {
        return incidents.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 returns before the half-time check, so the first incident can never take the
        // half-time layout.
        if (position == 0) {
            return footerViewType
        }

        val incident = incidents[position]

        fun halftimeRow(): Boolean {
            // Half time counts as passed only when firsthalfEnded is set and is not the literal
            // text null.
            return dates?.firsthalfEnded?.equals("null") != true && dates?.firsthalfEnded != null
        }


        // The first incident from minute 45 on gets the half time row
        fun selectedHalftime(incidentsItem: IncidentsItem?): Boolean {
            // Once an incident is chosen, only that same incident (by equals) passes again, so
            // rebinding it keeps the half-time layout. An incident with no elapsed minute counts
            // as -1 and never qualifies.
            return if (incidentsItem != selectedIncident) {
                incidentsItem != null && selectedIncident == null && (incidentsItem.elapsed ?: -1) >= 45
            } else true
        }

        when {
            halftimeRow() && selectedHalftime(incident) -> {
                selectedIncident = incidents[position]
                return halfTimeViewType
            }
            // Example: with five incidents and dates.ended set, position 4 gets type 0, the header
            // layout, unless it is the half-time incident, which is checked first.
            incidents.size != 1 && dates?.ended != null && position == incidents.size - 1 -> return 0
        }

        return itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val incident = incidents[position]
        // A cancelled-penalty row is hidden by setting its view to GONE before binding.
        if (incident?.type == MatchIncidentStateEnum.CANCELLED_PENALTY.value) {
            holder.itemView.visibility = View.GONE
        }

        when (holder) {
            is HeaderRowViewHolder -> {
                incident?.let {
                    holder.binding.incident = incident
                    holder.binding.dates = dates
                }
            }
            is LineupRowViewHolder -> {
                // The half-time row is expanded only when it sits at the last position.
                val isLast = position == incidents.size - 1
                if (incident != null && match != null) {
                    holder.binding.incident = incident
                    holder.binding.expanded = isLast
                    holder.binding.match = match
                }
            }
            is OddsRowViewHolder -> {
                // The footer is marked expanded only when the list holds a single incident.
                val ended = incidents.size == 1
                incident?.let {
                    if (match != null) {
                        holder.binding.item = incident
                        holder.binding.expanded = ended
                        holder.binding.match = match
                    }
                }
            }
            else -> {
                val isOpen = position == incidents.size - 1
                incident?.let {
                    // Only the plain item type reaches this branch, so the cast matches what
                    // onCreateViewHolder built.
                    holder as StandingsRowViewHolder
                    holder.binding.incident = incident
                    holder.binding.isOpen = isOpen
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 0 comes from the last-position rule in getItemViewType.
            0 -> {
                HeaderRowViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.match_incident_header,
                        parent,
                        false
                    )
                )
            }
            halfTimeViewType -> {
                LineupRowViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.match_incident_half_time,
                        parent,
                        false
                    )
                )
            }
            footerViewType -> {
                OddsRowViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.match_incident_footer,
                        parent,
                        false
                    )
                )
            }
            else -> {
                StandingsRowViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.match_incident_item,
                        parent,
                        false
                    )
                )
            }
        }
    }
}
