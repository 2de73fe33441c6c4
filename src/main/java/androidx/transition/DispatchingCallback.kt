package androidx.transition

import account.LogoutHandler
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.work.DirectExecutor
import cancellation.CancelListener
import consumer.ValueConsumer
import core.LogoutObserverCallback
import featured.FeaturedCallback
import featured.ScrollCallback
import logging.LoggerProvider
import mainthread.MainThreadScheduler
import app.match.MatchesAdapter
import app.match.MatchesCallback
import navigation.NavRouter
import navigation.NavigationOptions
import observers.ObserverAdapter
import schedulers.AppSchedulers
import session.ErrorConsumer
import session.LiveDataConsumer
import session.SessionState
import tracking.AnalyticsTracker
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.club.ClubFragment
import dk.zenmero.common.enums.MatchStateEnum
import dk.zenmero.common.enums.PhaseTypeEnum
import dk.zenmero.common.enums.RewardColorEnum
import dk.zenmero.matches.MatchesFragment
import dk.zenmero.networking.LogoutRequestDTO
import dk.zenmero.networking.MatchesResponseDTO
import dk.zenmero.networking.PhasesItem
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.news.NewsFragment
import dk.zenmero.profile.ProfileFragment
import dk.zenmero.search.SearchDetailsFragment
import dk.zenmero.search.SearchFragment
import dk.zenmero.tabledetails.TableDetailsFragment
import dk.zenmero.tables.TablesFragment
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.brightcove.player.model.Video
import com.brightcove.player.network.DownloadManager
import com.brightcove.player.offline.MediaDownloadable
import com.brightcove.player.playback.MediaPlayerPlayback
import com.brightcove.player.store.DownloadRequestSet
import com.gemius.sdk.audience.BaseEvent
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import org.prebid.mobile.ResultCode

/**
 * Shared callback that routes each interface call to the action selected by [kind],
 * using [first] and [second] as the captured values.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingCallback(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : CancelListener,
    OnCompleteListener<Any?>,
    ValueConsumer<Any?>,
    EventListener,
    SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.Event<Any>,
    ListenerSet.IterationFinishedEvent<Any>,
    DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.TrackInfo>,
    Continuation<Any?, Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    BottomNavigationView.OnNavigationItemSelectedListener,
    ChipGroup.OnCheckedChangeListener {

    /**
     * Fixes kind at 22, the value attachCompleter relies on: first is the executor the block runs
     * on and second is the block itself.
     */
    constructor(executor: Executor, block: () -> Any?) : this(22, executor, block)

    /**
     * Every kind not listed falls to the VideoSize branch. For all kinds, first must be an
     * EventTime and target an AnalyticsListener.
     */
    override fun invoke(target: Any) {
        val listener = target as AnalyticsListener
        when (kind) {
            6 -> DefaultAnalyticsCollector.U(first as AnalyticsListener.EventTime, second as AudioAttributes, listener)
            7 -> DefaultAnalyticsCollector.Y(first as AnalyticsListener.EventTime, second as PlaybackParameters, listener)
            9 -> DefaultAnalyticsCollector.d0(first as AnalyticsListener.EventTime, second as CueGroup, listener)
            10 -> DefaultAnalyticsCollector.C(first as AnalyticsListener.EventTime, second as Player.Commands, listener)
            11 -> DefaultAnalyticsCollector.i0(first as AnalyticsListener.EventTime, second as TrackSelectionParameters, listener)
            12 -> DefaultAnalyticsCollector.h0(first as AnalyticsListener.EventTime, second as List<*>, listener)
            13 -> DefaultAnalyticsCollector.R(first as AnalyticsListener.EventTime, second as Tracks, listener)
            14 -> DefaultAnalyticsCollector.w(first as AnalyticsListener.EventTime, second as DeviceInfo, listener)
            15 -> DefaultAnalyticsCollector.W(first as AnalyticsListener.EventTime, second as Metadata, listener)
            else -> DefaultAnalyticsCollector.E(first as AnalyticsListener.EventTime, second as VideoSize, listener)
        }
    }

    /**
     * This overload ignores kind. first is the collector and second the player.
     */
    override fun invoke(target: Any, flags: FlagSet) {
        val listener = target as AnalyticsListener
        DefaultAnalyticsCollector.V(first as DefaultAnalyticsCollector, second as Player, listener, flags)
    }

    /**
     * The transition is cancelled before the second callback runs.
     */
    override fun onCancel() {
        (first as Transition).cancel()
        (second as androidx.fragment.app.f_2).run()
    }

    /**
     * value must be a DownloadRequestSet. first and second give the downloadable and its requests.
     */
    override fun accept(value: Any?) {
        val set = value as DownloadRequestSet
        MediaDownloadable.a(first as MediaDownloadable, second as Array<DownloadManager.Request>, set)
    }

    /**
     * The cancellation listener runs on a direct executor, so the flag flips on the cancelling
     * thread as soon as the future is cancelled, even before the queued task starts. The returned
     * object only serves as the future's debug label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val cancelled = AtomicBoolean(false)
        // The flag is handed to the task below so the task can see whether the future was
        // cancelled.
        completer.addCancellationListener(Runnable { cancelled.set(true) }, DirectExecutor.INSTANCE)
        (first as Executor).execute(
            com.brightcove.player.event.a_2(cancelled, completer, second as () -> Any?)
        )
        return Unit
    }

    /**
     * The event is tracked and the callback invoked whatever the result code. Only the log call
     * differs by branch.
     */
    fun onAdRequestResult(code: ResultCode) {
        if (code == ResultCode.SUCCESS) {
            LoggerProvider.logger.debug()
        } else {
            code.name
            LoggerProvider.logger.debug()
        }
        AnalyticsTracker.trackEvent("ad_requested", mapOf("adUnitId" to (first as String)))
        (second as FeaturedCallback).invoke()
    }

    /**
     * Kind 17 passes an IntArray as second. Every other kind passes a String.
     */
    override fun create(rendererIndex: Int, group: TrackGroup, support: IntArray): List<DefaultTrackSelector.TrackInfo> {
        return when (kind) {
            17 -> DefaultTrackSelector.b(first as DefaultTrackSelector.Parameters, second as IntArray, rendererIndex, group, support)
            else -> DefaultTrackSelector.e(first as DefaultTrackSelector.Parameters, second as String, rendererIndex, group, support)
        }
    }

    /**
     * Kind 4 expects an Iterable as second. Every other kind expects a HashMap.
     */
    override fun execute(): Any? {
        return when (kind) {
            4 -> Uploader.e(first as Uploader, second as Iterable<*>)
            else -> Uploader.h(first as Uploader, second as HashMap<*, *>)
        }
    }

    /**
     * The roles of first and second differ by kind. For kind 24, first is the fragment and second
     * the adapter. Otherwise first is the tag-to-phases map and second the fragment.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        when (kind) {
            24 -> {
                val fragment = first as TableDetailsFragment
                // Loading is cleared before the adapter is re-filtered by the chip's match state.
                fragment.viewModel.isLoading.set(false)
                val view: View = group.findViewById(checkedId)
                // The checked chip's tag must be a MatchStateEnum.
                val matchState = (view as Chip).tag as MatchStateEnum
                val adapter = second as MatchesAdapter
                adapter.matchState = matchState
                adapter.applyFilter()
                fragment.binding.matchesList.scrollToPosition(0)
                // Cleared after the jump to position 0, so the list counts as not yet
                // auto-scrolled under the new filter.
                fragment.hasAutoScrolled = false
                AnalyticsTracker.trackPageView("tournament", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)
            }
            else -> {
                val view: View = group.findViewById(checkedId)
                val tag = (view as Chip).tag
                // A tag with no entry yields null phases, so phaseIds is null and neither adapter
                // is refilled.
                val phases = (first as LinkedHashMap<*, *>)[tag] as List<PhasesItem>?
                var response: MatchesResponseDTO? = null
                val phaseIds = if (phases != null) {
                    // Ids are de-duplicated in first-seen order and joined with ", ". For example,
                    // phases with ids 5, 7, 5 give "5, 7". This string is the key into
                    // matchesByPhase and the argument to fetchMatches.
                    phases.map { it.phaseId }.toSet().joinToString(", ")
                } else {
                    null
                }
                val fragment = second as TableDetailsFragment
                fragment.viewModel
                val phaseType = phases?.firstOrNull()?.phaseType
                val knockout = PhaseTypeEnum.KNOCKOUT_PHASE
                // A null phaseType compares unequal, so missing phases take the non-knockout path.
                // The comparison is case-sensitive.
                if (phaseType.equals(knockout.value, ignoreCase = false)) {
                    fragment.binding.matchesSection.visibility = View.GONE
                    val byPhase = fragment.viewModel.matchesByPhase.value as Map<*, *>?
                    if (byPhase != null) {
                        // A null phaseIds is looked up under the empty-string key.
                        response = byPhase[phaseIds ?: ""] as MatchesResponseDTO?
                    }
                    if (response != null) {
                        val matches = response.matches
                        if (matches != null) {
                            val phaseAdapter = fragment.phaseAdapter
                            if (phaseAdapter != null) {
                                phaseAdapter.phaseType = knockout
                                val items = phaseAdapter.items
                                // Items are replaced in place, and a full refresh follows because
                                // the list object itself does not change.
                                items.clear()
                                items.addAll(matches)
                                phaseAdapter.notifyDataSetChanged()
                            }
                        }
                        // Content is marked loaded whenever a cached response exists, even if it
                        // has no matches or the phase adapter is absent.
                        fragment.viewModel.isContentLoaded.set(true)
                    } else {
                        // On a cache miss the matches are fetched and observed with the view
                        // lifecycle owner, so the observer is dropped when the fragment's view is
                        // destroyed.
                        fragment.viewModel.fetchMatches(phaseIds).observe(
                            fragment.viewLifecycleOwner,
                            ObserverAdapter(MatchesCallback(fragment, phaseIds, 0), 6)
                        )
                    }
                } else {
                    if (phases != null) {
                        val phaseAdapter = fragment.phaseAdapter
                        if (phaseAdapter != null) {
                            phaseAdapter.phaseType = PhaseTypeEnum.DEFAULT_PHASE
                            for (phase in phases) {
                                val rewards = phase.tournamentPageStandings?.rewards
                                if (rewards != null) {
                                    for (reward in rewards) {
                                        // Null rewards are skipped. A colour class not listed
                                        // below keeps the reward's current colour.
                                        if (reward != null) {
                                            // Map the reward's colour class to its display colour.
                                            reward.color = when (reward.colorClass) {
                                                "bad1" -> RewardColorEnum.bad1.color
                                                "bad2" -> RewardColorEnum.bad2.color
                                                "positive1" -> RewardColorEnum.positive1.color
                                                "positive2" -> RewardColorEnum.positive2.color
                                                "positive3" -> RewardColorEnum.positive3.color
                                                "positive4" -> RewardColorEnum.positive4.color
                                                "positive5" -> RewardColorEnum.positive5.color
                                                "positive6" -> RewardColorEnum.positive6.color
                                                "positive7" -> RewardColorEnum.positive7.color
                                                else -> reward.color
                                            }
                                        }
                                    }
                                }
                            }
                            // Colours are assigned first so that the adapter receives phases that
                            // already carry them.
                            phaseAdapter.setPhases(phases)
                        }
                    }
                    // The matches section is shown only for non-knockout phases. The knockout
                    // branch hides it.
                    fragment.binding.matchesSection.visibility = View.VISIBLE
                    val byPhase = fragment.viewModel.matchesByPhase.value as Map<*, *>?
                    if (byPhase != null) {
                        response = byPhase[phaseIds ?: ""] as MatchesResponseDTO?
                    }
                    if (response != null) {
                        val matches = response.matches
                        if (matches != null) {
                            fragment.matchesAdapter?.submitMatches(matches)
                        }
                        fragment.viewModel.isContentLoaded.set(true)
                    } else {
                        fragment.viewModel.fetchMatches(phaseIds).observe(
                            fragment.viewLifecycleOwner,
                            ObserverAdapter(MatchesCallback(fragment, phaseIds, 1), 6)
                        )
                    }
                }
            }
        }
    }

    /**
     * A failed task is only logged and no device-token deletion is sent. On success the result,
     * which may be null, becomes the logout request's token.
     */
    override fun onComplete(task: Task<Any?>) {
        if (!task.isSuccessful) {
            task.exception
            LoggerProvider.logger.error()
        } else {
            val token = task.result as String?
            val request = LogoutRequestDTO(token)
            val response = MutableLiveData<Any?>()
            // The request runs on the background scheduler and its result is delivered on the main
            // thread into response.
            RetrofitServiceProvider.userAndForumService.deleteDeviceToken(request)
                .subscribeOn(AppSchedulers.background)
                .observeOn(MainThreadScheduler.get())
                .subscribe(LiveDataConsumer(0, response), ErrorConsumer)
            // Observed with first as the lifecycle owner, so the logout callback stops with that
            // owner.
            response.observe(
                first as LifecycleOwner,
                androidx.lifecycle.b1_2(LogoutObserverCallback(second as LogoutHandler, 0), 1)
            )
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val bundle = Bundle()
        val itemId = item.itemId
        val activity = first as MainActivity
        val activityBinding = activity.binding
        val navRouter = second as NavRouter
        if (activityBinding != null) {
            val navigationView = activityBinding.bottomNavigation
            // This branch handles a tap on the tab that is already selected.
            if (navigationView != null && itemId == navigationView.selectedItemId) {
                // The selected tab was tapped again: act on the fragment currently shown in it.
                val current = activity.currentHostFragment()?.childFragmentManager?.fragments?.get(0)
                when (item.itemId) {
                    R.id.matchesFragment -> {
                        if (current is MatchesFragment) {
                            current.scrollToTopRequested = true
                            current.binding.matchesList.smoothScrollToPosition(0)
                            return true
                        }
                        // From a club screen, a reselect navigates to the tab's root instead of
                        // scrolling.
                        if (current is ClubFragment) {
                            val options = NavigationOptions(false, false, R.id.matchesFragment, true, false, -1, -1, -1, -1)
                            bundle.putString("match_referrer", "bottom_navigation")
                            navRouter.navigate(R.id.matchesFragment, bundle, options)
                        }
                        return true
                    }
                    R.id.newsFragment -> {
                        if (current is NewsFragment) {
                            current.viewModel.scrollToTop.set(true)
                            // The callback is attached after the flag is set.
                            current.viewModel.scrollToTop.addCallback(ScrollCallback(current, 1))
                            return true
                        }
                        if (current is ClubFragment) {
                            val options = NavigationOptions(false, false, R.id.newsFragment, true, false, -1, -1, -1, -1)
                            bundle.putString("news_referrer", "bottom_navigation")
                            navRouter.navigate(R.id.newsFragment, bundle, options)
                        }
                        return true
                    }
                    R.id.profileFragment -> {
                        // The reselected profile tab is scrolled smoothly back to the top.
                        val profile = current as ProfileFragment
                        profile.binding.scrollView.isSmoothScrollingEnabled = true
                        profile.binding.scrollView.smoothScrollTo(0, 0)
                        return true
                    }
                    R.id.tablesFragment -> {
                        if (current is TablesFragment) {
                            current.scrollToTopRequested = true
                            // The global flag is set along with the fragment's own flag before
                            // scrolling.
                            SessionState.tablesReselected = true
                            current.binding.scrollView.smoothScrollTo(0, 0, false)
                            return true
                        }
                        // On these screens, reselecting the tab is consumed without any action.
                        if (current is SearchFragment) {
                            return true
                        }
                        if (current is SearchDetailsFragment) {
                            return true
                        }
                        if (current is TableDetailsFragment) {
                            return true
                        }
                        if (current is ClubFragment) {
                            val options = NavigationOptions(false, false, R.id.tablesFragment, true, false, -1, -1, -1, -1)
                            bundle.putString("table_referrer", "bottom_navigation")
                            navRouter.navigate(R.id.tablesFragment, bundle, options)
                        }
                        return true
                    }
                    else -> return true
                }
            }
        }
        // Reached when there is no binding or a different tab was chosen. Each known tab is opened
        // with its own referrer key and no options. Any other id navigates nowhere.
        if (itemId == R.id.newsFragment) {
            bundle.putString("news_referrer", "bottom_navigation")
            navRouter.navigate(R.id.newsFragment, bundle, null)
        } else if (itemId == R.id.tablesFragment) {
            bundle.putString("table_referrer", "bottom_navigation")
            navRouter.navigate(R.id.tablesFragment, bundle, null)
        } else if (itemId == R.id.matchesFragment) {
            bundle.putString("match_referrer", "bottom_navigation")
            navRouter.navigate(R.id.matchesFragment, bundle, null)
        } else if (itemId == R.id.profileFragment) {
            bundle.putString("profile_referrer", "bottom_navigation")
            navRouter.navigate(R.id.profileFragment, bundle, null)
        }
        // Returning true marks the item as selected, and every path returns true.
        return true
    }

    /**
     * first and second must be the playback and the video that the event applies to.
     */
    override fun processEvent(event: Event) {
        MediaPlayerPlayback.e(first as MediaPlayerPlayback, second as Video, event)
    }

    /**
     * Kinds 19 and 20 go to the fetch handler with a Date or a HashMap. Every other kind goes to
     * the realtime client, with a second task.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            19 -> ConfigFetchHandler.c(first as ConfigFetchHandler, second as Date, task)
            20 -> ConfigFetchHandler.d(first as ConfigFetchHandler, second as HashMap<*, *>, task)
            else -> ConfigRealtimeHttpClient.a(first as ConfigRealtimeHttpClient, second as Task<*>, task)
        }
    }
}
