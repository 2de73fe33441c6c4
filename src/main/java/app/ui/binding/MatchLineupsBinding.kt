/*
 * Binds a MatchDetailsViewModel to a match lineups screen: team names, status and score texts, a
 * lineup row, an empty state, a header, a footer and one included ad container. The observable
 * title, subtitle, visible flag and home and away event lists each own a dirty bit, and a change
 * to one sets that bit and requests a rebind. executeBindings takes and clears the bits under the
 * lock and rewrites only the affected views. Within a pass it ORs extra high bits into its local
 * flags to carry decisions forward. For example, a true visible flag leads it to read the match
 * status, and empty home events lead it to read the away events.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.matchdetails.formation.MatchDetailsViewModel
import com.google.android.flexbox.FlexboxLayout
import dk.zenmero.R
import dk.zenmero.common.enums.MatchStateEnum
import dk.zenmero.mustacheSDK.EmptyStateView
import dk.zenmero.networking.Match
import dk.zenmero.networking.MatchDetailsResponseDTO

/**
 * Slot numbers in these casts must match what mapBindings produces: slot 12 is the ad_container
 * included from slot 9, and slots 13 to 21 come from sViewsWithIds.
 */
class MatchLineupsBinding private constructor(view: View, bindings: Array<Any?>) : TournamentDetailsBinding(null, view, bindings[12] as AdContainerBinding, bindings[8] as LinearLayout, bindings[17] as FlexboxLayout, bindings[16] as FrameLayout, bindings[7] as EmptyStateView, bindings[15] as FlexboxLayout, bindings[14] as FrameLayout, bindings[0] as NestedScrollView, bindings[11] as LinearLayout, bindings[10] as TextView) {
    /* Dirty flags: 0x1 ad container, 0x2 title, 0x4 subtitle, 0x8 away events,
       0x10 visible, 0x20 home events, 0x40 view model, 0x80 full rebind */
    var dirtyFlags: Long = -1

    val contentFrame: FrameLayout
    val detailsRow: LinearLayout
    val homeTeamName: TextView
    val statusText: TextView
    val awayTeamName: TextView
    val scoreText: TextView
    val lineupsFrame: FrameLayout

    /**
     * Requests 22 slots, the same size as includedLayouts.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 22, includedLayouts, sViewsWithIds))

    /**
     * setContainedBinding must run before invalidateAll, which also invalidates adContainer so the
     * first pass writes every view and the ad container together.
     */
    init {
        setContainedBinding(adContainer)
        this.emptyState.setTag(null)
        this.headerContainer.setTag(null)
        this.contentFrame = bindings[1] as FrameLayout
        this.contentFrame.setTag(null)
        this.detailsRow = bindings[2] as LinearLayout
        this.detailsRow.setTag(null)
        this.homeTeamName = bindings[3] as TextView
        this.homeTeamName.setTag(null)
        this.statusText = bindings[4] as TextView
        this.statusText.setTag(null)
        this.awayTeamName = bindings[5] as TextView
        this.awayTeamName.setTag(null)
        this.scoreText = bindings[6] as TextView
        this.scoreText.setTag(null)
        this.lineupsFrame = bindings[9] as FrameLayout
        this.lineupsFrame.setTag(null)
        this.scrollView.setTag(null)
        this.footerLayout.setTag(null)
        this.footerText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Replaces the bits with 0x80, which is in every mask used in executeBindings, so every view
     * group is rewritten on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        adContainer.invalidateAll()
        requestRebind()
    }

    /**
     * Pending if any own bit is set or the ad container has pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (adContainer.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Any variableId is routed to setDetailsViewModel after a cast to MatchDetailsViewModel, and
     * true is returned.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        setDetailsViewModel(variable as MatchDetailsViewModel?)
        return true
    }

    /**
     * Sets 0x40, which is in every view-group mask, so a new view model refreshes every group on
     * the next pass.
     */
    override fun setDetailsViewModel(viewModel: MatchDetailsViewModel?) {
        this.detailsViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        // 86 is the BR id of the view model variable
        notifyPropertyChanged(86)
        requestRebind()
    }

    /**
     * Ids 1 to 5 match the slots given to updateRegistration in executeBindings, and id 0 is the
     * ad container. Other ids, or a fieldId other than 0, return false and request no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeContainingBinding(`object` as AdContainerBinding?, fieldId)
            }
            1 -> {
                return onChangeDetailsViewModelTitle(`object` as ObservableField<*>?, fieldId)
            }
            2 -> {
                return onChangeDetailsViewModelSubtitle(`object` as ObservableField<*>?, fieldId)
            }
            3 -> {
                return onChangeDetailsViewModelAwayEvents(`object` as ObservableField<*>?, fieldId)
            }
            4 -> {
                return onChangeDetailsViewModelVisible(`object` as ObservableBoolean?, fieldId)
            }
            5 -> {
                return onChangeDetailsViewModelHomeEvents(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    // A fieldId of 0 (BR._all) means every property of the observable changed
    private fun onChangeContainingBinding(containingBinding: AdContainerBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeDetailsViewModelTitle(detailsViewModelTitle: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeDetailsViewModelSubtitle(detailsViewModelSubtitle: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeDetailsViewModelAwayEvents(detailsViewModelAwayEvents: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeDetailsViewModelVisible(detailsViewModelVisible: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeDetailsViewModelHomeEvents(detailsViewModelHomeEvents: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Works in stages: read the observables for the matched bits, derive the status and footer
     * decisions, and only then touch the views.
     */
    override fun executeBindings() {
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val detailsViewModel = this.detailsViewModel
        // response and match are filled in the 0xc0 stage and refilled in the status stage, which
        // can run without 0xc0 when only the visible flag changed.
        var response: MatchDetailsResponseDTO? = null
        var match: Match? = null
        var detailsViewModelTitleGet: String? = null
        var detailsViewModelSubtitleGet: String? = null
        var detailsViewModelVisibleGet = false
        // 0 equals View.VISIBLE. It reaches contentFrame only under the 0xd0 mask, where it is
        // always reassigned first.
        var contentFrameVisibility = 0
        var homeEventsEmpty = false
        var homeName: String? = null
        var awayName: String? = null

        // 0xfe covers every bit except 0x1, so a change from the ad container alone skips all
        // reads and view writes and only reruns the ad container binding.
        if ((flags and 0xfeL) != 0L) {
            if ((flags and 0xc0L) != 0L) {
                // Team names are plain properties of the response, reread only on a full rebind or
                // a new view model.
                response = detailsViewModel?.response
                match = response?.match
                val homeTeam = match?.homeTeam
                val awayTeam = match?.awayTeam
                homeName = homeTeam?.name
                awayName = awayTeam?.name
            }
            if ((flags and 0xc2L) != 0L) {
                val detailsViewModelTitle = detailsViewModel?.title
                updateRegistration(1, detailsViewModelTitle)
                detailsViewModelTitleGet = detailsViewModelTitle?.get() as String?
            }
            if ((flags and 0xc4L) != 0L) {
                val detailsViewModelSubtitle = detailsViewModel?.subtitle
                updateRegistration(2, detailsViewModelSubtitle)
                detailsViewModelSubtitleGet = detailsViewModelSubtitle?.get() as String?
            }
            if ((flags and 0xd0L) != 0L) {
                val detailsViewModelVisible = detailsViewModel?.visible
                updateRegistration(4, detailsViewModelVisible)
                // A null observable counts as not visible.
                detailsViewModelVisibleGet = detailsViewModelVisible?.get() ?: false
                // A true value adds 0x80000 and 0x200, which open the status stage below; a false
                // value adds neither, so the status is not read.
                flags = flags or (if (detailsViewModelVisibleGet) 0x88200L else 0x44100L)
                // contentFrame is the inverse of the flag: hidden when visible is true.
                contentFrameVisibility = if (detailsViewModelVisibleGet) View.GONE else View.VISIBLE
            }
            if ((flags and 0xe8L) != 0L) {
                val detailsViewModelHomeEvents = detailsViewModel?.homeEvents
                updateRegistration(5, detailsViewModelHomeEvents)
                // A null observable or null list counts as not empty, the same as a list with
                // items. Only an empty list sets 0x800, which leads to the away events being read
                // below.
                homeEventsEmpty = (detailsViewModelHomeEvents?.get() as List<*>?)?.isEmpty() ?: false
                flags = flags or (if (homeEventsEmpty) 0x800L else 0x400L)
            }
        }

        // isNOT_STARTED
        var notStarted = false
        var started = false
        // Runs only when visible was true in this pass and compares the status with the
        // NOT_STARTED value. A missing match or status gives notStarted false and started true.
        if ((flags and 0x80200L) != 0L) {
            if (detailsViewModel != null) {
                response = detailsViewModel.response
            }
            val notStartedValue = MatchStateEnum.NOT_STARTED.value
            if (response != null) {
                match = response.match
            }
            val statusType = match?.statusType
            notStarted = statusType?.equals(notStartedValue) ?: false
            started = if ((flags and 0x80000L) != 0L) !notStarted else false
        }

        // The away events are only read when the home events are empty
        var awayEventsEmpty = false
        // 0x800 is set only in the home-events stage, so slot 3 is registered to the away
        // observable only in passes where the home events are empty.
        if ((flags and 0x800L) != 0L) {
            val detailsViewModelAwayEvents = detailsViewModel?.awayEvents
            updateRegistration(3, detailsViewModelAwayEvents)
            awayEventsEmpty = (detailsViewModelAwayEvents?.get() as List<*>?)?.isEmpty() ?: false
        }

        var notStartedVisibility = 0
        var startedVisibility = 0
        // Example: visible true and status NOT_STARTED show emptyState and hide headerContainer,
        // and any other status does the reverse. Visible false hides both.
        if ((flags and 0xd0L) != 0L) {
            if (!detailsViewModelVisibleGet) {
                notStarted = false
            }
            if (!detailsViewModelVisibleGet) {
                started = false
            }
            flags = flags or (if (notStarted) 0x2000L else 0x1000L)
            flags = flags or (if (started) 0x20000L else 0x10000L)
            notStartedVisibility = if (notStarted) View.VISIBLE else View.GONE
            startedVisibility = if (started) View.VISIBLE else View.GONE
        }

        var emptyStateVisibility = 0
        // The footer and its text are hidden only when both lists are empty. Home [] with away [x]
        // leaves them visible, as does a null home list.
        if ((flags and 0xe8L) != 0L) {
            if (!homeEventsEmpty) {
                awayEventsEmpty = false
            }
            flags = flags or (if (awayEventsEmpty) 0x200000L else 0x100000L)
            emptyStateVisibility = if (awayEventsEmpty) View.GONE else View.VISIBLE
        }

        if ((flags and 0xd0L) != 0L) {
            this.emptyState.setVisibility(notStartedVisibility)
            this.headerContainer.setVisibility(startedVisibility)
            this.contentFrame.setVisibility(contentFrameVisibility)
        }
        if ((flags and 0xc0L) != 0L) {
            // Shown only when some lineup entry has a position other than (0, 0)
            val lineupsView: View = this.detailsRow
            val lineups = response?.match?.lineups
            // A null or empty lineup list hides the row. Otherwise the row starts hidden and the
            // loop skips entries at (0, 0). The first entry that is null or placed elsewhere shows
            // the row and ends the loop.
            if (lineups != null && !lineups.isEmpty()) {
                lineupsView.setVisibility(View.GONE)
                val items = response?.match?.lineups
                if (items != null) {
                    for (item in items) {
                        if (item != null && item.posY == 0 && item.posX == 0) {
                            continue
                        }
                        lineupsView.setVisibility(View.VISIBLE)
                        break
                    }
                }
            } else {
                lineupsView.setVisibility(View.GONE)
            }
            // TextViewBindingAdapter.setText leaves an unchanged text alone, and a null name
            // leaves the view empty.
            TextViewBindingAdapter.setText(this.homeTeamName, homeName)
            TextViewBindingAdapter.setText(this.awayTeamName, awayName)
        }
        if ((flags and 0xc2L) != 0L) {
            // statusText shows the observable title and scoreText the subtitle. Each is rewritten
            // only on its own bit, a new view model or a full rebind.
            TextViewBindingAdapter.setText(this.statusText, detailsViewModelTitleGet)
        }
        if ((flags and 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.scoreText, detailsViewModelSubtitleGet)
        }
        if ((flags and 0xe8L) != 0L) {
            this.footerLayout.setVisibility(emptyStateVisibility)
            this.footerText.setVisibility(emptyStateVisibility)
        }
        // The ad container runs its own pending work at the end of every pass, including one
        // started only by 0x1.
        ViewDataBinding.executeBindingsOn(adContainer)
    }

    companion object {
        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(22)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The include at slot 9 places the ad_container binding in slot 12, which the
            // constructor casts to AdContainerBinding.
            includedLayouts.setIncludes(9,
                arrayOf("ad_container"),
                intArrayOf(12),
                intArrayOf(R.layout.ad_container)
            )
            // Views with these ids land in slots 13 to 21. The constructor casts slots 14 to 17 to
            // the home and away formation frames and flex layouts.
            sViewsWithIds.put(R.id.home_team_details_row, 13)
            sViewsWithIds.put(R.id.home_team_formation_fl, 14)
            sViewsWithIds.put(R.id.home_team_formation_fbl, 15)
            sViewsWithIds.put(R.id.away_team_formation_fl, 16)
            sViewsWithIds.put(R.id.away_team_formation_fbl, 17)
            sViewsWithIds.put(R.id.away_team_details_row, 18)
            sViewsWithIds.put(R.id.awaiting_emptystate_image, 19)
            sViewsWithIds.put(R.id.awaiting_empty_state_title, 20)
            sViewsWithIds.put(R.id.awaiting_empty_state_subtitle, 21)
        }
    }
}
