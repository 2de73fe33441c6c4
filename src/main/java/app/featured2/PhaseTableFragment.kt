/*
 * Builds one phase card by reading the PhasesAndId stored under argument "b", sorting the phase's
 * standings in place and inflating a team row into the body for each of the first five entries.
 * Each row shows rank, team name, points and a logo, with a fallback drawable when the image name
 * is null or empty. The header gets a click listener built from this fragment and the same
 * PhasesAndId. binding.phase is assigned only after the rows are added.
 */
package app.featured2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.PhaseBinding as FeaturedPhaseItemBinding
import app.ui.binding.MatchItemBinding11 as TabelsTeamItemBinding
import dk.zenmero.R
import dk.zenmero.common.utils.ImageUtil.ImageSize
import dk.zenmero.common.utils.ImageUtil.ImageType
import dk.zenmero.networking.PhasesAndId
import images.loadImage

class PhaseTableFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflater = layoutInflater
        val binding = DataBindingUtil.inflate<FeaturedPhaseItemBinding>(inflater, R.layout.featured_phase_item, container, false)
        // The cast throws if the argument is missing.
        val phasesAndId = arguments?.get("b") as PhasesAndId
        val phase = phasesAndId.phase
        // The total team count lets the loop detect the list's last row when there are fewer than
        // five teams.
        val teamSize = phase?.standings?.data?.size
        // Sorting in place mutates the list held by the argument object, so the rows follow the
        // sorted order.
        phase?.standings?.data?.let { it.sortWith(androidx.coordinatorlayout.widget.i_2(26)) }
        val listener = com.google.android.material.snackbar.a_2(13, this, phasesAndId)
        binding.headerLayout.setOnClickListener(listener)
        // Only the first five teams of the phase are shown
        phase?.standings?.data?.let { dataList ->
            for ((index, data) in dataList.withIndex()) {
                if (index < 5) {
                    val inflater1 = layoutInflater
                    val itemBind = DataBindingUtil.inflate<TabelsTeamItemBinding>(inflater1, R.layout.tabels_team_item, binding.bodyLayout, false)
                    itemBind.setSubtitle(data?.team?.name)
                    itemBind.setTitle(data?.rank.toString())
                    itemBind.setScore(data?.points.toString())
                    val favIcon = data?.team?.imageName
                    val logoView = itemBind.teamLogo
                    if (!favIcon.isNullOrEmpty()) {
                        logoView.loadImage(favIcon, ImageType.TAG, ImageSize.SMALL, false, 0)
                    } else {
                        logoView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.avatar_liga))
                    }
                    logoView.loadImage(favIcon, ImageType.TAG, ImageSize.SMALL, false, 0)
                    // Hides containerLayout on the last row shown, which is either the list's
                    // final team or the fifth row. With 3 teams it is hidden at index 2; with 8
                    // teams it is hidden at index 4.
                    if (teamSize != null && teamSize == index + 1 || index + 1 == 5) {
                        itemBind.containerLayout.visibility = View.GONE
                    }
                    binding.bodyLayout.addView(itemBind.root)
                }
            }
        }
        binding.phase = phase
        return binding.root
    }

    companion object {
        const val INITIAL_TYPE = 0
    }
}
