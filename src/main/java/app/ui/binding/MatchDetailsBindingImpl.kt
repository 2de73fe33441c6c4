/*
 * Binds the match vote view model's three observable share strings to the info page's three share
 * TextViews and drives three included ad bindings. mapBindings finds 22 slots, which are handed by
 * index to MatchVoteBinding. The view-model setter sets 0x8 and the votes setter sets 0x10, while
 * field changes set bits 0 to 2. executeBindings takes and clears the flags, re-registers and
 * rewrites each affected share, then runs the ad bindings' own pending work.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindingAdapters
import app.matchdetails.formation.MatchDetailsViewModel2
import dk.zenmero.R
import dk.zenmero.matchdetails.MatchVoteViewModel

/**
 * Binding of fragment_match_details_info (the match's info page): slot 0 the scroll view, 1, 2 and
 * 6 the frames of the three included ad containers (their bindings in 7 to 9), 3 to 5 the vote
 * shares of team one, tie and team two (the vote view model's titleText, subtitleText and
 * messageText), from 10 the views found by id.
 */
class MatchDetailsBindingImpl private constructor(view: View, bindings: Array<Any?>) : MatchVoteBinding(
    null, view,
    bindings[7] as AdContainerBinding, bindings[8] as AdContainerBinding, null, bindings[9] as AdContainerBinding, null,
    bindings[11] as LinearLayout, bindings[18] as FrameLayout, bindings[21] as LinearLayout, bindings[20] as FrameLayout,
    bindings[15] as LinearLayout, null, bindings[13] as RecyclerView, bindings[14] as LinearLayout, null,
    bindings[12] as LinearLayout, bindings[0] as NestedScrollView, bindings[19] as FrameLayout,
    bindings[16] as FrameLayout, null, bindings[17] as LinearLayout
) {
    /* Dirty flags: 0x1 team one share, 0x2 tie share, 0x4 team two share, 0x8 view model,
       0x10 votes, 0x20 full rebind */
    private var dirtyFlags: Long = -1
    /**
     * The three share views keep the order of the index i that executeBindings uses for flags and
     * registrations.
     */
    private val teamOneShare = bindings[3] as TextView
    private val tieShare = bindings[4] as TextView
    private val teamTwoShare = bindings[5] as TextView

    /**
     * There are 22 slots: 0 to 9 come from the layout and its includes, and 10 to 21 from the ids
     * in sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 22, includedLayouts, sViewsWithIds))

    init {
        // Registers each included ad binding as contained by this one.
        setContainedBinding(topAdContainer)
        setContainedBinding(adView3)
        setContainedBinding(adView4)
        // The tags used to locate these views are cleared once the slots are filled.
        teamOneShare.tag = null
        tieShare.tag = null
        teamTwoShare.tag = null
        (bindings[1] as FrameLayout).tag = null
        (bindings[2] as FrameLayout).tag = null
        (bindings[6] as FrameLayout).tag = null
        mainContainer.tag = null
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        // The flags are assigned, not ORed: 0x20 alone already rewrites all three shares, so
        // earlier bits add nothing.
        synchronized(this) { dirtyFlags = 0x20L }
        // The included bindings keep their own flags, so each is invalidated separately.
        topAdContainer.invalidateAll()
        adView3.invalidateAll()
        adView4.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        return topAdContainer.hasPendingBindings() || adView3.hasPendingBindings() || adView4.hasPendingBindings()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // The variable id is ignored and the value's type picks the setter; null or any other type
        // returns false and changes nothing.
        when (value) {
            is MatchVoteViewModel -> setViewModel(value)
            is MatchDetailsViewModel2 -> setVotes(value)
            else -> return false
        }
        return true
    }

    override fun setViewModel(viewModel: MatchVoteViewModel?) {
        mViewModel = viewModel
        // Bit 0x8 makes all three shares re-register, since their fields come from the view model.
        synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
        requestRebind()
    }

    override fun setVotes(votes: MatchDetailsViewModel2?) {
        mVotes = votes
        synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only field id 0 on local ids 0 to 2, the three registered shares, is handled; anything
        // else returns false.
        if (fieldId != 0 || localFieldId !in 0..2) return false
        // For example, a change on the tie share, local id 1, sets 0x2.
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    override fun executeBindings() {
        // The flags are taken and zeroed under the lock, so changes that arrive during this pass
        // set bits for the next one.
        val flags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0L } }
        val viewModel = mViewModel
        // A null view model yields three nulls, so each view is cleared and its field
        // unregistered.
        val shares = listOf(viewModel?.titleText, viewModel?.subtitleText, viewModel?.messageText)
        val views = listOf(teamOneShare, tieShare, teamTwoShare)
        for (i in 0..2) {
            // Each share's mask is its own bit plus 0x28, the view-model and full-rebind bits. For
            // example, flags of 0x2 touch only the tie share, while 0x8 touches all three.
            if ((flags and ((1L shl i) or 0x28L)) != 0L) {
                val field: ObservableField<String>? = shares[i]
                // Registering under local id i sends the field's changes back to onFieldChange
                // with that id.
                updateRegistration(i, field)
                BindingAdapters.setText(views[i], field?.get())
            }
        }
        // Runs after the shares; each included binding executes only its own pending work.
        executeBindingsOn(topAdContainer)
        executeBindingsOn(adView3)
        executeBindingsOn(adView4)
    }

    companion object {
        private val includedLayouts = ViewDataBinding.IncludedLayouts(22)
        private val sViewsWithIds = SparseIntArray()

        init {
            // The frames at slots 1, 2 and 6 each include ad_container, whose binding fills slot
            // 7, 8 or 9 in turn.
            includedLayouts.setIncludes(1, arrayOf("ad_container"), intArrayOf(7), intArrayOf(R.layout.ad_container))
            includedLayouts.setIncludes(2, arrayOf("ad_container"), intArrayOf(8), intArrayOf(R.layout.ad_container))
            includedLayouts.setIncludes(6, arrayOf("ad_container"), intArrayOf(9), intArrayOf(R.layout.ad_container))
            // The constructor casts by these indexes, so any changed index here must match its
            // cast.
            sViewsWithIds.put(R.id.scroll_view_container, 10)
            sViewsWithIds.put(R.id.home_team_form_ll, 11)
            sViewsWithIds.put(R.id.away_team_form_ll, 12)
            sViewsWithIds.put(R.id.incidents_rv, 13)
            sViewsWithIds.put(R.id.odds_ll, 14)
            sViewsWithIds.put(R.id.vote_ll, 15)
            sViewsWithIds.put(R.id.vote_prompt_fl, 16)
            sViewsWithIds.put(R.id.vote_options_ll, 17)
            sViewsWithIds.put(R.id.vote_one_fl, 18)
            sViewsWithIds.put(R.id.vote_tied_fl, 19)
            sViewsWithIds.put(R.id.vote_two_fl, 20)
            sViewsWithIds.put(R.id.vote_result_ll, 21)
        }
    }
}
