/*
 * Wraps the backend services in one app-wide singleton. Match calls either return the service's
 * stream for the caller to subscribe to, or subscribe themselves and return a fresh
 * MutableLiveData that receives the result. The subscribing methods run each request on the io
 * scheduler and deliver on the main thread. Success goes to a ResultConsumer chosen by a small
 * kind number, and failure goes to the same consumer or to an ErrorHandlers entry. The object also
 * holds loading, error, paging and reload state that screens share.
 */
package app.ui2

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.AuthStateManager
import core.Session
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import dk.zenmero.networking.SetDeviceTokenRequestDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider

// Central repository for backend calls.

object ApiRepository {

    var lastFeedTags: String? = null

    /**
     * Both start false, and no method here changes them.
     */
    val isLoading = ObservableBoolean()

    val isError = ObservableBoolean()

    /**
     * Starts at 1; no method here reads or changes it.
     */
    var currentPage = 1

    /**
     * The reload request: a push message that asks for a refresh sets it, and so does the reload
     * after a long pause (observable()); MainActivity's ObserverCallback(6) reloads the shown screen.
     */
    val isReloading = MutableLiveData<Boolean>()

    /** The pause timer's state (core.Session.state), which the reload after a long pause resets. */
    val pending get() = Session.state

    /** Asks for the reload, for an activity that observes the request (once it is started). */
    fun observable(): LiveData<Boolean> = isReloading.apply { value = true }
    @JvmField var isLoggedIn = false

    /**
     * Returns the service call without subscribing, so nothing is sent until the caller subscribes
     * and picks the threads. offset, limit, page, is_live, comp_id and date pass straight through.
     */
    fun fetchMatches(
        date: String?,
        page: Int?,
        comp_id: Int?,
        offset: Int?,
        limit: Int?,
        is_live: Int?
    ) = RetrofitServiceProvider.aggregatorAndStatsApi.getMatches(
        null,
        offset,
        limit,
        page,
        null,
        is_live,
        null,
        comp_id,
        date,
        null,
        0
    )

    /**
     * A club's matches (team_ids) of the given states: results, livescore and fixtures are 1 to ask
     * for finished, live and upcoming matches; limit and page pick the page.
     */
    fun loadMatches(teamIds: String?, results: Int, livescore: Int, fixtures: Int, limit: Int, page: Int) =
        RetrofitServiceProvider.aggregatorAndStatsApi.getMatches(
            fixtures = fixtures,
            limit = limit,
            livescore = livescore,
            page = page,
            results = results,
            teamIds = teamIds,
        )

    /**
     * Each call makes a new live data and a new request, so callers must observe the instance
     * returned. With no login the request is skipped and the live data gets no value. Success and
     * failure both go to a kind 4 ResultConsumer on that live data.
     */
    fun fetchProfile(): MutableLiveData<Any> {
        val list = MutableLiveData<Any>()

        if (AuthStateManager.isLoggedIn()) {
            // The request runs on the io scheduler and the consumer is called on the main thread,
            // where live data values can be set directly.
            RetrofitServiceProvider.userAndForumService
                .getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ResultConsumer(4, list),
                    ResultConsumer(4, list)
                )
        }

        return list
    }

    /**
     * Same flow as fetchProfile but with consumer kind 0: the request is sent only when logged in,
     * otherwise the returned live data stays empty.
     */
    fun fetchFavorites(): MutableLiveData<Any> {
        val list = MutableLiveData<Any>()

        if (AuthStateManager.isLoggedIn()) {
            RetrofitServiceProvider.userAndForumService
                .getFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ResultConsumer(0, list),
                    ResultConsumer(0, list)
                )
        }

        return list
    }

    /**
     * Sent whether or not the user is logged in. Failures go to ErrorHandlers.matchDetails instead
     * of the live data, so on error the returned instance never gets a value.
     */
    fun fetchMatchDetails(matchId: String): MutableLiveData<Any> {
        val list = MutableLiveData<Any>()

        RetrofitServiceProvider.aggregatorAndStatsApi
            .getMatchDetails(matchId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ResultConsumer(2, list),
                ErrorHandlers.matchDetails
            )

        return list
    }

    /**
     * Subscribes itself and returns a new live data fed by a kind 4 ResultConsumer, while failures
     * go to ErrorHandlers.matches. page defaults to 0 when omitted.
     */
    fun fetchMatchesFiltered(
        sortColumn: String?,
        sortOrder: String?,
        permaLink: String?,
        leagueIds: String?,
        per_page: Int?,
        page: Int? = 0
    ): MutableLiveData<Any> {
        val list = MutableLiveData<Any>()

        RetrofitServiceProvider.aggregatorAndStatsApi
            .getMatches(
                sortColumn,
                0,
                10000,
                page,
                null,
                1,
                leagueIds,
                0,
                permaLink,
                sortOrder,
                per_page
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ResultConsumer(4, list),
                ErrorHandlers.matches
            )

        return list
    }

    /**
     * Returns nothing, so the caller cannot observe the outcome. The result goes to a kind 7
     * ResultConsumer or to ErrorHandlers.deviceToken.
     */
    fun sendDeviceToken(token: SetDeviceTokenRequestDTO) {
        val list = MutableLiveData<Any>()

        RetrofitServiceProvider.userAndForumService
            .setDeviceToken(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ResultConsumer(7, list),
                ErrorHandlers.deviceToken
            )
    }
}
