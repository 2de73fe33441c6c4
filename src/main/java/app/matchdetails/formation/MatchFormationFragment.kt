/*
 * Builds the match line-up screen: it lays out both teams' players in rows on a pitch, writes a
 * formation string for each side and lists each team's substitutes below. The match data comes
 * from the fragment arguments in onCreateView, or later through showMatchDetails. Both paths store
 * it in a fragment-scoped MatchDetailsViewModel and then call refreshFormation to rebuild every
 * view. The scroll position is stored in an activity-scoped CounterViewModel under the class
 * simple name. It is saved in onDestroyView and restored in onViewCreated, so it survives the view
 * being recreated.
 */
package app.matchdetails.formation

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.i_2
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.ads.BannerAdLoader
import app.media.DateUtils2
import com.gemius.sdk.audience.BaseEvent
import app.ui.binding.LineupItemBinding as FormationLineupItemBinding
import app.ui.binding.TournamentDetailsBinding as FragmentMatchDetailsFormationBinding
import app.ui.binding.ListDividerBinding
import app.ui.binding.LineupsItemBinding as MatchDetailsAwayTeamSubstituteItemBinding
import app.ui.binding.LineupsItemBinding2 as MatchDetailsHomeTeamSubstituteItemBinding
import app.ui.binding.TitleTextBinding as MatchDetailsSubstitutesHeaderBinding
import dk.zenmero.R
import dk.zenmero.common.ads.AdUnitType
import dk.zenmero.common.enums.MatchLineupItemTypeEnum
import dk.zenmero.networking.LineupsItem
import dk.zenmero.networking.MatchDetailsResponseDTO
import app.ui2.CounterViewModel
import app.ui2.MatchDetailsBaseFragment
import sorting.ItemComparator
import tracking.TrackingHelper

class MatchFormationFragment : MatchDetailsBaseFragment() {

    lateinit var viewModel: MatchDetailsViewModel

    lateinit var binding: FragmentMatchDetailsFormationBinding

    private val scrollViewModel: CounterViewModel by activityViewModels()

    override fun getFragmentTag(): String {
        return MatchFormationFragment::class.java.simpleName
    }

    override fun onPrepare() {}

    override fun shouldRetainState(): Boolean {
        return false
    }

    override fun getMatchId(): String {
        // If the response or its match id is null, Kotlin's nullable toString yields the text
        // "null" instead of throwing.
        return viewModel.response?.match?.id.toString()
    }

    /**
     * This replaces the stored response and redraws at once. It uses binding, so it must not run
     * before onCreateView has set it.
     */
    override fun showMatchDetails(match: MatchDetailsResponseDTO) {
        viewModel.response = match
        refreshFormation()
    }

    /**
     * Clears the three containers before adding views, so repeated calls rebuild the screen
     * instead of appending to it. The team lists keep every non-null item of that team, whatever
     * its type. The substitute lists keep only items whose type matches SUBSTITUTE.
     */
    private fun refreshFormation() {
        binding.run {
            homeFormation.removeAllViews()
            awayFormation.removeAllViews()
            substitutesContainer.removeAllViews()

            val homeTeamId = viewModel.response?.match?.homeTeam?.id
            val awayTeamId = viewModel.response?.match?.awayTeam?.id
            val lineups = viewModel.response?.match?.lineups?.toMutableList()

            val homeTeam = lineups?.filter { it?.teamId == homeTeamId }?.toMutableList()
            val awayTeam = lineups?.filter { it?.teamId == awayTeamId }?.toMutableList()

            val homeSubstitutes = lineups?.filter {
                it?.teamId == homeTeamId && it?.type == MatchLineupItemTypeEnum.SUBSTITUTE.value
            }

            val awaySubstitutes = lineups?.filter {
                it?.teamId == awayTeamId && it?.type == MatchLineupItemTypeEnum.SUBSTITUTE.value
            }

            // Two sorts run in turn, and the second one only when there are at least two items.
            // Neither ordering decides which row a player lands in; that comes from posX alone.
            homeTeam?.let { it.sortWith(ItemComparator(1)) }

            if ((homeTeam?.size ?: 0) > 1) {
                homeTeam?.sortWith(i_2(10))
            }

            // Highest row index (posX) among the players, at least 0
            var lastHomeIndex = 0
            // A null posX makes the comparison fall back to 0, which passes the check, but the
            // inner let then skips the assignment. Players without a row therefore never raise the
            // maximum.
            homeTeam?.forEach {
                if ((it?.posX?.compareTo(lastHomeIndex) ?: 0) >= 0) {
                    it?.posX?.let { posX -> lastHomeIndex = posX }
                }
            }
            // Items with no posX go to row 1 through the fallback (posX ?: 1). Forcing at least
            // one row keeps index 0 valid when every posX is null. Without it, the list would have
            // size 0 and the insert would throw.
            if (lastHomeIndex == 0 && homeTeam?.any { it != null } == true) lastHomeIndex = 1
            // There is one list per row up to the highest posX. For example, posX values 1, 2, 2,
            // 3 give three rows holding 1, 2 and 1 players.
            val homeLineup = MutableList(lastHomeIndex) {
                mutableListOf<LineupsItem>()
            }

            homeTeam?.forEach {
                if (it != null) {
                    // Inserting at index 0 stores each row in reverse order of the sorted team
                    // list. The per-row sort below then reorders any row with two or more players.
                    homeLineup[(it.posX ?: 1) - 1].add(0, it)
                }
            }

            homeLineup.forEach { lineup ->
                if (lineup.size > 1) {
                    lineup.sortWith(i_2(13))
                }
            }

            // Rows are added top to bottom in posX order. Each player gets weight 1, so the
            // players in a row share its width equally.
            for (i in 1..lastHomeIndex) {
                val row = LinearLayout(requireContext())
                row.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                row.orientation = LinearLayout.HORIZONTAL

                homeLineup[i - 1].forEach {
                    // Passing the row as parent while leaving attachToParent false gives the root
                    // LinearLayout.LayoutParams, which the cast on the next lines relies on.
                    val lineupItem = FormationLineupItemBinding.inflate(layoutInflater, row, false)

                    lineupItem.item = it
                    lineupItem.isHome = true
                    val params = lineupItem.root.layoutParams as LinearLayout.LayoutParams
                    params.weight = 1F
                    lineupItem.itemContainer.layoutParams = params
                    row.addView(lineupItem.root)
                }

                homeFormation.addView(row)
            }

            // The away side mirrors the home steps but uses its own sort arguments. Its rows are
            // also centred with Gravity.CENTER.
            awayTeam?.let { it.sortWith(ItemComparator(2)) }

            if ((awayTeam?.size ?: 0) > 1) {
                awayTeam?.sortWith(i_2(11))
            }

            var lastAwayIndex = 0
            awayTeam?.forEach {
                if ((it?.posX?.compareTo(lastAwayIndex) ?: 0) >= 0) {
                    it?.posX?.let { posX -> lastAwayIndex = posX }
                }
            }
            if (lastAwayIndex == 0 && awayTeam?.any { it != null } == true) lastAwayIndex = 1
            val awayLineup = MutableList(lastAwayIndex) {
                mutableListOf<LineupsItem>()
            }

            awayTeam?.forEach {
                if (it != null) {
                    awayLineup[(it.posX ?: 1) - 1].add(0, it)
                }
            }

            awayLineup.forEach { lineup ->
                if (lineup.size > 1) {
                    lineup.sortWith(i_2(12))
                }
            }

            // The away team is drawn from the opposite side of the pitch
            awayLineup.reverse()

            for (i in 1..lastAwayIndex) {
                // context is nullable here, unlike requireContext in the home loop. It is non-null
                // only while the fragment is attached.
                val row = LinearLayout(context)
                row.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                row.orientation = LinearLayout.HORIZONTAL
                row.gravity = Gravity.CENTER

                awayLineup[i - 1].forEach {
                    val lineupItem = FormationLineupItemBinding.inflate(layoutInflater, row, false)

                    lineupItem.item = it
                    lineupItem.isHome = false
                    val params = lineupItem.root.layoutParams as LinearLayout.LayoutParams
                    params.weight = 1F
                    lineupItem.itemContainer.layoutParams = params
                    row.addView(lineupItem.root)
                }

                awayFormation.addView(row)
            }

            // Row index 0 is left out of the string, and empty rows add nothing. Rows 1, 2 and 1
            // players give "2-1": row 1 adds "2" and a dash because it is not the last index, then
            // row 2 adds "1".
            val homeTitle = StringBuilder()
            homeLineup.forEachIndexed { index, players ->
                if (index != 0 && players.isNotEmpty()) {
                    homeTitle.append(players.size)
                    if (index != homeLineup.size - 1) {
                        homeTitle.append("-")
                    }
                }
            }

            val awayTitle = StringBuilder()
            awayLineup.asReversed().forEachIndexed { index, players ->
                if (index != 0 && players.isNotEmpty()) {
                    awayTitle.append(players.size)
                    if (index != awayLineup.size - 1) {
                        awayTitle.append("-")
                    }
                }
            }

            // The home string goes to title and the away string to subtitle. The layout reads both
            // through the bound detailsViewModel.
            viewModel.title.set(homeTitle.toString())
            viewModel.subtitle.set(awayTitle.toString())

            viewModel.homeEvents.set(homeSubstitutes)
            viewModel.awayEvents.set(awaySubstitutes)

            // A null list also passes this check. That adds a header and a divider with no
            // substitute rows between them.
            if (homeSubstitutes?.isEmpty() != true) {
                val headerHome = MatchDetailsSubstitutesHeaderBinding.inflate(
                    layoutInflater, substitutesContainer, false
                )

                // The team_substitutes resource is a format string that receives the team name. A
                // null name is formatted as "null".
                headerHome.titleText = java.lang.String.format(
                    resources.getString(R.string.team_substitutes),
                    viewModel.response?.match?.homeTeam?.name
                )

                substitutesContainer.addView(headerHome.root)

                homeSubstitutes?.forEach {
                    val substitute = MatchDetailsHomeTeamSubstituteItemBinding.inflate(
                        layoutInflater, substitutesContainer, false
                    )

                    substitute.item = it

                    substitutesContainer.addView(substitute.root)
                }
                val homeTeamSubstitutesDivider = ListDividerBinding.inflate(
                    layoutInflater, substitutesContainer, false
                )

                substitutesContainer.addView(homeTeamSubstitutesDivider.root)
            }

            if (awaySubstitutes?.isEmpty() != true) {
                val headerAway = MatchDetailsSubstitutesHeaderBinding.inflate(
                    layoutInflater, substitutesContainer, false
                )

                headerAway.titleText = java.lang.String.format(
                    resources.getString(R.string.team_substitutes),
                    viewModel.response?.match?.awayTeam?.name
                )

                substitutesContainer.addView(headerAway.root)

                awaySubstitutes?.forEach {
                    val substitute = MatchDetailsAwayTeamSubstituteItemBinding.inflate(
                        layoutInflater, substitutesContainer, false
                    )

                    substitute.item = it

                    substitutesContainer.addView(substitute.root)
                }

                val awayTeamSubstitutesDivider = ListDividerBinding.inflate(
                    layoutInflater, substitutesContainer, false
                )

                substitutesContainer.addView(awayTeamSubstitutesDivider.root)
            }

            // This is set to true only when both team lists are null or empty. The layout decides
            // what that flag shows or hides.
            viewModel.visible.set(homeTeam.isNullOrEmpty() && awayTeam.isNullOrEmpty())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The match is read from the argument under key "c". A missing argument leaves the
        // response null, and refreshFormation then draws empty containers.
        val response =
            arguments?.get("c") as MatchDetailsResponseDTO?

        viewModel = ViewModelProvider(this)[MatchDetailsViewModel::class.java]

        viewModel.response = response

        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_match_details_formation, container, false
        )

        // Bound before the view is returned, so the layout expressions see the view model when
        // onViewCreated triggers the first refresh.
        binding.apply {
            detailsViewModel = this@MatchFormationFragment.viewModel
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The key must match the one read in onViewCreated, or the saved position is never found.
        scrollViewModel.counts.put(
            MatchFormationFragment::class.java.simpleName, binding.scrollView.scrollY
        )
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the banner request repeats each time the fragment comes back to
        // the foreground.
        BannerAdLoader.loadBanner(
            AdUnitType.AD_ID_LIVE_BREAKER_4,
            requireActivity() as AppCompatActivity,
            binding.adContainer.adContainer
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Drawing happens here, after onCreateView has set both binding and viewModel.
        refreshFormation()
        // Assigning the modified params back to the view applies the zero top margin.
        binding.adContainer.adContainer.layoutParams =
            (binding.adContainer.adContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = 0
            }
        DateUtils2.restoreScroll(
            binding.scrollView,
            scrollViewModel.getCount(MatchFormationFragment::class.java.simpleName)
        )

        // Each time the view is created, a full page view is reported under "match_lineup" with no
        // extra parameters.
        TrackingHelper.trackGemiusPageView(
            "match_lineup", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
