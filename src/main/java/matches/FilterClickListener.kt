/*
 * Handles taps on the two matches filter buttons, and the branch is picked by type. Type 0 clears
 * the second button and gives the adapter a live-filter MatchesTrackingAction. Any other type does
 * the same for the TV filter when the remote config switch is on. When the switch is off, it
 * navigates straight to the TV guide screen through the nav controller found from the second
 * button.
 */
package matches

import android.view.View

import androidx.navigation.ActionOnlyNavDirections as NavAction
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

import dk.zenmero.R
import dk.zenmero.matches.MatchesFragment
import navigation.NavigationHelper

internal class FilterClickListener(
    private val holder: FilterHolder,
    private val fragment: MatchesAdapter,
    private val type: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                holder.binding.secondFilter.isActivated = false
                // v.isActivated is read at the moment of the click, so the live flag follows the
                // tapped button's activated state at that time.
                val onClick = MatchesTrackingAction(v.isActivated, fragment, false)
                fragment.refreshFilterItems(true, onClick)
            }
            else -> {
                if (Firebase.remoteConfig.getBoolean("matches_date_specific_tvguide")) {
                    holder.binding.firstFilter.isActivated = false
                    val onClick = MatchesTrackingAction(false, fragment, v.isActivated)
                    fragment.refreshFilterItems(true, onClick)
                } else {
                    val host = fragment.listener as k3.d_2
                    val button = holder.binding.secondFilter
                    // fails if the fragment's view model has not been set up yet
                    (host.fragment as MatchesFragment).viewModel
                    val action = NavAction(R.id.action_matchesFragment_to_tvGuideFragment)
                    NavigationHelper.findNavController(button).navigate(action)
                }
            }
        }
    }

}
