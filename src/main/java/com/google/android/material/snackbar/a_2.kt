/*
 * Casts first and second per kind only at click time, so a wrong pairing fails when the view is
 * clicked. Any kind other than 13 takes the match branch.
 */
package com.google.android.material.snackbar

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.featured2.ActionTablesToTableDetails
import dk.zenmero.networking.MatchesItem
import dk.zenmero.networking.PhasesAndId
import tvguide.MatchDetailsAction

/**
 * Click listeners that open a screen, one branch per kind: 13 a phase's table details (first is
 * the page fragment, second its PhasesAndId), 15 a TV guide row's match (first is the MatchesItem,
 * second the row's view).
 */
class a_2(private val kind: Int, private val first: Any, private val second: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            13 -> {
                // The table details action is built with -1 followed by the phase's id and title.
                val phasesAndId = second as PhasesAndId
                (first as Fragment).findNavController()
                    .navigate(ActionTablesToTableDetails(-1, phasesAndId.id, phasesAndId.title))
            }
            else -> {
                val item = first as MatchesItem
                // A match without an id navigates with id 0, still passing the whole item.
                Navigation.findNavController(second as View).navigate(MatchDetailsAction(item.match?.id ?: 0, item))
            }
        }
    }
}
