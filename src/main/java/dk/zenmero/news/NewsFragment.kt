/*
 * Builds a news front page: it fetches a front page response, turns its headlines, features and
 * articles into one ordered list in a snapping recycler, and then shows a bouncing login card, a
 * favorites list, or waits on login events. Listeners and property callbacks are added in onStart
 * and removed in onStop. onResume may schedule a delayed create-user prompt that onPause cancels.
 * onRefresh and reset clear the cached response in the news view model, keep the pager's current
 * selection and call loadFrontPage. That call either binds the cached response at once or fetches
 * it and hands the result to an observer. Header height and position are pushed through observable
 * fields in the pager and news view models.
 */
package dk.zenmero.news

import actions.FragmentAction
import tracking.TrackingHelper as Tracker
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import frontpage.NaggingPreferences as z_2
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.b1_2
import frontpage.HeaderScrollListener as v_2
import androidx.recyclerview.widget.LinearSnapHelper
import base.BaseFragment
import base.LoginEvents
import app.ui.binding.FavoritesBinding2 as FragmentNewsBinding
import com.google.android.material.datepicker.d_2
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import common.ListViewModel
import common.LoginCallback
import common.LoginManager
import common.LoginStateObserver
import app.sellanix.SpacingItemDecoration
import dk.zenmero.R
import dk.zenmero.favorites.Favorite
import dk.zenmero.favorites.FavoriteListener
import dk.zenmero.favorites.FavoriteViewModel
import dk.zenmero.mustacheSDK.HeaderListViewPagerSettings
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.tracking.TrackingEvents
import errors.ErrorLogger
import frontpage.ArticleItem
import frontpage.FeatureItem
import app.featured.ContentItem
import app.featured.FrontPage
import cache.ArticleCache
import frontpage.HeaderLayoutListener
import frontpage.HeadlineItem
import frontpage.NaggingRunnable
import app.featured.FeaturedArticleAdapter as NewsAdapter
import app.featured.FragmentResultHandler as NewsCallback
import app.featured.NewsLayoutListener
import frontpage.NewsPropertyCallback
import app.featured.NewsViewModel
import app.featured.PageIndexLayoutListener as SectionsLayoutListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.pager.FilterViewModel as PagerViewModel
import refresh.BounceAnimationListener
import refresh.RefreshListener
import responses.FrontPageConsumer
import scheduling.MainThreadTimerTask
import scroll.NewsScrollChangeListener
import tags.FeaturedTagItem
import app.auth.AuthStateManager
import java.util.ArrayList
import java.util.Timer

/**
 * The fragment is its own refresh listener and favorite listener. Of the favorite callbacks, only
 * favoriteSelected has an effect; the others are empty.
 */
class NewsFragment : BaseFragment(), FavoriteListener, RefreshListener {

    var selectedSection = false
    var isLoaded = false

    val delayMillis = 150L
    lateinit var binding: FragmentNewsBinding
    var headerOffset = 0
    /**
     * Kept as one instance so that onStart adds, and onStop removes, the same scroll listener
     * object.
     */
    val scrollListener = v_2(this, 2)
    /**
     * Holds the timer started in onResume so onPause can cancel it; it stays null until a prompt
     * is scheduled.
     */
    var naggingTimer: Timer? = null

    /**
     * These property callbacks are fields so onStart and onStop register and unregister the very
     * same instances.
     */
    val sectionObserver = NewsPropertyCallback(this, 3)
    val dataObserver = NewsPropertyCallback(this, 0)

    val items = ArrayList<FeaturedTagItem>()


    /**
     * Scoped to the activity's store, so the selected index and header settings are shared with
     * other users of this class in the activity and outlive this fragment's view.
     */
    internal val pagerViewModel: PagerViewModel by createViewModelLazy(PagerViewModel::class,
        { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }, { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Scoped to this fragment's own store, which holds the cached front page response and the
     * selection.
     */
    internal val newsViewModel: NewsViewModel by createViewModelLazy(NewsViewModel::class,
        { viewModelStore }, { defaultViewModelCreationExtras }, { defaultViewModelProviderFactory }
    )

    /**
     * Kept as a Lazy and read through value, so the model is created on first use in onCreateView.
     */
    private val listViewModel: Lazy<ListViewModel> = createViewModelLazy(ListViewModel::class,
        { viewModelStore }, { defaultViewModelCreationExtras }, { defaultViewModelProviderFactory }
    )

    override fun isPagerEnabled(): Boolean = false

    override fun getTrackingName(): String = "NewsFragment"

    override fun favoriteRemovedFromFavorites(favorite: Favorite) {
    }

    override fun favoriteReordered() {
    }

    fun getPagerViewModel(): PagerViewModel = pagerViewModel


    override fun favoriteSelected(favorite: FavoriteViewModel?) {
       // A null favorite clears the selection.
       getNewsViewModel().observableSelection.set(favorite?.favorite)
    }

    override fun onPageHidden() {
    }

    override fun onRefresh() {
        // drop the cached front page so it is fetched again
        getNewsViewModel().frontPageResponse = null
        // Before reloading, keep the pager's current selection: the selected page's label. While no
        // page is started (itemPairs empty), the lookup is skipped and the previous selectedItem
        // stays.
        val viewModel = getNewsViewModel()
        val index = getPagerViewModel().selectedIndex.get()
        viewModel.itemPairs
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                viewModel.selectedItem = viewModel.pendingItems[index]
            }
        // Only hides the swipe spinner; loadFrontPage sets isLoading for the fetch itself.
        binding.refreshLayout.isRefreshing = false
        addLayoutListener()
        // Because frontPageResponse was nulled above, this call always takes the fetch path.
        loadFrontPage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (listViewModel.value.getItems().value as MutableList<*>?)?.clear()
        binding = FragmentNewsBinding.inflate(layoutInflater, container, false)
        // Hands the view model to the layout so its observable fields drive the views.
        binding.setItem(getNewsViewModel())
        binding.refreshLayout.setOnRefreshListener(this)
        // Loading is shown from the moment the view exists, before any fetch starts.
        getNewsViewModel().isLoading.set(true)
        return binding.root
    }

    override fun onPause() {
        // Cancelled before the pause so a pending prompt does not fire off screen. A cancelled
        // Timer cannot be scheduled again, so onResume creates a new one.
        naggingTimer?.cancel()
        super.onPause()
        val viewModel = getNewsViewModel()
        val index = getPagerViewModel().selectedIndex.get()
        // Same snapshot of the selected page's label as in onRefresh.
        viewModel.itemPairs
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                viewModel.selectedItem = viewModel.pendingItems[index]
            }
    }

    override fun onResume() {
        super.onResume()
        // The preferences helper exists only while the fragment is attached to an activity; when
        // it is null, no prompt is scheduled.
        val preferencesHelper = activity?.let { z_2(it) }
        if (Firebase.remoteConfig.getBoolean("news_show_create_user_nagging_bottomsheet")) {
            if (!AuthStateManager.isLoggedIn() && preferencesHelper != null) {
                val preferences = preferencesHelper.b as SharedPreferences
                // The prompt needs the consent-dialog flag to be false and more than seven days to
                // have passed since it was last shown. A missing date reads as 0, so the first
                // check passes. If it was last shown at time t, it can be scheduled again only
                // once now exceeds t + 604,800,000 ms.
                if (!preferences.getBoolean("CMP_DIALOG_OPEN", false) &&
                    preferences.getLong("NAGGING_DIALOG_LAST_DATE_SHOWN", 0L) + FREQUENCY_MILLI_INTERVAL < System.currentTimeMillis()
                ) {
                    val timer = Timer("createUserNaggingTimer")
                    val showNagging = NaggingRunnable(0, this, preferencesHelper)
                    val handler = Handler(Looper.getMainLooper())
                    // Fires once, 2500 ms after resume, on the Timer's own thread; a handler on
                    // the main looper is passed along with the runnable.
                    timer.schedule(MainThreadTimerTask(handler, showNagging), 2500L)
                    naggingTimer = timer
                }
            }
        }
    }


    /**
     * The favorites view's height is 0 until that view has been laid out.
     */
    fun getRecyclerHeight() = binding.favoritesView.getHeight()

    /**
     * Clears the selection and every pair before refreshing. onRefresh then finds itemPairs empty
     * and leaves selectedItem null.
     */
    override fun reset() {
        val viewModel = getNewsViewModel()
        viewModel.selectedItem = null
        viewModel.observableSelection.set(null)
        viewModel.itemPairs.clear()
        onRefresh()
    }

    fun setRecyclerY(y: Float) {
        binding.favoritesView.setY(y)
    }


    /**
     * 1,800,000 ms is 30 minutes.
     */
    override fun getRefreshInterval(): Long = 1800000L

    /**
     * Everything registered here runs only while the fragment is started. onStop removes the
     * scroll listener and both property callbacks.
     */
    override fun onStart() {
        super.onStart()
        binding.favoritesView.addOnScrollListener(scrollListener)
        binding.actionBarBinding.root.getViewTreeObserver().addOnGlobalLayoutListener(HeaderLayoutListener(this, 0))
        getNewsViewModel().observableExpanded.addOnPropertyChangedCallback(sectionObserver)
        getNewsViewModel().observableData.addOnPropertyChangedCallback(dataObserver)
    }

    override fun onStop() {
        super.onStop()
        getNewsViewModel().observableData.removeOnPropertyChangedCallback(dataObserver)
        getNewsViewModel().observableExpanded.removeOnPropertyChangedCallback(sectionObserver)
        getNewsViewModel().observableData.removeOnPropertyChangedCallback(dataObserver)
        binding.favoritesView.removeOnScrollListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent each time a view is created, so a recreated view counts as another page show.
        Tracker.trackEvent(
            TrackingEvents.show_page,
            mapOf(Pair("Page_type", "News"))
        )
        binding.listContainer.viewTreeObserver.addOnGlobalLayoutListener(
            NewsLayoutListener(
                this,
                0
            )
        )
    }

    override fun favoriteSaved(favorite: Favorite) {
    }

    fun loadFrontPage() {
        val frontPageResponse = getNewsViewModel().frontPageResponse
        if (frontPageResponse == null) {
            getNewsViewModel().isLoading.set(true)
            val viewModel = getNewsViewModel()
            val context = requireContext()
            val cachedFrontPage = viewModel.frontPageResponse
            val frontPageData: LiveData<FrontPage>
            if (cachedFrontPage != null) {
                frontPageData = MutableLiveData(cachedFrontPage)
            } else {
                val data = MutableLiveData<FrontPage>()
                // The request runs on the io scheduler and its result is delivered on the main
                // thread. FrontPageConsumer receives the data holder, and errors go to ErrorLogger
                // instead of the LiveData.
                RetrofitServiceProvider.aggregatorAndStatsApi.getFrontPage()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FrontPageConsumer(data, 4, context, false), ErrorLogger)
                frontPageData = data
            }
            // Observed with the view's lifecycle owner, so a result that arrives after the view is
            // destroyed is not delivered.
            frontPageData.observe(viewLifecycleOwner, b1_2(NewsCallback(this, 0), 3))
        } else {
            // A cached response is bound at once, without touching isLoading.
            bindFrontPage(frontPageResponse)
        }
    }

    /**
     * Returns the header's current height value, or null when the pager has no header settings.
     */
    fun getHeaderId(): Int? =
        (getPagerViewModel().headerSettings.get() as HeaderListViewPagerSettings?)?.headerHeight?.get() as Int?

    /**
     * Shrinks the header by the given scroll offset, but never below its minimum height.
     */
    fun updateHeaderHeight(offset: Int) {
        val settings = getPagerViewModel().headerSettings.get() as HeaderListViewPagerSettings?
        if (settings != null) {
            val maxHeight = settings.maxHeight
            val minHeight = settings.minHeight
            val headerHeight = settings.headerHeight
            // With maxHeight 300 and minHeight 100, an offset of 50 gives 250 and an offset of 250
            // is clamped to 100. An offset of exactly 200 takes the else branch and also gives
            // 100.
            if (offset > maxHeight - minHeight) {
                headerHeight.set(minHeight)
            } else {
                headerHeight.set(maxHeight - offset)
            }
        }
    }


    /**
     * Order of items: headlines first. If there are articles, then the first feature, all articles
     * and the remaining features; otherwise all features follow. For example, 2 headlines, 3
     * features and 4 articles give H,H,F0,A,A,A,A,F1,F2, which is 9 items. With no articles they
     * give H,H,F0,F1,F2.
     */
    fun bindFrontPage(frontPage: FrontPage) {
        val frontPageItems = ArrayList<ContentItem>()
        frontPageItems.apply {
            addAll(frontPage.headlines.map {
                HeadlineItem(
                    it.articleId,
                    it.imageUrl?.split("/")?.lastOrNull(),
                    it.contentName,
                    it.category, it.url
                )
            }
            )
            val features = frontPage.features
            // The article pager continues with the featured articles after the one opened.
            ArticleCache.featuredArticles = features
            if (frontPage.articles.isNotEmpty()) {
                if (features.isNotEmpty()) {
                    val mainFeature = features.first()
                    add(
                        FeatureItem(
                            mainFeature.content?.id,
                            mainFeature.content?.name,
                            mainFeature.article?.featureName,
                            mainFeature.article?.imageName,
                            mainFeature.content?.canonical,
                            mainFeature.article?.isPlusContent ?: false
                        )
                    )
                }

                addAll(frontPage.articles.map {
                    ArticleItem(
                        945,
                        it.articleId,
                        null,
                        it.imageUrl?.split("/")?.lastOrNull(),
                        it.contentName
                    )
                }
                )

                if (features.size > 1) {
                    // subList(1, size) skips only the first feature. With 4 features it adds
                    // indices 1 to 3, and with 2 features it adds index 1.
                    addAll(features.subList(1, features.size).map {
                        FeatureItem(
                            it.content?.id,
                            it.content?.name,
                            it.article?.featureName,
                            it.article?.imageName,
                            it.content?.canonical,
                            it.article?.isPlusContent ?: false
                        )
                    }
                    )
                }
            } else {
                addAll(features.map {
                    FeatureItem(
                        it.content?.id,
                        it.content?.name,
                        it.article?.featureName,
                        it.article?.imageName,
                        it.content?.canonical,
                        it.article?.isPlusContent ?: false
                    )
                }
                )
            }
        }
        // Added only once, so rebinding on each refresh does not stack spacing.
        if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(1)
        )
        // Each bind replaces the adapter with a new one built from the fresh list.
        binding.recyclerView.adapter = NewsAdapter(frontPageItems, NewsCallback(this, 1))
        LinearSnapHelper()
            .apply {
                // attachToRecyclerView throws when a fling listener is already set, so on a rebind
                // the new snap helper is skipped.
                if (binding.recyclerView.onFlingListener == null) {
                    attachToRecyclerView(binding.recyclerView)
                }
            }

        binding.recyclerView.setOnScrollChangeListener(
            NewsScrollChangeListener(this, 1)
        )


        // A logged-out user with the remote flag on gets the bouncing card. Otherwise, if login is
        // not dismissed, the next check runs. Reaching it means the user is logged in or the flag
        // is off, so a logged-out user there has the flag off and gets the content.
        if (!AuthStateManager.isLoggedIn() && Firebase.remoteConfig.getBoolean("news_show_login_nagging")) {
            binding.cardView.visibility = View.VISIBLE
            val view = binding.button
            val animation = AnimationUtils.loadAnimation(view.context, R.anim.button_bounce)
            animation.setAnimationListener(BounceAnimationListener(view, 2))
            view.startAnimation(animation)
            binding.cardView.setOnClickListener(d_2(this, 10))
        } else if (!LoginManager.isDismissed) {
            if (!AuthStateManager.isLoggedIn() && !Firebase.remoteConfig.getBoolean("news_show_login_nagging")) {
                showContent()
            } else {
                val onLoggedIn = FragmentAction(this, 7)
                val onLoggedOut = NewsCallback(this, 2)
                // Tied to the fragment's own lifecycle rather than the view's. Logged-in and
                // logged-out outcomes go to separate callbacks.
                LoginEvents.loginLiveData().observe(
                    this,
                    b1_2(LoginCallback(1, onLoggedIn, onLoggedOut), 2)
                )
            }
        } else {
            showContent()
        }
        // Copied, so the layout listener keeps its own list of sections.
        val sections = ArrayList(frontPage.sections)
        binding.listContainer
            .viewTreeObserver
            .addOnGlobalLayoutListener(
                SectionsLayoutListener(
                    this,
                    sections
                )
            )
    }

    /**
     * Called from onRefresh, so each refresh adds a new layout listener with argument 1 on the
     * list container.
     */
    fun addLayoutListener() {
        binding.listContainer.viewTreeObserver.addOnGlobalLayoutListener(
            NewsLayoutListener(
                this,
                1
            )
        )
    }


    /** Shows the favorites list, or placeholders with an add button for a logged-out user.
     */
    fun showContent() {
        // Places the favorites list just below the clickable container. That height is 0 before
        // layout.
        setRecyclerY(binding.clickableBinding.container.height.toFloat())
        if (AuthStateManager.isLoggedIn()) {
                // The observer is tied to the view lifecycle; one added by an earlier bind is removed first.
                if (isAdded) {
                    // Needs isAdded, since viewLifecycleOwner may only be read while a view
                    // exists.
                    LoginManager.loggedInLiveData.removeObservers(viewLifecycleOwner)
                    LoginManager.loggedInLiveData.observe(viewLifecycleOwner,
                        LoginStateObserver(this, 2)
                    )
                }
        } else {
            // Logged-out users get placeholders instead of their favorites.
            binding.favoritesView.showPlaceholdersWithAddButton()
        }
        binding.favoritesView.setFavoriteListener(this)
        binding.favoritesView.setFragment(this)
        binding.favoritesView.visibility = View.VISIBLE
    }

    fun getNewsViewModel(): NewsViewModel = newsViewModel

    fun getHeaderHeight(): Int = binding.actionBarBinding.root.height

    /** Moves the list container (the binding translates it by the negated count) to [position]. */
    fun updateHeaderPosition(position: Int) {
        // For example, position 120 stores -120.0.
        getNewsViewModel().observableCount.set(-position.toFloat())
    }

    companion object {
        /**
         * 1000 × 60 × 60 × 24 × 7 = 604,800,000 ms, which is seven days.
         */
        private const val FREQUENCY_MILLI_INTERVAL = 1000L * 60L * 60L * 24L * 7L
    }


}
