/*
 * Loads a club's match overview for the matches tab and passes which match states have data to a
 * LambdaAdapter step. The club id comes from the ClubViewModel2 shared over the club navigation
 * graph, where ClubFragment sets it. loadMatches issues three requests concurrently, zips them and
 * posts the list to a fresh LiveData observed with the view lifecycle, so it may only run once the
 * view exists. onViewCreated calls it, and bindItem calls it again when the parent page refreshes.
 */
package dk.zenmero.club

import app.article.ArticleActions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.navGraphViewModels
import app.ui2.ApiRepository
import app.ui.binding.ContainerBinding
import app.club.BaseClubFragment
import app.club.ClubViewModel2
import matches.MatchesViewModel
import com.gemius.sdk.audience.BaseEvent
import dk.zenmero.R
import app.pager.FilterViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import tracking.TrackingHelper
import dk.zenmero.networking.ActiveMatchFilterResponseDTO
import dk.zenmero.networking.MatchesResponseDTO
import ui.LambdaAdapter

class ClubMatchesFragment : BaseClubFragment() {

    lateinit var binding: ContainerBinding
    val tabViewModel: FilterViewModel by viewModels()
    private val matchesViewModel: MatchesViewModel by viewModels()
    val clubViewModel: ClubViewModel2 by navGraphViewModels(R.id.club_navigation)

    /**
     * Replaced wholesale with the three answers each time a result arrives.
     */
    val items = ArrayList<Any>()

    var callback: ArticleActions? = null
    var tabIndex: Int = 0

    override fun bindItem(item: ArticleActions) {
        this.callback = item
        this.tabIndex = tabViewModel.tabIndex
        loadMatches()
    }

    fun loadMatches() {

        // creates the view model
        matchesViewModel

        val clubId = clubViewModel.searchText

        // A new LiveData is made on each call, so each load adds its own observer.
        val liveData = MutableLiveData<List<Any>>()

        val observerMatchesPrevious = ApiRepository.loadMatches(clubId, 1, 0, 0, 1, 1).subscribeOn(Schedulers.io())
        val observerMatchesNext = ApiRepository.loadMatches(clubId, 0, 0, 1, 1, 1).subscribeOn(Schedulers.io())
        val observerMatchesLatest = ApiRepository.loadMatches(clubId, 0, 1, 0, 1, 1).subscribeOn(Schedulers.io())

        // onErrorComplete turns a failed request into an empty result, and Maybe.zip then
        // completes without calling the zipper, so a single failure means no list is posted. The
        // zipper runs on a background thread, which is why it uses postValue.
        Maybe.zip(
            observerMatchesPrevious.toMaybe().onErrorComplete(),
            observerMatchesNext.toMaybe().onErrorComplete(),
            observerMatchesLatest.toMaybe().onErrorComplete()
        ) { previous, next, latest ->
            liveData.postValue(listOf<Any>(previous, next, latest))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
        liveData.observe(
            viewLifecycleOwner,
            Observer {
                items.clear()
                items.addAll(it)
                // Each request asked for one match of its state: a state with a match gets its
                // filter page (live: latest, fixtures: next, results: previous).
                val (previous, next, latest) = it.map { answer -> !(answer as MatchesResponseDTO).matches.isNullOrEmpty() }
                // The flags are passed in the order latest, next, previous, the reverse of the
                // list order.
                LambdaAdapter(this, 11)(ActiveMatchFilterResponseDTO(latest, next, previous))
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // tabViewModel is this tab's own (its header pager reads it), so the reset does not move
        // the news front page's sections.
        tabViewModel.tabIndexLive.set(0)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = ContainerBinding.inflate(inflater)

        // creates the view model
        matchesViewModel

        return binding.root

    }

    override fun onResume() {
        super.onResume()

        TrackingHelper.logFirebaseEvent(null, "club_matches")

        TrackingHelper.trackGemiusPageView("club", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called here rather than in onCreate, because the observer needs viewLifecycleOwner,
        // which exists only once the view does.
        loadMatches()

        TrackingHelper.trackGemiusPageView("club", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)

    }


}
