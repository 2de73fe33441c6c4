/*
 * Binds one row of a tournament standings table. The row shows rank, team logo and name, played
 * count, goal difference, win-draw-loss record, points and a rank colour strip, along with an
 * optional header and a reward legend. Each of the nine setters stores its value and sets one bit
 * in dirtyFlags. h() then takes and clears the bits under the lock and writes only the views whose
 * input bits, or the initial 0x200 bit from o(), are set. Several views depend on more than one
 * input, so h() derives extra local bits from the boolean inputs before deciding what to write.
 */
package app.ui.binding

import app.adapters.BindingAdapters
import android.graphics.Color
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.s_2
import dk.zenmero.R
import dk.zenmero.common.utils.ImageUtil
import dk.zenmero.networking.PhasesItem
import dk.zenmero.networking.RewardsItem
import dk.zenmero.networking.TournamentPageStanding
import dk.zenmero.networking.TournamentPageTeam

/**
 * Built from a 17-slot view array. Indices 10, 8, 4, 11, 14, 1, 0, 3 and 9 go to the base class,
 * 15 and 16 come from ID_TO_INDEX, and the remaining indices become fields here.
 */
class TournamentStandingBinding private constructor(
    rootView: android.view.View,
    os: Array<Any?>
) : TournamentStandingsBinding(
    null,
    rootView,
    os[10] as TextView,
    os[8] as TextView,
    os[4] as View,
    os[11] as TextView,
    os[14] as LinearLayout,
    os[1] as LinearLayout,
    os[0] as LinearLayout,
    os[3] as LinearLayout,
    os[9] as TextView
) {
    /**
     * The input bits are: 1 showPoints, 2 showRank, 4 showTeamLogo, 8 phases, 0x10 showDivider,
     * 0x20 standingsMap, 0x40 tournamentStanding, 0x80 selectedPhase and 0x100 showHeader. Bit
     * 0x200 is the full-bind bit set by o(). The value starts at -1 until o() runs.
     */
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val topRankDivider: View

    @JvmField
    val topWhiteDivider: View

    @JvmField
    val phaseName: TextView

    @JvmField
    val rankTextView: TextView

    @JvmField
    val topRankIcon: ImageView

    @JvmField
    val teamNameView: TextView

    /**
     * Passes rootView, the slot count 17, no include table and ID_TO_INDEX to s_2.q, and hands the
     * resulting array to the private constructor.
     */
    constructor(rootView: android.view.View) : this(rootView, s_2.q(rootView, 17, null, ID_TO_INDEX))

    init {
        val section2 = os[16] as LinearLayout
        val section1 = os[15] as LinearLayout
        goalDifferenceText.setTag(null)
        playedText.setTag(null)
        rankColorView.setTag(null)
        topRankDivider = os[12] as View
        topRankDivider.setTag(null)
        topWhiteDivider = os[13] as View
        topWhiteDivider.setTag(null)
        phaseName = os[2] as TextView
        phaseName.setTag(null)
        rankTextView = os[5] as TextView
        rankTextView.setTag(null)
        topRankIcon = os[6] as ImageView
        topRankIcon.setTag(null)
        teamNameView = os[7] as TextView
        teamNameView.setTag(null)
        pointsText.setTag(null)
        rewardLegendLayout.setTag(null)
        headerLayout.setTag(null)
        rootLayout.setTag(null)
        rankHeaderLayout.setTag(null)
        recordText.setTag(null)
        x(rootView)
        // o() runs last, so every field is assigned before the first bind is flagged.
        o()
    }

    /**
     * Each setter stores its value, sets its own bit under the lock, and then calls g with a field
     * id followed by t(). Bit 8 is read in h() only for the reward legend rows.
     */
    override fun setPhases(phasesItems: List<RewardsItem?>?) {
        this.phases = phasesItems
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        g(1)
        t()
    }

    /**
     * Bit 0x100 feeds both the header layout visibility and the rank header visibility.
     */
    override fun setShowHeader(showHeader: Boolean?) {
        this.showHeader = showHeader
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        g(26)
        t()
    }

    /**
     * Bit 2 affects only the rank header, and it is overridden whenever the header is shown.
     */
    override fun setShowRank(showRank: Boolean?) {
        this.showRank = showRank
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        g(27)
        t()
    }

    /**
     * Bit 1 drives rewardLegendLayout visibility, which in turn gates whether legend rows are
     * built.
     */
    override fun setShowPoints(showPoints: Boolean?) {
        this.showPoints = showPoints
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        g(29)
        t()
    }

    /**
     * Bit 4 switches which of the two top dividers is visible.
     */
    override fun setShowTeamLogo(showTeamLogo: Boolean?) {
        this.showTeamLogo = showTeamLogo
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        g(30)
        t()
    }

    /**
     * Bit 0x80 refreshes only the phase name text.
     */
    override fun setSelectedPhase(selectedPhase: PhasesItem?) {
        this.selectedPhase = selectedPhase
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        g(59)
        t()
    }

    /**
     * Bit 0x20 repaints only the rank colour strip.
     */
    override fun setStandingsMap(standingsMap: Map<String, String>?) {
        this.standingsMap = standingsMap
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        g(65)
        t()
    }

    /**
     * Bit 0x10 decides whether rankTextView shows a dash or the rank number.
     */
    override fun setShowDivider(showDivider: Boolean?) {
        this.showDivider = showDivider
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        g(67)
        t()
    }

    /**
     * Bit 0x40 refreshes every value taken from the standing, including the rank text and the
     * colour strip.
     */
    override fun setTournamentStanding(tournamentStanding: TournamentPageStanding?) {
        this.tournamentStanding = tournamentStanding
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        g(80)
        t()
    }

    /**
     * Each block below tests a mask that includes 0x200, so the first run after o() writes every
     * view.
     */
    override fun h() {
        var flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0x0L
        }

        val showPointsValue = showPoints
        val showRankValue = showRank
        val showTeamLogoValue = showTeamLogo
        val phasesValue = phases
        val showDividerValue = showDivider
        val standingsMapValue = standingsMap
        val tournamentStandingValue = tournamentStanding
        val selectedPhaseValue = selectedPhase
        val showHeaderValue = showHeader

        val pointsCheck = flags and 0x201L
        val legendVisibility: Int
        if (pointsCheck != 0L) {
            // If s_2.u(showPoints) is false, the legend is GONE (8); otherwise it is VISIBLE (0).
            // The 32768 and 16384 bits are only recorded locally.
            val showPointsFlag = s_2.u(showPointsValue)
            if (pointsCheck != 0L) {
                flags = flags or (if (showPointsFlag) 32768L else 16384L)
            }
            legendVisibility = if (!showPointsFlag) 8 else 0
        } else {
            legendVisibility = 0
        }

        val teamLogoCheck = flags and 0x204L
        val topWhiteDividerVisibility: Int
        val topRankDividerVisibility: Int
        if (teamLogoCheck != 0L) {
            val showTeamLogoFlag = s_2.u(showTeamLogoValue)
            if (teamLogoCheck != 0L) {
                // Exactly one top divider is visible. When the logo flag is true, the rank divider
                // shows and the white one is GONE; when it is false, the reverse holds.
                flags = flags or (if (showTeamLogoFlag) 8390656L else 4195328L)
            }
            topWhiteDividerVisibility = if (showTeamLogoFlag) 8 else 0
            topRankDividerVisibility = if (showTeamLogoFlag) 0 else 8
        } else {
            topWhiteDividerVisibility = 0
            topRankDividerVisibility = 0
        }

        val dividerCheck = flags and 0x250L
        val showDividerFlag: Boolean
        if (dividerCheck != 0L) {
            // A false showDivider sets the local bit 0x10000, which is the only case in which the
            // rank number is computed below.
            showDividerFlag = s_2.u(showDividerValue)
            if (dividerCheck != 0L) {
                if (showDividerFlag) {
                    flags = flags or 0x20000L
                } else {
                    flags = flags or 0x10000L
                }
            }
        } else {
            showDividerFlag = false
        }

        val playedValue: String?
        val pointsValue: String?
        val teamLogoUrl: String?
        val teamNameValue: String?
        if ((flags and 0x260L) != 0L && (flags and 0x240L) != 0L) {
            val played: Int?
            val points: Int?
            val teamItem: TournamentPageTeam?
            if (tournamentStandingValue != null) {
                played = tournamentStandingValue.played
                points = tournamentStandingValue.points
                teamItem = tournamentStandingValue.tournamentPageTeam
            } else {
                played = null
                points = null
                teamItem = null
            }
            // For example, played 12 becomes "12", and null stays null.
            playedValue = if (played != null) played.toString() else null
            pointsValue = if (points != null) points.toString() else null
            if (teamItem != null) {
                teamNameValue = teamItem.name
                teamLogoUrl = teamItem.imageName
            } else {
                teamLogoUrl = null
                teamNameValue = null
            }
        } else {
            playedValue = null
            pointsValue = null
            teamLogoUrl = null
            teamNameValue = null
        }

        // The phase name is null when there is no selected phase. Bit 0x280 writes it even then,
        // clearing the text.
        val phaseNameText = if ((flags and 0x280L) != 0L && selectedPhaseValue != null) selectedPhaseValue.phaseName else null

        val showHeaderFlag: Boolean
        val headerVisibility: Int
        // Mask 0x302 covers showHeader, showRank and the full bind. headerVisibility uses the
        // header flag only under 0x300, so a showRank-only change leaves it 0, and the header
        // layout is not written in that case.
        if ((flags and 0x302L) != 0L) {
            showHeaderFlag = s_2.u(showHeaderValue)
            if ((flags and 0x300L) != 0L) {
                flags = flags or (if (showHeaderFlag) 8192L else 4096L)
            }
            if ((flags and 0x302L) != 0L) {
                if (showHeaderFlag) {
                    // Local bit 0x40000, meaning the header is hidden, is what allows showRank to
                    // be read below.
                    flags = flags or 0x80000L
                } else {
                    flags = flags or 0x40000L
                }
            }
            headerVisibility = if ((flags and 0x300L) != 0L) (if (showHeaderFlag) 0 else 8) else 0
        } else {
            showHeaderFlag = false
            headerVisibility = 0
        }

        // Read only when the header is hidden; with the header shown, showRankFlag is forced true
        // further down.
        var showRankFlag = if ((flags and 0x40000L) != 0L) s_2.u(showRankValue) else false

        val rankValue: String?
        if ((flags and 0x10000L) != 0L) {
            val rank = if (tournamentStandingValue != null) tournamentStandingValue.rank else null
            rankValue = if (rank != null) rank.toString() else null
        } else {
            rankValue = null
        }

        // For example, showDivider true gives the dash string. With showDivider false, rank 3
        // gives "3", and a null standing or rank gives null.
        val rankTextValue = if ((flags and 0x250L) != 0L) {
            if (showDividerFlag) rankTextView.getResources().getString(R.string.dash) else rankValue
        } else {
            null
        }

        val rankHeaderCheck = flags and 0x302L
        val rankHeaderVisibility: Int
        // For example, showHeader true forces the rank header VISIBLE whatever showRank is.
        // showHeader false together with showRank false makes it GONE (8).
        if (rankHeaderCheck != 0L) {
            if (showHeaderFlag) {
                showRankFlag = true
            }
            if (rankHeaderCheck != 0L) {
                flags = flags or (if (showRankFlag) 2097152L else 1048576L)
            }
            rankHeaderVisibility = if (!showRankFlag) 8 else 0
        } else {
            rankHeaderVisibility = 0
        }

        // Requires a non-null standing whenever bit 0x40 or 0x200 is set. The goal difference is
        // goalsfor minus goalsagainst, where a null goalsagainst counts as 0 and a null goalsfor
        // gives 0.
        if ((flags and 0x240L) != 0L) {
            val goalDifferenceView = goalDifferenceText
            val standing = tournamentStandingValue!!
            val goalsFor = standing.goalsfor
            val goalDifference: Int
            if (goalsFor != null) {
                val goalsAgainst = standing.goalsagainst
                goalDifference = goalsFor - (goalsAgainst ?: 0)
            } else {
                goalDifference = 0
            }
            // For example, 5 for and 7 against shows "-2", 7 for and 5 against shows "+2", and
            // equal goals show "0" with no sign.
            if (goalDifference == 0) {
                goalDifferenceView.setText(goalDifference.toString())
            } else if (goalDifference < 0) {
                val currentGoalsFor = standing.goalsfor
                val difference: Int? = if (currentGoalsFor != null) currentGoalsFor - (standing.goalsagainst ?: 0) else null
                goalDifferenceView.setText(difference.toString())
            } else {
                val currentGoalsFor = standing.goalsfor
                val difference: Int? = if (currentGoalsFor != null) currentGoalsFor - (standing.goalsagainst ?: 0) else null
                goalDifferenceView.setText("+$difference")
            }
            BindingAdapters.setText(playedText, playedValue)
            app.adapters.BindingAdapters.loadImage(topRankIcon, teamLogoUrl, ImageUtil.ImageType.TAG, ImageUtil.ImageSize.MEDIUM, true, 0)
            BindingAdapters.setText(teamNameView, teamNameValue)
            BindingAdapters.setText(pointsText, pointsValue)
            val recordView = recordText
            // The template is filled with wins, draws and losses in that order, and each null
            // counts as 0.
            val recordTemplate = recordView.getResources().getString(R.string.vut_template)
            val wins = standing.wins ?: 0
            val draws = standing.draws ?: 0
            val losses = standing.defeits ?: 0
            recordView.setText(String.format(recordTemplate, wins, draws, losses))
        }
        // The strip is painted only when standingsMap has an entry keyed by the rank as a string;
        // for example, rank 1 looks up "1". The value must be a string that Color.parseColor
        // accepts, or parseColor throws. With no matching entry, the previous background stays.
        if ((flags and 0x260L) != 0L) {
            val colorView = rankColorView
            val standing = tournamentStandingValue!!
            if (standingsMapValue != null && standingsMapValue.containsKey(standing.rank.toString())) {
                colorView.setBackgroundColor(Color.parseColor(standingsMapValue.get(standing.rank.toString())))
            }
        }
        if ((flags and 0x204L) != 0L) {
            topRankDivider.setVisibility(topRankDividerVisibility)
            topWhiteDivider.setVisibility(topWhiteDividerVisibility)
        }
        if ((flags and 0x280L) != 0L) {
            BindingAdapters.setText(phaseName, phaseNameText)
        }
        if ((flags and 0x250L) != 0L) {
            BindingAdapters.setText(rankTextView, rankTextValue)
        }
        if ((0x201L and flags) != 0L) {
            rewardLegendLayout.setVisibility(legendVisibility)
        }
        // Legend rows are built only when phases or the full-bind bit changed and the legend is
        // not GONE, and phases must then be non-null. The legend visibility is set just above, so
        // a showPoints change in the same run is seen by this check.
        if ((0x208L and flags) != 0L) {
            val layout = rewardLegendLayout
            val allColors = phasesValue!!
            if (layout.getVisibility() != 8) {
                // One legend row per distinct reward description
                val seenDescriptions = HashSet<Any?>()
                val distinctItems = ArrayList<RewardsItem?>()
                // Keeps the first item for each description, including a null description, in list
                // order.
                for (element in allColors) {
                    if (seenDescriptions.add(element?.description)) {
                        distinctItems.add(element)
                    }
                }
                for (rewardsItem in distinctItems) {
                    // Each row is inflated without being attached to the layout, and then gets its
                    // colour, title and visibility through direct field and dirty-bit writes.
                    val row = DataBindingUtil.inflate<StatusBannerBinding>(
                        LayoutInflater.from(layout.getContext()),
                        R.layout.reward_legend_row,
                        layout,
                        false
                    )
                    row.colorHex = rewardsItem?.color
                    synchronized(row) {
                        row.mDirtyFlags = row.mDirtyFlags or 2L
                    }
                    row.g(8)
                    row.t()
                    row.title = rewardsItem?.description
                    synchronized(row) {
                        row.mDirtyFlags = row.mDirtyFlags or 4L
                    }
                    row.g(82)
                    row.t()
                    // True only when phases holds exactly one item, counting duplicates.
                    row.isVisible = allColors.size - 1 == 0
                    synchronized(row) {
                        row.mDirtyFlags = row.mDirtyFlags or 1L
                    }
                    row.g(31)
                    row.t()
                    // Rows are added only while the layout has fewer children than there are
                    // distinct items, so repeated binds do not keep appending. Rows already
                    // present stay as they are.
                    if (layout.getChildCount() < distinctItems.size) {
                        layout.addView(row.f)
                    }
                }
            }
        }
        if ((flags and 0x300L) != 0L) {
            headerLayout.setVisibility(headerVisibility)
        }
        if ((flags and 0x302L) != 0L) {
            rankHeaderLayout.setVisibility(rankHeaderVisibility)
        }
    }

    /**
     * Only this binding's own bits are checked, because it has no included layouts.
     */
    override fun m(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0x0L) {
                return true
            }
        }
        return false
    }

    /**
     * Sets exactly 0x200, dropping other pending bits. Every view block in h() tests a mask
     * containing 0x200, so the next run writes all views.
     */
    override fun o() {
        synchronized(this) {
            dirtyFlags = 0x200L
        }
        t()
    }

    /**
     * Returns false for every field change, so no observable triggers a rebind.
     */
    override fun r(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        return false
    }

    /**
     * Returns false for any value passed this way.
     */
    override fun y(value: Any?): Boolean {
        return false
    }

    companion object {
        @JvmField
        val ID_TO_INDEX = SparseIntArray()

        init {
            // Maps the team_row and stats_ll ids to slots 15 and 16, the two LinearLayouts that
            // init reads into locals.
            ID_TO_INDEX.put(R.id.team_row, 15)
            ID_TO_INDEX.put(R.id.stats_ll, 16)
        }
    }
}
