/*
 * Shows a club's news as a vertical list and keeps it in step with favourites, scroll requests and
 * the club's data. Three view models are shared at different scopes: favourites across the
 * activity, the article list with the parent fragment, and the club state across the club
 * navigation graph. onViewCreated builds the adapter and observers, onStart registers a favourite
 * listener and a scroll observer that onStop removes again, and bindItem starts the article load
 * once the club's items state has a value.
 */
package dk.zenmero.club

import tracking.TrackingHelper as Tracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.ArticleActions
import app.ui.binding.NewsListBinding2 as FragmentClubNewsBinding
import app.club.BaseClubFragment
import app.club.ClubMatchAdDelegate
import app.club.ClubViewModel2
import app.club.ClubNewsAction
import dk.zenmero.dispatch.ResourceLoaderHub
import com.gemius.sdk.audience.BaseEvent
import dk.zenmero.R
import viewmodels.ArticleListViewModel
import viewmodels.FavoritesViewModel

class ClubNewsFragment: BaseClubFragment() {
    private lateinit var binding: FragmentClubNewsBinding
    internal lateinit var newsAdapter: ClubMatchAdDelegate
    var actions: ArticleActions? = null
    var resumed: Boolean = false

    private val favoritesViewModel: FavoritesViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share these
     * articles and scroll position.
     */
    val clubViewModel: ArticleListViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    val newsViewModel: ClubViewModel2 by navGraphViewModels(R.id.club_navigation)

    override fun bindItem(
        actions: ArticleActions?,
    ) {
        this.actions = actions
        // Loads articles by the source id of the tag in the club's current items state; the
        // itemsState observer set up in onStart calls this again when that state arrives later.
        clubViewModel.loadArticles(
            (newsViewModel.itemsState.value)?.tag?.sourceId.toString()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentClubNewsBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Tracker.logFirebaseEvent(null, "club_news")
        Tracker.trackGemiusPageView("club", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)
        // newsAdapter is set in onViewCreated, which runs before onResume, so every row can be
        // redrawn on each return to the foreground.
        newsAdapter.notifyDataSetChanged()
        resumed = true
    }

    override fun onStart() {
        super.onStart()

        // Keyed by listenerId so onStop can remove exactly this entry; without that removal each
        // start would add one more listener.
        favoritesViewModel.favoriteListeners?.add(Pair(clubViewModel.listenerId, {
            newsAdapter.notifyDataSetChanged()
        }))

        clubViewModel.scrollPosition?.observe(viewLifecycleOwner) {
            // Only positions of 0 and up scroll the list; null or negative values are ignored.
            if (it != null && it >= 0) {
                binding.newsList.smoothScrollToPosition(it)
            }
        }

        // Only when no items state exists yet does it wait for the first non-null value before
        // binding with the stored actions.
        if (newsViewModel.itemsState.value == null) {
            newsViewModel.itemsState.observe(viewLifecycleOwner) {
                if (it != null) {
                    bindItem(actions)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        favoritesViewModel.removeFavoriteListener(clubViewModel.listenerId)

        clubViewModel.scrollPosition?.let {
            it.removeObservers(viewLifecycleOwner)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val clubName = newsViewModel.clubName
        newsAdapter = ClubMatchAdDelegate(
            newsViewModel.searchText,
            ResourceLoaderHub(this, 0),
            "club"
        )
        binding.newsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.newsList.adapter = newsAdapter
        // The club's articles go to the list as they load (ClubNewsAction kind 0); the club's
        // answer, once there, names the tag they are listed by (kind 1).
        newsViewModel.newsLiveData.observe(viewLifecycleOwner) { ClubNewsAction(this, 1)(it) }
        clubViewModel.articles.observe(viewLifecycleOwner) { ClubNewsAction(this, 0)(it) }

        Tracker.trackGemiusPageView("club", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)
    }

}
