/*
 * Handles match-detail callbacks chosen by actionId. With 0 it takes a freshly loaded match
 * response: it logs tracking events, rebuilds the tabs and decides whether push alerts are
 * offered. For logged-in users it then fetches the stored push preferences off the main thread and
 * routes them to a new handler built with actionId 1. That second path stores the returned
 * preference, stores a default one, or shows the errors. Both paths read and write state held on
 * the fragment and its view models.
 */
package app.matchdetails.formation

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.auth.AuthStateManager
import app.sellanix.FavoritesRepository
import app.sellanix.ObserverFunctionAdapter
import com.gemius.sdk.audience.BaseEvent
import dk.zenmero.common.enums.MatchStateEnum
import dk.zenmero.common.enums.ObjectTypeEnum
import dk.zenmero.matchdetails.MatchDetailsFragment
import dk.zenmero.networking.MatchDetailsResponseDTO
import dk.zenmero.networking.MatchPushPreferenceDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import tracking.TrackingHelper

class MatchDetailsDataHandler(
    private val fragment: MatchDetailsFragment,
    private val actionId: Int
): (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        when (actionId) {
            0 -> {
                val response = p1 as MatchDetailsResponseDTO
                Bundle().let { bundle ->
                    bundle.putString("match_id", "${response.match?.id ?: ""}")
                    bundle.putString("tournament_id", "${response.match?.tournament?.id ?: ""}")
                    TrackingHelper.logFirebaseEvent(
                        bundle,
                        "match_selected"
                    )
                    TrackingHelper.trackGemiusPageView(
                        "match",
                        mapOf(
                            Pair("match_id", "${response.match?.id ?: ""}"),
                            Pair("tournament_id", "${response.match?.tournament?.id ?: ""}")
                        ),
                        BaseEvent.EventType.FULL_PAGEVIEW
                    )
                }
                // The home and away teams each get their own match_team_selected event. A null id
                // is logged as the text "null", not the empty fallback used above.
                Bundle().let {
                    it.putString("team_id", "${response.match?.homeTeam?.id}")
                    TrackingHelper.logFirebaseEvent(
                        it,
                        "match_team_selected"
                    )
                }
                Bundle().let {
                    it.putString("team_id", "${response.match?.awayTeam?.id}")
                    TrackingHelper.logFirebaseEvent(
                        it,
                        "match_team_selected"
                    )
                }
                // Tabs animate only when this is neither a refresh nor a load with an animation
                // still pending. Both flags are cleared afterwards, so the next response is judged
                // on its own.
                fragment.setupTabs(!fragment.refreshing && !fragment.animationPending)
                fragment.animationPending = false
                fragment.refreshing = false

                // Status and team ids are read from viewModel.events, not from response, so they
                // reflect whatever that LiveData holds when this runs.
                val matchIsNotCancelledOrFinished =
                    (fragment.viewModel.events.value)?.match?.statusType != MatchStateEnum.FINISHED.value &&
                            (fragment.viewModel.events.value)?.match?.statusType != MatchStateEnum.CANCELLED.value
                // return@run leaves the whole block, so when the match is over or a favorite
                // matches, the callback registered at the end of the block is skipped too.
                run {
                    fragment.pushPreferenceViewModel.pushEnabled.set(matchIsNotCancelledOrFinished)
                    if (!matchIsNotCancelledOrFinished) return@run
                    // Push is disabled here when the tournament or one of the teams is already a favorite.
                    fragment.matchItemViewModel.matchItem?.tournament.let {
                        FavoritesRepository.getFavorites().forEach { tnm ->
                            if (
                                tnm.id == it?.id ||
                                tnm.id == (fragment.viewModel.events.value)?.match?.homeTeam?.id ||
                                tnm.id == (fragment.viewModel.events.value)?.match?.awayTeam?.id
                            ) {
                                fragment.pushPreferenceViewModel.pushEnabled.set(false)
                                return@run
                            }
                        }
                    }
                    if (fragment.pushPreferenceViewModel.pushEnabled.get()) {
                        // Only logged-in users fetch stored preferences. cardAlerts is set true
                        // before the request and set false again when the actionId 1 path handles
                        // the result.
                        if (AuthStateManager.isLoggedIn()) {
                            fragment.pushPreferenceViewModel.cardAlerts.set(true)

                            val matchId = "${(fragment.viewModel.events.value)?.match?.id}"
                            val preferences = MutableLiveData<MatchPushPreferenceDTO?>()
                            // The request runs on the RxJava io scheduler and delivers on the main
                            // thread. An error posts null, which the actionId 1 path turns into a
                            // default preference.
                            RetrofitServiceProvider.userAndForumService
                                    .getMatchDetailsPushPreferences(matchId)
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(
                                { preferences.value = it },
                                { preferences.value = null }
                            )
                            // The LiveData ties delivery to the view lifecycle, so the preference
                            // handler runs only while the fragment's view is active.
                            preferences.observe(fragment.viewLifecycleOwner, ObserverFunctionAdapter(MatchDetailsDataHandler(fragment, 1), 1))
                        }
                    }
                    fragment.pushPreferenceViewModel.cardAlerts.addOnPropertyChangedCallback(androidx.databinding.r_2(fragment, 1))
                }
                fragment.binding.refreshLayout.setOnRefreshListener(fragment)
            }
            else -> {
                val response = p1 as MatchPushPreferenceDTO?
                fragment.pushPreferenceViewModel.cardAlerts.set(false)
                // A null result, which comes from a failed request, gets a fresh MATCH-type
                // preference keyed by the current match id. A response with errors shows them and
                // leaves the existing preference unchanged.
                if (response == null) {
                    fragment.pushPreferenceViewModel.preference =
                        MatchPushPreferenceDTO("${(fragment.viewModel.events.value)?.match?.id}", ObjectTypeEnum.MATCH.value)
                } else if (!response.errors.isNullOrEmpty()) {
                    response.showErrors(fragment.requireContext())
                } else {
                    fragment.pushPreferenceViewModel.preference = response
                }
            }
        }
    }
}
