/*
 * Observes tournament page responses for TableDetailsFragment in one of two modes. Mode 0 handles
 * a fetch: it stores an error-free page in the tournament view model or shows its errors, then
 * ends the pull-to-refresh. Any other mode builds the screen from the page stored in the view
 * model, not from the value passed in. It sets the title and season subtitle, a pager of top
 * scorer and assist pages, the match list with live, upcoming and finished chips, and the stage
 * chips over the knockout list. Only the first standing is read.
 */
package app.match

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import app.media.LocaleHolder as AppLocale
import app.media.DateUtils2

import app.ui.binding.ChipBinding as ChoiceChipBinding

import dk.zenmero.R
import dk.zenmero.common.enums.MatchStateEnum
import dk.zenmero.networking.PhasesItem
import dk.zenmero.networking.PlayersItem
import dk.zenmero.networking.TournamentPageResponseDTO
import dk.zenmero.tabledetails.TableDetailsFragment

import intro.IntroPagerAdapter

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.LinkedHashMap

import kotlin.jvm.internal.Ref

import navigation.NavigationHelper
import selection.ChipSelectionHandler
import app.article.TouchForwardListener
import org.threeten.bp.temporal.f_2

class TournamentPageObserver(
    val fragment: TableDetailsFragment,
    val mode: Int
) : Observer<TournamentPageResponseDTO> {
    override fun onChanged(value: TournamentPageResponseDTO) {
        val fragment: TableDetailsFragment = fragment
        when (mode) {
            0 -> {
                if (value.errors.isNullOrEmpty()) {
                    // Only an error-free page replaces the stored one; on errors the previous page
                    // stays.
                    fragment.tournamentViewModel.tournamentPage.value = value
                } else {
                    value.showErrors(fragment.requireContext())
                }

                // Runs after both outcomes, so the spinner stops whether or not the page had
                // errors.
                fragment.binding.refreshLayout.isRefreshing = false
            }
            else -> {
                // The title is set to null when there is no stored page or no first standing.
                fragment.tournamentViewModel.stateItems.set((fragment.tournamentViewModel.tournamentPage.value)?.standings?.getOrNull(0)?.name)
                val start = (fragment.tournamentViewModel.tournamentPage.value)?.standings?.getOrNull(0)?.season?.startDate
                val end = (fragment.tournamentViewModel.tournamentPage.value)?.standings?.getOrNull(0)?.season?.endDate
                // The subtitle changes only when both season dates exist; otherwise the earlier
                // subtitle stays.
                if (start != null && end != null) {
                    val format: DateFormat = SimpleDateFormat("yyyy", AppLocale.locale)
                    // Each date is parsed and reduced to its four-digit year in the app locale,
                    // and the start year and end year are joined with a slash.
                    val year = format.format(DateUtils2.parseDate(start)) +
                            "/" + format.format(DateUtils2.parseDate(end))
                    fragment.tournamentViewModel.subtitle.set(year)
                }
                val topScorers = mutableListOf<PlayersItem?>()
                // Takes at most the first three top scorers. The size check skips indices past the
                // end, so a list of two yields two entries, and null entries are dropped.
                for (i in 0..2) {
                    if (i < (fragment.tournamentViewModel.tournamentPage.value)?.standings?.getOrNull(
                            0
                        )?.topscorers?.size ?: 0
                    )
                        (fragment.tournamentViewModel.tournamentPage.value)?.standings?.getOrNull(0)?.topscorers?.get(
                            i
                        )
                            ?.let {
                                topScorers.add(
                                    it
                                )
                            }
                }
                val assists = mutableListOf<PlayersItem?>()
                // Same rule for assists: at most three entries, with no nulls.
                for (i in 0..2) {
                    if (i < (fragment.tournamentViewModel.tournamentPage.value)?.standings?.getOrNull(
                            0
                        )?.assists?.size ?: 0
                    )
                        (fragment.tournamentViewModel.tournamentPage.value)?.standings?.getOrNull(0)?.assists?.get(
                            i
                        )
                            ?.let {
                                assists.add(
                                    it
                                )
                            }
                }

                // Each pager page is one of these lists. Empty lists are left out, so there are
                // zero, one or two pages, with top scorers first.
                val adapterItems: MutableList<MutableList<PlayersItem>> = mutableListOf()
                if (topScorers.isNotEmpty())
                    adapterItems.add(
                        topScorers as MutableList<PlayersItem>)
                if (assists.isNotEmpty())
                    adapterItems.add(
                        assists as
                                MutableList<PlayersItem>)

                // Margin and peek are both 10 dp converted to pixels before they are passed on.
                val margin: Int = DateUtils2.dpToPx(10)
                val peek: Int = DateUtils2.dpToPx(10)
                val pagerTransformer = f_2(margin, peek)
                fragment.binding.pager.setPageTransformer(pagerTransformer)

                // With no first standing the pager's adapter is cleared to null.
                fragment.binding.pager.adapter =
                    if ((fragment.tournamentViewModel.tournamentPage.value)?.standings?.getOrNull(0) != null)
                        IntroPagerAdapter(
                            fragment.childFragmentManager,
                            (fragment.lifecycle),
                            adapterItems
                        )
                    else null

                fragment.binding.firstList.layoutManager = LinearLayoutManager(fragment.requireContext())
                // A new adapter replaces any earlier one on each call, and the fragment keeps it
                // so MatchesCallback can later hand it matches through split.
                fragment.matchAdapter = MatchesAdapter(
                    NavigationHelper.navController(fragment)
                    , fragment.binding
                    , fragment.tournamentViewModel
                )
                fragment.binding.firstList.adapter = fragment.matchAdapter
                val adapter = fragment.matchAdapter
                if (adapter != null) {
                    // Clearing first keeps repeated calls from stacking duplicate chips.
                    fragment.binding.chipGroup.removeAllViews()
                    fragment.binding.listFrame.visibility = View.VISIBLE
                    // Each chip is inflated unattached and tagged with the MatchStateEnum it
                    // stands for.
                    val isLive: ChoiceChipBinding = DataBindingUtil.inflate(fragment.layoutInflater, R.layout.choice_chip, fragment.binding.chipGroup, false)
                    isLive.text = fragment.getString(R.string.live_matches)
                    isLive.root.tag = MatchStateEnum.IN_PROGRESS

                    val isUpcoming: ChoiceChipBinding = DataBindingUtil.inflate(fragment.layoutInflater, R.layout.choice_chip, fragment.binding.chipGroup, false)
                    isUpcoming.text = fragment.getString(R.string.upcoming_matches)
                    isUpcoming.root.tag = MatchStateEnum.NOT_STARTED

                    val isEnded: ChoiceChipBinding = DataBindingUtil.inflate(fragment.layoutInflater, R.layout.choice_chip, fragment.binding.chipGroup, false)
                    isEnded.text = fragment.getString(R.string.finished_matches)
                    isEnded.root.tag = MatchStateEnum.FINISHED

                    // The handler is given the upcoming and finished chips, but not the live one.
                    adapter.stateListener =
                        ChipSelectionHandler(fragment, 10, isUpcoming, isEnded)

                    // The live chip is added only while the view model reports live matches;
                    // upcoming and finished are always added, in that order.
                    if (fragment.tournamentViewModel.hasLiveMatches())
                        fragment.binding.chipGroup.addView(isLive.root)
                    fragment.binding.chipGroup.addView(isUpcoming.root)
                    fragment.binding.chipGroup.addView(isEnded.root)

                    // The listener is installed before the check calls below, so the initial
                    // selection is dispatched to it as well.
                    if (fragment.binding.chipGroup.childCount != 0) {
                        fragment.binding.chipGroup.setOnCheckedChangeListener(
                            androidx.transition.DispatchingCallback(
                                24,
                                fragment,
                                adapter
                            )
                        )
                    }
                    when {
                        // Live is checked first when there are live matches, else upcoming if
                        // visible, else finished if visible; otherwise nothing is checked here.
                        fragment.tournamentViewModel.hasLiveMatches() ->
                            fragment.binding.chipGroup.check(isLive.root.id)

                        isUpcoming.root.visibility == View.VISIBLE ->
                            fragment.binding.chipGroup.check(isUpcoming.root.id)

                        isEnded.root.visibility == View.VISIBLE ->
                            fragment.binding.chipGroup.check(isEnded.root.id)
                    }
                }

                // Each call registers another listener with its own IntRef, starting at 0.
                fragment.binding.scrollView.viewTreeObserver.addOnScrollChangedListener(
                    ScrollPositionListener(fragment, Ref.IntRef())
                )
                fragment.binding.firstList.setOnTouchListener(
                    TouchForwardListener(
                        fragment,
                        1
                    )
                )

                fragment.binding.secondList.layoutManager = LinearLayoutManager(fragment.requireContext())
                // Recreated with the tournament title from the fragment's arguments;
                // MatchesCallback mode 0 later fills its knockout matches.
                fragment.knockoutAdapter =
                    PhaseStandingsAdapter(
                        NavigationHelper.navController(fragment),
                        fragment.args.tournamentTitle
                    )
                fragment.binding.secondList.adapter = fragment.knockoutAdapter
                fragment.binding.secondChipGroup.removeAllViews()
                // Stays 0 when no stage is flagged current, and the check below then receives 0.
                var selectChip = 0

                // Phases grouped by stage, in sorted order; stops if a phase or its stage id is missing
                val stages = LinkedHashMap<Int?, MutableList<PhasesItem?>>()
                    .apply {
                        (fragment.tournamentViewModel.tournamentPage.value)?.standings?.getOrNull(0)?.phases?.sortedWith(
                            androidx.coordinatorlayout.widget.i_2(24)
                        )?.forEach {
                            // Phases sharing a stage id join that stage's list. The return on a
                            // null id leaves onChanged itself, so the stage chips, listener and
                            // frame visibility below are not set for this call.
                            if (this.containsKey(it?.stageId)) this[it?.stageId]?.add(it)
                            else this[it?.stageId ?: return] = listOf(it).toMutableList()
                        }
                    }
                // The LinkedHashMap keeps first-seen order, so the chips follow the sorted phases.
                // Each chip takes its tag, label and current flag from its stage's first phase.
                stages.forEach {
                        val stageChip: ChoiceChipBinding = DataBindingUtil.inflate(fragment.layoutInflater, R.layout.choice_chip, fragment.binding.secondChipGroup, false)
                        stageChip.root.tag = it.value[0]?.stageId
                        stageChip.text = it.value[0]?.stageName.toString()
                        fragment.binding.secondChipGroup.addView(stageChip.root)
                        // If several stages are flagged current, the last one wins.
                        if (it.value[0]?.stageIsCurrent == true) {
                            selectChip = stageChip.root.id
                        }
                    }
                // Set before the check below, so selecting the current stage reaches this
                // listener, which also receives the stage map.
                fragment.binding.secondChipGroup.setOnCheckedChangeListener(
                    androidx.transition.DispatchingCallback(
                        25
                        , stages
                        , fragment
                    )
                )
                fragment.binding.secondChipGroup.check(selectChip)
                // A single stage gives GONE, although its chip is still added and checked.
                fragment.binding.secondFrame.visibility =
                    if (stages.size > 1) View.VISIBLE else View.GONE
            }
        }
    }
}
