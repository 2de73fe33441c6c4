/*
 * Reads the StandingAndId stored under argument "d" and shows only its first phase. If that phase
 * is missing or has no standings, it inflates a compact header with the phase name, the standing
 * name and an icon. Otherwise it sorts the standings and inflates five team rows, placed so that
 * the favorite team is in view, and marks the favorite's row. Both layouts get a
 * StandingClickListener built from the standing and this fragment, with 0 for the compact header
 * and 1 for the table.
 */
package app.featured2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.PhaseBinding as FeaturedPhaseItemBinding
import app.ui.binding.LeagueHeaderBinding
import app.ui.binding.MatchItemBinding11 as TabelsTeamItemBinding
import dk.zenmero.R
import dk.zenmero.common.utils.ImageUtil.ImageSize
import dk.zenmero.common.utils.ImageUtil.ImageType
import dk.zenmero.networking.StandingAndId
import images.loadImage

class StandingTableFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val standingAndId = arguments?.get("d") as StandingAndId
        // Only the first phase is shown. An empty phases list yields no phase.
        val phase = standingAndId.standing?.phases?.firstOrNull()
        val teamSize = phase?.standings?.data?.size
        val data = phase?.standings?.data
        // A null phase also makes phase?.standings null, so a standing with no phases takes this
        // branch too.
        if (phase?.standings == null) {
            val standing = standingAndId.standing
            val binding = DataBindingUtil.inflate<LeagueHeaderBinding>(layoutInflater, R.layout.featured_phase_team_no_item, null, false)
            binding.setTitle(phase?.phaseName)
            binding.setSubtitle(standing?.name)
            val imageName = standing?.imageName
            val iconView = binding.leagueIcon
            if (!imageName.isNullOrEmpty()) {
                iconView.loadImage(standing?.imageName, ImageType.TAG, ImageSize.SMALL, false, 0)
            } else {
                iconView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.avatar_liga))
            }
            binding.container.setOnClickListener(StandingClickListener(standing, this, 0))
            return binding.root
        } else {
            val inflater = layoutInflater
            val binding = DataBindingUtil.inflate<FeaturedPhaseItemBinding>(inflater, R.layout.featured_phase_item, null, false)
            // The sort runs before the favorite is searched for, so indexTeam is a position in the
            // sorted order that the rows use.
            data?.let { it.sortWith(androidx.coordinatorlayout.widget.i_2(27)) }
            val standing = standingAndId.standing
            // The filter result only tests whether the favorite team is present; indexTeam
            // supplies its position.
            var findTeamItems = data?.filter { it?.team?.id == standingAndId.favorite.id }
            val indexTeam = data?.indexOfFirst { it?.team?.id == standingAndId.favorite.id }
            // Number of leading rows skipped so the favorite team falls inside the five shown rows
            var teamsToRemove = 0
            if (findTeamItems.isNullOrEmpty()) {
            } else {
                // The window moves only when the favorite is past index 3 and there are more than
                // five teams. With 10 teams and the favorite at index 8, 10-8 is less than 3, so 5
                // rows are skipped and the last five are shown. With the favorite at index 6, 4
                // rows are skipped, showing indices 4 to 8 with the favorite third.
                teamsToRemove = if (indexTeam!! > 3 && data!!.size > 5) {
                    if (data.size - indexTeam < 3) {
                        data.size - 5
                    } else {
                        indexTeam - 2
                    }
                } else {
                    0
                }
            }
            val listener = StandingClickListener(standing, this, 1)
            binding.headerLayout.setOnClickListener(listener)
            data?.let { dataList ->
                var counter = 0
                for (data in dataList) {
                    // counter is the 1-based position before the check, so positions
                    // teamsToRemove+1 through teamsToRemove+5 are inflated. For example,
                    // teamsToRemove 4 shows positions 5 to 9.
                    if (++counter > teamsToRemove && counter - teamsToRemove <= 5) {
                        val inflater1 = layoutInflater
                        val teamBinding = DataBindingUtil.inflate<TabelsTeamItemBinding>(inflater1, R.layout.tabels_team_item, binding.bodyLayout, false)
                        teamBinding.setSubtitle(data?.team?.name)
                        teamBinding.setTitle(data?.rank.toString())
                        teamBinding.setScore(data?.points.toString())
                        // INVISIBLE rather than GONE keeps the marker's space, so favorite and
                        // non-favorite rows line up.
                        val isFavorite = standingAndId.favorite.id == data?.team?.id
                        if (isFavorite)
                            teamBinding.logoView.visibility = View.VISIBLE
                        else teamBinding.logoView.visibility = View.INVISIBLE
                        val favIcon = data?.team?.imageName
                        val logoView = teamBinding.teamLogo
                        if (!favIcon.isNullOrEmpty()) {
                            logoView.loadImage(favIcon, ImageType.TAG, ImageSize.SMALL, false, 0)
                        } else {
                            logoView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.avatar_liga))
                        }
                        logoView.loadImage(favIcon, ImageType.TAG, ImageSize.SMALL, false, 0)
                        // Hides containerLayout on the fifth shown row, or on the row whose shown
                        // number equals the list size. With 4 teams and nothing skipped, that is
                        // the fourth row.
                        if (teamSize != null && teamSize == counter - teamsToRemove || counter - teamsToRemove == 5) {
                            teamBinding.containerLayout.visibility = View.GONE
                        }
                        binding.bodyLayout.addView(teamBinding.root)
                    }
                    binding.phase = phase
                }
            }
            return binding.root
        }
    }

    companion object {
        const val INITIAL_TYPE = 0
    }
}
