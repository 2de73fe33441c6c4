/*
 * Binds one match incident to a row of views. Home-side incidents put their main and secondary
 * text in titleView and dateView, away-side incidents put it in countView and labelView, and the
 * opposite primary view shows the elapsed value. The two setters store their value, set a dirty
 * bit under the object lock and request a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views whose inputs changed, with the open flag driving just
 * containerView's visibility. The secondary constructor builds the view array that the primary
 * constructor reads by fixed position.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import dk.zenmero.R
import dk.zenmero.common.enums.MatchIncidentSideEnum
import dk.zenmero.common.enums.MatchIncidentStateEnum
import dk.zenmero.networking.IncidentsItem

/**
 * The primary constructor takes views from os by position: 1 is the container, 2 the ImageView, 3
 * to 6 the four TextViews, 7 a FrameLayout and 0 a LinearLayout whose tag init clears. Each cast
 * throws ClassCastException if the array holds a different view type at that slot.
 */
@Suppress("deprecation")
class MatchIncidentItemBinding private constructor(view: View, os: Array<Any?>) : IncidentItemBinding3(null, view, os[3] as TextView, os[4] as TextView, os[2] as ImageView, os[7] as FrameLayout, os[5] as TextView, os[6] as TextView) {
    // Bit 1: incident changed, bit 2: isOpen changed, bit 4: rebind everything
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * This is the only view that the open flag changes, and it is taken from array position 1.
     */
    val containerView: View = os[1] as View
    /**
     * These text colors are captured at construction, before any binding recolors the views. Each
     * text block restores them first so that a green or red color from a substitution does not
     * stay on the next incident bound to this same binding.
     */
    private val titleDefaultColors = titleView.textColors
    private val dateDefaultColors = dateView.textColors
    private val countDefaultColors = countView.textColors
    private val labelDefaultColors = labelView.textColors

    /**
     * Clears the tags on each bound view and on the LinearLayout at position 0, and marks the
     * root. invalidateAll then sets bit 4, so the first executeBindings refreshes every view; an
     * incident must be set before that pass runs.
     */
    init {
        this@MatchIncidentItemBinding.titleView.setTag(null)
        this@MatchIncidentItemBinding.dateView.setTag( null)
        this@MatchIncidentItemBinding.iconView.setTag( null)
        (os[0] as LinearLayout?)!!.setTag( null)
        this@MatchIncidentItemBinding.containerView.setTag(null)
        this@MatchIncidentItemBinding.countView.setTag(null)
        this@MatchIncidentItemBinding.labelView.setTag( null)
        this@MatchIncidentItemBinding.setRootTag(view)
        this@MatchIncidentItemBinding.invalidateAll()
    }

    /**
     * Passes the view, the count 10 and the companion's id table to s_2.q, then forwards the
     * returned array to the primary constructor.
     */
    constructor(view: View) : this(view, androidx.databinding.s_2.q(view , 10 , null , viewsWithIds))

    /**
     * Assigns 4 rather than OR-ing it in. Because bit 4 belongs to both test masks, 5 and 6, this
     * one value forces every block of executeBindings to run.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        this@MatchIncidentItemBinding.requestRebind()
    }

    /**
     * Returns true while any bit is still waiting for executeBindings, which clears them all at
     * its start.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Stores the incident before setting bit 1 so that the rebind reads the new value. Bit 1 is in
     * mask 5 only, so it refreshes the text and icon blocks but not the container visibility.
     */
    override fun setIncident(incident: IncidentsItem?) {
        this@MatchIncidentItemBinding.mIncident = incident
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        this@MatchIncidentItemBinding.notifyPropertyChanged(22)
        this@MatchIncidentItemBinding.requestRebind()
    }

    /**
     * Bit 2 is in mask 6 only, so a change of open state updates containerView without rebuilding
     * any text. For example, with nothing else pending the flags become 2: 2 and 5 gives 0, while
     * 2 and 6 gives 2.
     */
    override fun setIsOpen(isOpen: Boolean?) {
        this@MatchIncidentItemBinding.mIsOpen = isOpen
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        this@MatchIncidentItemBinding.notifyPropertyChanged(46)
        this@MatchIncidentItemBinding.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copies and zeroes the flags in one locked step. A setter that runs during the rest of
        // this method sets its bit on the cleared field and gets another pass, instead of having
        // its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val incident = this@MatchIncidentItemBinding.mIncident
        val isOpen = this@MatchIncidentItemBinding.mIsOpen
        // safeUnbox turns a null isOpen into false, so an unset open flag leaves the container
        // visible.
        val isOpenBuiltinConversions = ViewDataBinding.safeUnbox(isOpen)
        var isOpenVisibilty = 0
        if (dirtyFlags and 6L != 0L) {
            if (isOpenBuiltinConversions) {
                dirtyFlags = dirtyFlags or 16L
            } else {
                dirtyFlags = dirtyFlags or 8L
            }
            // An open row hides the container with INVISIBLE, which keeps its layout space, rather
            // than GONE.
            isOpenVisibilty = if (isOpenBuiltinConversions) View.INVISIBLE else View.VISIBLE
        }

        // Mask 5 runs this block on bit 1 or bit 4. The incident must be non-null here, because
        // the first type check dereferences it with !!.
        if (dirtyFlags and 5L != 0L) {

            // Restores visibility and color first, since the substitution branch below may leave
            // the title GONE or green from a previous incident.
            titleView.visibility = View.VISIBLE
            titleView.setTextColor(titleDefaultColors)
            // For the four goal types, a home goal formats homeScore, awayScore and person1Name
            // into the title at 15sp. Every other side shows the elapsed value at 13sp.
            if (incident!!.type == MatchIncidentStateEnum.OWN_GOAL.value || incident?.type == MatchIncidentStateEnum.MISSED_PENALTY_GOAL.value || incident?.type == MatchIncidentStateEnum.NORMAL_GOAL.value || incident?.type == MatchIncidentStateEnum.PENALTY_GOAL.value) {
                // Calling equals with ignoreCase false compares case-sensitively and returns false
                // for a null side. A null or unmatched side therefore takes the elapsed-time
                // branch.
                if (incident.side.equals(MatchIncidentSideEnum.HOME.value, false)) {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    var text =
                        titleView.resources.getString(R.string.match_score_and_name)
                    text = String.format(text,incident.homeScore, incident.awayScore, incident.person1Name)
                    titleView.text = text
                } else {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    var text =
                        titleView.resources.getString(R.string.match_elapsed_time)
                    text = String.format(text, incident.elapsed)
                    titleView.text = text
                }
            } else if (incident?.type == MatchIncidentStateEnum.RED_CARD.value || incident?.type == MatchIncidentStateEnum.YELLOW_CARD.value || incident?.type == MatchIncidentStateEnum.YELLOW_CARD_SECOND.value) {
                // For the three card types, the home side shows just person1Name at 15sp.
                if (incident?.side.equals(MatchIncidentSideEnum.HOME.value, false)) {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    titleView.text = incident.person1Name
                } else {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    var text =
                        titleView.resources.getString(R.string.match_elapsed_time)
                    text = String.format(text, incident.elapsed)
                    titleView.text = text
                }
            } else if (incident?.type == MatchIncidentStateEnum.SUBSTITUTION.value) {
                if (incident?.side.equals(MatchIncidentSideEnum.HOME.value, false)) {
                    // A home substitution shows person2Name in green. A null or empty name hides
                    // the title entirely, which is why the block resets visibility at its start.
                    if (incident.person2Name != null && incident.person2Name!!.isNotEmpty()) {
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                        titleView.visibility = View.VISIBLE
                        titleView.text = incident.person2Name
                        titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.primary_green))
                    } else {
                        titleView.visibility = View.GONE
                    }
                } else {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    var text =
                        titleView.resources.getString(R.string.match_elapsed_time)
                    text = String.format(text, incident.elapsed)
                    titleView.text = text
                }
            }
        }

        // The date view holds the secondary line for home-side incidents and is hidden for any
        // other side. Its visibility and color are reset first for the same reason as the title's.
        if (dirtyFlags and 5L != 0L) {
            val context = dateView.context
            dateView.visibility = View.VISIBLE
            dateView.setTextColor(dateDefaultColors)

            if (incident!!.type == MatchIncidentStateEnum.OWN_GOAL.value || incident?.type == MatchIncidentStateEnum.MISSED_PENALTY_GOAL.value || incident?.type == MatchIncidentStateEnum.NORMAL_GOAL.value || incident?.type == MatchIncidentStateEnum.PENALTY_GOAL.value) {
                var text = ""
                if (incident.side.equals(MatchIncidentSideEnum.HOME.value, false)) {
                    // For a home goal, the secondary line appears only when person2Name is
                    // non-empty, even for goal kinds whose text does not use it. Own,
                    // missed-penalty and penalty goals each take a fixed string, and a normal goal
                    // formats the assist string with person2Name.
                    if (incident.person2Name != null &&
                        incident.person2Name!!.isNotEmpty()
                    ) {
                        dateView.setTextColor(
                            ContextCompat.getColor(
                                dateView.context,
                                R.color.text_secondary
                            )
                        )
                        dateView.visibility = View.VISIBLE
                        if (incident.type == MatchIncidentStateEnum.OWN_GOAL.value) text = context.getString(
                            R.string.own_goal
                        ) else if (incident.type == MatchIncidentStateEnum.MISSED_PENALTY_GOAL.value) text =
                            context.getString(
                                R.string.missed_penalty_goal
                            ) else if (incident.type == MatchIncidentStateEnum.PENALTY_GOAL.value) text =
                            context.getString(
                                R.string.penalty_goal
                            ) else if (incident.type == MatchIncidentStateEnum.NORMAL_GOAL.value) {
                            text = dateView.resources.getString(
                                R.string.match_score_assist_name
                            )
                            text = String.format(text, incident.person2Name)
                        } else dateView.visibility = View.GONE
                        dateView.text = text
                    } else {
                        dateView.visibility = View.GONE
                    }
                } else {
                    dateView.visibility = View.GONE
                }
            } else if (incident?.type == MatchIncidentStateEnum.RED_CARD.value) {
                if (incident.side.equals(MatchIncidentSideEnum.HOME.value, false)) {
                    dateView.text =
                        context.getString(R.string.red_card)
                } else {
                    dateView.visibility = View.GONE
                }
            } else if (incident?.type == MatchIncidentStateEnum.YELLOW_CARD.value) {
                if (incident.side.equals(MatchIncidentSideEnum.HOME.value, false)) {
                    dateView.text =
                        context.getString(R.string.yellow_card)
                } else {
                    dateView.visibility = View.GONE
                }
            } else if (incident?.type == MatchIncidentStateEnum.YELLOW_CARD_SECOND.value) {
                if (incident.side.equals(MatchIncidentSideEnum.HOME.value, false)) {
                    dateView.text =
                        context.getString(R.string.red_card_second_yellow)
                } else {
                    dateView.visibility = View.GONE
                }
            } else if (incident?.type == MatchIncidentStateEnum.SUBSTITUTION.value) {
                if (incident.side.equals(MatchIncidentSideEnum.HOME.value, false)) {
                    // A home substitution shows person1Name in red here, and the view is hidden
                    // when that name is null or empty.
                    if (incident.person1Name != null && incident.person1Name!!.isNotEmpty()) {
                        dateView.visibility = View.VISIBLE
                        dateView.text = incident.person1Name
                        dateView.setTextColor(
                            ContextCompat.getColor(
                                dateView.context,
                                R.color.danger_red
                            )
                        )
                    } else {
                        dateView.visibility = View.GONE
                    }
                } else {
                    dateView.visibility = View.GONE
                }
            }
        }

        if (dirtyFlags and 5L != 0L) {
            // incidentIcon stays 0 for a type that matches none of the eight values.
            // setImageDrawable is then skipped, so the icon view keeps whatever drawable it showed
            // before.
            var incidentIcon = 0
            if (incident!!.type == MatchIncidentStateEnum.NORMAL_GOAL.value) {
                incidentIcon = R.drawable.normalgoal
            } else if (incident?.type == MatchIncidentStateEnum.PENALTY_GOAL.value) {
                incidentIcon = R.drawable.penaltygoal
            } else if (incident?.type == MatchIncidentStateEnum.MISSED_PENALTY_GOAL.value) {
                incidentIcon = R.drawable.missedpenaltygoal
            } else if (incident?.type == MatchIncidentStateEnum.RED_CARD.value) {
                incidentIcon = R.drawable.redcard
            } else if (incident?.type == MatchIncidentStateEnum.YELLOW_CARD.value) {
                incidentIcon = R.drawable.yellowcard
            } else if (incident?.type == MatchIncidentStateEnum.YELLOW_CARD_SECOND.value) {
                incidentIcon = R.drawable.yellowcardsecond
            } else if (incident?.type == MatchIncidentStateEnum.SUBSTITUTION.value) {
                incidentIcon = R.drawable.substitution
            } else if (incident?.type == MatchIncidentStateEnum.OWN_GOAL.value) {
                incidentIcon = R.drawable.owngoal
            }
            if (incidentIcon != 0) iconView.setImageDrawable(
                ContextCompat.getDrawable(iconView.context, incidentIcon)
            )
        }

        // This block mirrors the title block but keys on the away value. For example, a home
        // normal goal gives title = score line at 15sp, count = elapsed at 13sp, date = assist
        // line and label hidden; an away normal goal swaps these roles.
        if (dirtyFlags and 5L != 0L) {

            countView.visibility = View.VISIBLE
            countView.setTextColor(countDefaultColors)
            if (incident!!.type == MatchIncidentStateEnum.OWN_GOAL.value || incident?.type == MatchIncidentStateEnum.MISSED_PENALTY_GOAL.value || incident?.type == MatchIncidentStateEnum.NORMAL_GOAL.value || incident?.type == MatchIncidentStateEnum.PENALTY_GOAL.value) {
                if (incident.side.equals(MatchIncidentSideEnum.AWAY.value, false)) {
                    countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    var text =
                        countView.resources.getString(R.string.match_score_and_name)
                    text = String.format(text,
                        incident.homeScore,
                        incident.awayScore,
                        incident.person1Name)
                    countView.text = text
                } else {
                    countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    var text =
                        countView.resources.getString(R.string.match_elapsed_time)
                    text = String.format(text, incident.elapsed)
                    countView.text = text
                }
            } else if (incident?.type == MatchIncidentStateEnum.RED_CARD.value || incident?.type == MatchIncidentStateEnum.YELLOW_CARD.value || incident?.type == MatchIncidentStateEnum.YELLOW_CARD_SECOND.value) {
                if (incident.side.equals(MatchIncidentSideEnum.AWAY.value, false)) {
                    countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    countView.text = incident.person1Name
                } else {
                    countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    var text =
                        countView.resources.getString(R.string.match_elapsed_time)
                    text = String.format(text, incident.elapsed)
                    countView.text = text
                }
            } else if (incident?.type == MatchIncidentStateEnum.SUBSTITUTION.value) {
                if (incident.side.equals(MatchIncidentSideEnum.AWAY.value, false)) {
                    // An away substitution shows person2Name in green here, or hides the count
                    // view when the name is null or empty.
                    if (incident.person2Name != null && incident.person2Name!!.isNotEmpty()) {
                        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                        countView.visibility = View.VISIBLE
                        countView.text = incident.person2Name
                        countView.setTextColor(
                            ContextCompat.getColor(
                                countView.context,
                                R.color.primary_green
                            )
                        )
                    } else {
                        countView.visibility = View.GONE
                    }
                } else {
                    countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    var text =
                        countView.resources.getString(R.string.match_elapsed_time)
                    text = String.format(text, incident?.elapsed)
                    countView.text = text
                }
            }
        }
        // This block mirrors the date block for the away side, so every home or unmatched side
        // hides the label.
        if (dirtyFlags and 5L != 0L) {

            val context = labelView.context
            labelView.visibility = View.VISIBLE
            labelView.setTextColor(labelDefaultColors)
            if (incident!!.type == MatchIncidentStateEnum.OWN_GOAL.value || incident?.type == MatchIncidentStateEnum.MISSED_PENALTY_GOAL.value || incident?.type == MatchIncidentStateEnum.PENALTY_GOAL.value || incident?.type == MatchIncidentStateEnum.NORMAL_GOAL.value) {
                var text = ""
                if (incident.side.equals(MatchIncidentSideEnum.AWAY.value, false)) {
                    // As on the home side, any away goal needs a non-empty person2Name before the
                    // label shows its goal-kind text.
                    if (incident.person2Name != null && incident.person2Name!!.isNotEmpty()) {
                        labelView.setTextColor(
                            ContextCompat.getColor(
                                labelView.context,
                                R.color.text_secondary
                            )
                        )
                        labelView.visibility = View.VISIBLE
                        if (incident.type == MatchIncidentStateEnum.OWN_GOAL.value) text =
                            context.getString(R.string.own_goal) else if (incident.type == MatchIncidentStateEnum.MISSED_PENALTY_GOAL.value) text =
                            context.getString(R.string.missed_penalty_goal) else if (incident.type == MatchIncidentStateEnum.PENALTY_GOAL.value) text =
                            context.getString(R.string.penalty_goal) else if (incident.type == MatchIncidentStateEnum.NORMAL_GOAL.value) {
                            text = labelView.resources.getString(R.string.match_score_assist_name)
                            text = String.format(text, incident.person2Name)
                        } else labelView.visibility = View.GONE
                        labelView.text = text
                    } else {
                        labelView.visibility = View.GONE
                    }
                } else {
                    labelView.visibility = View.GONE
                }
            } else if (incident?.type == MatchIncidentStateEnum.RED_CARD.value) {
                if (incident?.side.equals(MatchIncidentSideEnum.AWAY.value, false)) {
                    labelView.text = context.getString(R.string.red_card)
                } else {
                    labelView.visibility = View.GONE
                }
            } else if (incident?.type == MatchIncidentStateEnum.YELLOW_CARD.value) {
                if (incident?.side.equals(MatchIncidentSideEnum.AWAY.value, false)) {
                    labelView.text = context.getString(R.string.yellow_card)
                } else {
                    labelView.visibility = View.GONE
                }
            } else if (incident?.type == MatchIncidentStateEnum.YELLOW_CARD_SECOND.value) {
                if (incident?.side.equals(MatchIncidentSideEnum.AWAY.value, false)) {
                    labelView.text = context.getString(R.string.red_card_second_yellow)
                } else {
                    labelView.visibility = View.GONE
                }
            } else if (incident?.type == MatchIncidentStateEnum.SUBSTITUTION.value) {
                if (incident.side.equals(MatchIncidentSideEnum.AWAY.value, false)) {
                    // An away substitution shows person1Name in red, and the label is hidden when
                    // the name is null or empty.
                    if (incident.person1Name != null && !incident.person1Name.isNullOrEmpty()) {
                        labelView.visibility = View.VISIBLE
                        labelView.text = incident.person1Name
                        labelView.setTextColor(
                            ContextCompat.getColor(
                                labelView.context,
                                R.color.danger_red
                            )
                        )
                    } else {
                        labelView.visibility = View.GONE
                    }
                } else {
                    labelView.visibility = View.GONE
                }
            }
        }
        // Only bits 2 and 4 reach here. isOpenVisibilty was set in the earlier mask-6 block under
        // the same test, so it always holds the value computed there.
        if (dirtyFlags and 6L != 0L) {
            containerView.visibility = isOpenVisibilty
        }
    }

    /**
     * Returns false for every argument. In this class the dirty bits change only through the two
     * setters and invalidateAll.
     */
    override fun r(fieldIndex: Int, propertyId: Int, source: Any?): Boolean {
        return false
    }

    override fun y(value: Any?): Boolean {
        return false
    }

    /**
     * Maps three layout ids to the integers 7, 8 and 9. The secondary constructor hands this
     * table, together with the count 10, to s_2.q, and the primary constructor reads positions 0
     * to 7 of the array that results.
     */
    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            val sViewsWithIds = viewsWithIds
            sViewsWithIds.put(R.id.legend_fl, 7)
            sViewsWithIds.put(R.id.left_text_ll, 8)
            sViewsWithIds.put(R.id.right_text_ll, 9)
        }
    }
}
