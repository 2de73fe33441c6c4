/*
 * Builds a tables screen with the signed-in user's favorite standings, a horizontal strip and a
 * vertical list of featured tournament standings, and banner ads placed between the rows.
 * reloadData drives each load. It clears every container and slot flag, then fetches favorites and
 * featured standings through RxJava, or reuses the activity-scoped TablesViewModel copies when
 * ApiRepository.isLoggedIn is false and data is cached. Each finished source calls markLoadStep.
 * Once two steps have counted, the flags set while rows were added decide whether extra ad
 * containers go into the featured list. Rows are inflated per standing: current phases appear as a
 * compact table or a knockout card, and other standings appear as a swipeable pager of phases.
 */
package dk.zenmero.tables

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.adapters.BindingAdapters as BundleLogger
import app.media.DateUtils2
import com.gemius.sdk.audience.BaseEvent
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import dk.zenmero.R
import dk.zenmero.common.ads.AdUnitType
import dk.zenmero.common.utils.ImageUtil
import dk.zenmero.favorites.Favorite
import dk.zenmero.networking.FavoritStandingsResponseDTO
import dk.zenmero.networking.FeaturedTournamentsResponseDTO
import dk.zenmero.networking.Standing
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.tracking.TrackingEvents
import app.ui.binding.AdContainerBinding
import app.ui.binding.MatchItemBinding11
import app.ui.binding.PlayerInfoBinding
import app.ui.binding.SectionBinding
import app.ui.binding.ShimmerListBinding
import app.ui.binding.TextItemBinding
import g8.FeaturedTournamentsAdapter
import app.sellanix.FavoritesRepository
import app.sellanix.ObserverDispatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as PagerHost
import app.auth.AuthStateManager
import app.featured2.ActionTablesToTableDetails
import app.featured.FragmentLayoutListener
import app.disposable.DisposableContainer as DisposeBag
import app.ui2.ApiRepository
import app.ui2.CounterViewModel
import app.ui2.ViewModelOwner
import app.match.FragmentScrollListener
import app.featured2.FeaturedPagerAdapter
import app.featured2.FeaturedTablesObserver
import app.featured2.StandingDetailsClickListener
import app.featured2.TablesClickListener
import app.featured2.TablesScrollListener
import app.featured2.TablesViewModel
import app.featured2.TournamentsListMapper
import tracking.TrackingHelper as AnalyticsTracker
import app.ads.BannerAdLoader
import app.ui2.EmptyViewModel as UserViewModel

/**
 * Serves as the swipe-to-refresh listener for its own layout, and passes itself to the listener
 * objects it creates so they can call back into its public fields and methods.
 */
class TablesFragment : ViewModelOwner(), PagerHost {

    /**
     * Each slot flag marks that its container was inserted into featuredStandingsLl. reloadData
     * clears both flags, and onResume reloads a slot's banner only while its flag is set.
     */
    var secondAdAdded = false
    var thirdAdAdded = false
    var thirdAdView: View? = null

    var secondAdView: View? = null

    /**
     * Activity-scoped, so the scroll offset that onPause stores under "TablesFragment" outlives
     * this fragment's view.
     */
    val scrollStateViewModel: CounterViewModel by activityViewModels()

    val disposables = DisposeBag(0)
    lateinit var viewModel: TablesViewModel
    lateinit var binding: ShimmerListBinding

    var standings: List<Standing>? = null
    /**
     * Counts completed load sources (favorites side and featured side). reloadData never resets
     * it, so after the first load every markLoadStep call runs the ad-slot check.
     */
    var loadCount = 0
    var refreshing = false
    var scrollRestored = false
    var resetFavorites = false
    var resetFeatured = false

    /**
     * Slot flags set while rows are added. The first flags mark that overall row index 2 was
     * reached, and the second flags mark index 5. The favorite flags come from
     * showFavoriteStandings, the featured flags from showFeaturedStandings, and markLoadStep
     * combines them.
     */
    var favoriteFirstFlag = false
    var favoriteSecondFlag = false
    var featuredFirstFlag = false
    var featuredSecondFlag = false

    // Set with the tab reselect's scroll to the top; TablesScrollListener clears it at offset 0.
    var scrollResetPending = false
    // Set once a favorite's pager is swiped past its first page (FavoritePageChangeListener).
    @JvmField var hasSwiped = false

    /**
     * Filled by onFavoritesChanged from each favorite's item field. Their sizes offset the row
     * indexes that set the slot flags, because favorite rows come before featured ones.
     */
    var teamFavorites = listOf<Favorite?>()
    var tournamentFavorites = listOf<Favorite?>()

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Activity scope keeps the cached standings, favorites and selected DTO across view
        // recreation, which reloadData relies on when it skips the network.
        viewModel = ViewModelProvider(requireActivity())[TablesViewModel::class.java]


        val favoritesViewModel = ViewModelProvider(requireActivity())[UserViewModel::class.java]

        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_tables, container, false)

        // A pull gesture calls onRefresh on this fragment.
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        this.binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        scrollStateViewModel.counts["TablesFragment"] = binding.scrollView.scrollY
    }

    override fun onResume() {
        super.onResume()
        // Data reloads here only after invalidateCache or another writer has set
        // ApiRepository.isLoggedIn; otherwise the rows built earlier stay. The extra banners
        // reload only when their containers exist, because loadAd casts those views.
        if (ApiRepository.isLoggedIn) reloadData()
        loadAd(1)
        if (secondAdAdded) loadAd(2)
        if (thirdAdAdded) loadAd(3)
    }

    override fun isTopLevel(): Boolean = false

    /**
     * Setting this flag makes the next reloadData fetch favorites and featured standings from the
     * network instead of using the view model copies.
     */
    override fun invalidateCache() { ApiRepository.isLoggedIn = true }
    override fun getScreenName(): String = "TablesFragment"

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsTracker.trackEvent(TrackingEvents.show_page,
            mapOf(Pair("Page_type", "Tables")))


        // The view exists at this point, so the guard in reloadData passes and the first load
        // starts.
        reloadData()

        binding.editFavoritesButton.setOnClickListener(TablesClickListener(this, 1))

        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(
            TablesScrollListener(this))

        binding.scrollView.isSmoothScrollingEnabled = true
    }

    fun openDetails(pageType: Int, title: String) {
        val action = ActionTablesToTableDetails(-1, pageType, title)
        findNavController().navigate(action)
    }

    /**
     * Picks one of three states for the favorites area. Passing force=true skips the favorites
     * state even when signed in, so reloadData passes true to hide the favorite containers until
     * onFavoritesChanged passes favorites.isEmpty(). Signed out with the remote config key set,
     * the login prompt shows. In every other case, including signed in but forced, the
     * empty-favorites layout shows.
     */
    fun updateLoginState(force: Boolean) {
        if (AuthStateManager.isLoggedIn() && !force) {
            binding.emptyFavoritesLayout.visibility = View.GONE
            binding.featuredFavoritesTeamsLl.visibility = View.VISIBLE
            binding.featuredFavoritesTournamentLl.visibility = View.VISIBLE
            binding.loginNagging.root.visibility = View.GONE
        } else {
            if (!AuthStateManager.isLoggedIn() && Firebase.remoteConfig.getBoolean("tables_show_login_nagging")) {
                binding.emptyFavoritesLayout.visibility = View.GONE
                binding.featuredFavoritesTeamsLl.visibility = View.GONE
                binding.featuredFavoritesTournamentLl.visibility = View.GONE

                binding.loginNagging.root.visibility = View.VISIBLE
                binding.loginNagging.btnCreateUser.let { button ->
                    val bounceAnim: Animation = AnimationUtils.loadAnimation(
                        button.context,
                        R.anim.button_bounce
                    )
                    // Restarting the animation in onAnimationEnd makes the bounce loop for as long
                    // as the button is shown; nothing here stops it.
                    bounceAnim.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationRepeat(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            button.startAnimation(bounceAnim)
                        }
                    })
                    button.startAnimation(bounceAnim)
                }

                binding.loginNagging.root.setOnClickListener(TablesClickListener(this, 0))
            } else {
                binding.emptyFavoritesLayout.visibility = View.VISIBLE
                binding.featuredFavoritesTeamsLl.visibility = View.GONE
                binding.featuredFavoritesTournamentLl.visibility = View.GONE
                binding.loginNagging.root.visibility = View.GONE
            }
        }
    }

    override fun onEmptyAction() {}


    /**
     * reloadData still reuses cached view model data unless the cache flag is set, so a pull with
     * a valid cache rebuilds the rows from that cache. Only the first banner reloads here, because
     * reloadData removes the extra slots.
     */
    override fun onRefresh() {
        reloadData()
        loadAd(1)
        AnalyticsTracker.trackGemiusPageView("tournaments", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)
    }

    // Reselecting the tab scrolls to the top, then the tables reload as on a pull to refresh.
    fun onScrolledToTop() = onRefresh()

    fun reloadData() {

        // viewLifecycleOwner throws when there is no view, so this method does nothing unless the
        // fragment currently has one.
        if (this.view == null) return

        val lifecycleOwner = viewLifecycleOwner

        // Every container, including ad slots inserted into featuredStandingsLl, is emptied and
        // all slot flags are reset, so rows and ads are rebuilt from scratch.
        binding.featuredFavoritesTeamsLl.removeAllViews()
        binding.featuredFavoritesTournamentLl.removeAllViews()
        binding.featuredStandingsLl.removeAllViews()
        binding.adLayout.adContainer.removeAllViews()
        resetFavorites = false
        resetFeatured = false
        favoriteFirstFlag = false
        favoriteSecondFlag = false
        featuredFirstFlag = false
        featuredSecondFlag = false
        thirdAdAdded = false
        secondAdAdded = false

        val tablesMap = ArrayList<Any>()
        // A new adapter is set on each load; it starts empty and receives the featured standings
        // once they arrive.
        val adapter = FeaturedTournamentsAdapter(tablesMap, findNavController())
        this.binding.featuredTournamentsRv.adapter = adapter
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.featuredTournamentsRv.layoutManager = layoutManager

        binding.contentLayout.container.viewTreeObserver.addOnGlobalLayoutListener(
            FragmentLayoutListener(this, 1))

        updateLoginState(true)
        binding.scrollView.setOnScrollChangeListener(
            FragmentScrollListener(this, 2))

        if (AuthStateManager.isLoggedIn()) {
            // A false ApiRepository.isLoggedIn means the cache is still valid, so the stored
            // favorites list is handed straight to onFavoritesChanged.
            if (!ApiRepository.isLoggedIn && viewModel.stages != null) {
                onFavoritesChanged(viewModel.stages!!)
            } else {
                viewModel.isLoading.set(true)
                val observer = ObserverDispatcher(this, 8)
                // Removing earlier observers first stops repeated reloads from registering the
                // favorites LiveData twice for the same view lifecycle.
                FavoritesRepository.getFavoritesLiveData().removeObservers(lifecycleOwner)
                FavoritesRepository.getFavoritesLiveData().observe(lifecycleOwner, observer)
            }
        } else {
            // Signed out, there are no favorites to load, so that source counts as done at once.
            markLoadStep()
            updateLoginState(true)
        }

        // The featured list is fetched when the cache flag is set or nothing has been cached yet.
        if (ApiRepository.isLoggedIn || viewModel.favorites == null) {
            viewModel.isLoading.set(true)
            val featuredTournamentsData: MutableLiveData<FeaturedTournamentsResponseDTO> =
                MutableLiveData()
            // The Rx result is passed through a LiveData observed with the view lifecycle. The
            // view updates then run only while the view is started, and the observer is dropped
            // when the view is destroyed.
            RetrofitServiceProvider.aggregatorAndStatsApi.getFeaturedTournaments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    featuredTournamentsData.value = it
                }, {
                    // On failure the error is logged and the loading state ends. featuredTournamentsData
                    // gets no value, so the observer below never runs for this load.
                    Log.e("Network error", it?.localizedMessage ?: "")
                    viewModel.isLoading.set(false)
                    binding.swipeRefreshLayout.isRefreshing = false
                    markLoadStep()
                })

            featuredTournamentsData.observe(lifecycleOwner) {
                viewModel.isLoading.set(false)
                binding.swipeRefreshLayout.isRefreshing = false
                // standings and favorites on the view model receive the same list, and the cached
                // branch below reads them back.
                viewModel.standings = it.standings
                adapter.items = it.standings
                adapter.notifyDataSetChanged()

                viewModel.favorites = ArrayList()
                for (standing in it.standings) {
                    viewModel.favorites?.add(standing)
                }
                showFeaturedStandings(it.standings)
                markLoadStep()
            }
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
            if (viewModel.standings != null) {
                adapter.items = viewModel.standings!!
                adapter.notifyDataSetChanged()
            }

            if (viewModel.favorites != null) showFeaturedStandings(viewModel.favorites!!)
            markLoadStep()
        }
        // This runs before the requests finish. It marks the cache valid again, so later reloads
        // use view model data until invalidateCache sets the flag.
        ApiRepository.isLoggedIn = false
    }


    /**
     * Adds a block for each standing that has phases. A single-phase standing is shown only when
     * that phase is current. A multi-phase standing with exactly one current phase gets the
     * compact view, and any other gets the pager. Example: phases [past, current, next] have one
     * current phase, so addStandingPhases runs; [current, current] goes to addStandingView.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showFeaturedStandings(standings: List<Standing?>) {

        var counter = 0

        val filtered = ArrayList<Standing?>()
        standings.forEach {
            // Null standings and standings with null or empty phases are dropped, so counter
            // counts only those kept.
            if (!it?.phases.isNullOrEmpty()) filtered.add(it)
        }

        filtered.forEach {
            counter++
            if (it != null && it.phases?.size == 1) {
                if (it.phases?.get(0)?.stageIsCurrent == true) {
                    addStandingPhases(binding.featuredStandingsLl, it)
                }
            } else {
                if ((it?.phases?.count { phase -> phase?.stageIsCurrent == true } ?: 0) == 1) {
                    if (it != null) addStandingPhases(binding.featuredStandingsLl, it)
                } else if (it != null) addStandingView(binding.featuredStandingsLl, it)
            }

            // Remember where the second and third ad slots fall among all listed tables
            if (teamFavorites.size + tournamentFavorites.size < 3 && teamFavorites.size + tournamentFavorites.size + counter - 1 == 2) {
                // Example: one team and no tournament favorites; the second featured standing
                // gives 1 + 2 - 1 = 2. The counter advances even for a standing that added no
                // views.
                featuredFirstFlag = true
            } else if (teamFavorites.size + tournamentFavorites.size < 6 && teamFavorites.size + tournamentFavorites.size + counter - 1 == 5) {
                // Example: four favorites; the second featured standing gives 4 + 2 - 1 = 5.
                featuredSecondFlag = true
            }
        }
    }

    /**
     * Adds a tappable header and then a ViewPager2 over all phases of the standing, with a page
     * transformer built from two 10 dp values. clipToPadding false lets neighbouring pages show at
     * the edges. offscreenPageLimit 3 keeps up to three pages on each side alive. The adapter is
     * null when the fragment has no activity.
     */
    fun addStandingView(layout: LinearLayout, standing: Standing) {

        val featuredTablesHeader = DataBindingUtil.inflate<TextItemBinding>(
            layoutInflater,
            R.layout.featured_tables_header,
            layout,
            false)

        featuredTablesHeader.setName(standing.name)
        loadLeagueIcon(standing.imageName, featuredTablesHeader.leagueIcon)

        featuredTablesHeader.headerLayout.setOnClickListener(StandingDetailsClickListener(this, standing, 2))
        layout.addView(featuredTablesHeader.root)
        val viewPager = ViewPager2(requireContext())
        viewPager.setPageTransformer(org.threeten.bp.temporal.f_2(DateUtils2.dpToPx(10), DateUtils2.dpToPx(10)))
        viewPager.clipToPadding = false
        viewPager.offscreenPageLimit = 3

        viewPager.adapter = activity?.let {
            FeaturedPagerAdapter(it, standing.phases, standing.id, standing.name)
        }

        viewPager.isUserInputEnabled = true
        layout.addView(viewPager)
    }

    /**
     * Slot 1 targets the fixed container in adLayout. Slots 2 and 3 need the views created by
     * addSecondAdView and addThirdAdView, because casting a null view throws.
     */
    fun loadAd(adView: Int){
        when(adView){
            1 -> BannerAdLoader.loadBanner(AdUnitType.AD_ID_LIVE_ADUNIT_1, requireActivity() as AppCompatActivity, binding.adLayout.adContainer)
            2 -> BannerAdLoader.loadBanner(AdUnitType.AD_ID_LIVE_ADUNIT_2, requireActivity() as AppCompatActivity, secondAdView as ViewGroup)
            3 -> BannerAdLoader.loadBanner(AdUnitType.AD_ID_LIVE_ADUNIT_3, requireActivity() as AppCompatActivity, thirdAdView as ViewGroup)
        }
    }

    /**
     * Inserts the second slot at child index 2, at most once per load; addView with an index needs
     * the layout to hold at least two children. The banner request starts before the view is
     * attached.
     */
    fun addSecondAdView(layout: ViewGroup) {
        if (!secondAdAdded) {
            secondAdView = app.ui.binding.AdContainerBinding.inflate(LayoutInflater.from(activity), layout, false).root

            loadAd(2)

            layout.addView(secondAdView, 2)
            secondAdAdded = true
        }
    }

    /**
     * Same as the second slot but at child index 5, so the layout must already hold at least five
     * children.
     */
    fun addThirdAdView(layout: ViewGroup) {
        if (!thirdAdAdded) {
            thirdAdView = app.ui.binding.AdContainerBinding.inflate(LayoutInflater.from(activity), layout, false).root

            loadAd(3)

            layout.addView(thirdAdView, 5)
            thirdAdAdded = true
        }
    }


    /**
     * Shows a standing through its current phases, as a league table of the top five rows or as a
     * knockout card. Both variants add a tappable header first.
     */
    fun addStandingPhases(layout: LinearLayout, standing: Standing) {
        val stages = standing.phases?.filter { it?.stageIsCurrent == true }

        // Only the first current stage is used. Phase types other than "default" (league) and "knockout" add
        // nothing.
        if (stages?.getOrNull(0)?.phaseType == "default") {
            val sectionHeader = DataBindingUtil.inflate<TextItemBinding>(
                layoutInflater,
                R.layout.featured_tables_header,
                layout,
                false)

            sectionHeader.setName(standing.name)
            loadLeagueIcon(standing.imageName, sectionHeader.leagueIcon)

            sectionHeader.headerLayout.setOnClickListener(StandingDetailsClickListener(this, standing, 3))

            layout.addView(sectionHeader.root)
            val section = DataBindingUtil.inflate<SectionBinding>(
                layoutInflater,
                R.layout.featured_phase_single_item,
                layout,
                false)

            section.setPhaseName(stages[0]?.phaseName)
            val standings = stages[0]?.standings?.data
            // sortWith reorders the phase's own list in place, ascending by rank; compareBy places
            // null ranks first.
            standings?.sortWith(compareBy { it?.rank })

            section.phaseHeader.setOnClickListener(StandingDetailsClickListener(this, standing, 4))

            // Inside this loop, standing is the table row and shadows the tournament parameter.
            // Only indexes 0 to 4 are inflated.
            standings?.forEachIndexed { i, standing ->
                if(i < 5) {
                    val teamItem = DataBindingUtil.inflate<MatchItemBinding11>(
                        layoutInflater,
                        R.layout.tabels_team_item,
                        layout,
                        false)

                    teamItem.setTeamName(standing?.team?.name)
                    teamItem.setRank(standing?.rank.toString())
                    teamItem.setPoints(standing?.points.toString())
                    loadLeagueIcon(standing?.team?.imageName, teamItem.teamLogo)

                    // The divider is hidden on the last row shown: at i = 2 with three rows, and
                    // at i = 4 with eight rows.
                    if ((i +1) == standings.size || (i +1) == 5) teamItem.divider.visibility = View.GONE
                    section.teamsLl.addView(teamItem.root)
                }
            }

            layout.addView(section.root)
        } else if (stages?.getOrNull(0)?.phaseType == "knockout") {

            val sectionHeader = DataBindingUtil.inflate<TextItemBinding>(
                layoutInflater,
                R.layout.featured_tables_header,
                layout,
                false)

            sectionHeader.setName(standing.name)
            loadLeagueIcon(standing.imageName, sectionHeader.leagueIcon)

            sectionHeader.headerLayout.setOnClickListener(StandingDetailsClickListener(this, standing, 5))
            layout.addView(sectionHeader.root)

            val knockout = DataBindingUtil.inflate<PlayerInfoBinding>(
                layoutInflater,
                R.layout.featured_phase_knockout_item,
                layout,
                false)

            knockout.setPhaseName(stages[0]?.phaseName)
            knockout.setTournamentName(standing.name)

            // Same fallback as loadLeagueIcon: an empty name shows the bundled league avatar.
            if (standing.imageName.isEmpty()) {
                knockout.leagueIcon.setImageDrawable(ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.avatar_liga
                ))
            } else {
                BundleLogger.loadImage(
                    knockout.leagueIcon,
                    standing.imageName,
                    ImageUtil.ImageType.TAG,
                    ImageUtil.ImageSize.SMALL,
                    false,
                    0
                )
            }


            knockout.knockoutLayout.setOnClickListener(StandingDetailsClickListener(this, standing, 6))

            layout.addView(knockout.root)
        }
    }

    /**
     * Counts the favorite-tournament source as done before adding rows. markLoadStep posts its
     * check, so the check runs after this loop has set the favorite flags. A standing with exactly
     * one phase gets the compact view, which adds nothing if that phase isn't current; any other
     * gets the pager.
     */
    fun showFavoriteStandings(favoriteStandings: FavoritStandingsResponseDTO) {
        markLoadStep()
        if (favoriteStandings.standings.isNotEmpty()) {
            var counter = 0
            favoriteStandings.standings.forEachIndexed { _, standing ->
                counter++

                if (1 == standing.phases?.size) addStandingPhases(binding.featuredFavoritesTournamentLl, standing)
                else addStandingView(binding.featuredFavoritesTournamentLl, standing)


                // Only team favorites offset this count. Example: with no team favorites, the
                // third standing gives 0 + 3 - 1 = 2 and sets favoriteFirstFlag. With three team
                // favorites, the first test fails and the third standing gives 3 + 3 - 1 = 5.
                if (teamFavorites.size < 3 && teamFavorites.size + counter - 1 == 2) {
                    favoriteFirstFlag = true
                } else if (teamFavorites.size < 6 && teamFavorites.size + counter - 1 == 5) {
                    favoriteSecondFlag = true
                }
            }
        }
    }

    // The extra ad slots are inserted once two load steps have completed
    fun markLoadStep() {
        loadCount += 1

        if (loadCount >= 2) {
            // Handler() uses the calling thread's looper, so posting defers the check until the
            // current callback has finished adding rows. The third slot is handled before the
            // second.
            Handler().post( {

                // The third slot is added when any favorite flag meets featuredFirstFlag, or when
                // favoriteSecondFlag meets either featured flag. Example: favoriteFirstFlag with
                // featuredSecondFlag adds no third slot, but the next test adds the second one.
                // Both adders ignore repeats.
                if ((favoriteFirstFlag || favoriteSecondFlag) &&
                    featuredFirstFlag) {
                    addThirdAdView(binding.featuredStandingsLl)
                } else if (favoriteSecondFlag &&
                    (featuredFirstFlag || featuredSecondFlag)) {
                    addThirdAdView(binding.featuredStandingsLl)
                }

                if (favoriteFirstFlag && (featuredFirstFlag || featuredSecondFlag) ||
                    featuredFirstFlag && featuredSecondFlag) { addSecondAdView(binding.featuredStandingsLl) }
            })
        }


    }

    /**
     * Null or empty names show the bundled league avatar; other names load through BundleLogger as
     * a small TAG image.
     */
    fun loadLeagueIcon(imageName: String?, image: ImageView) {
        if (imageName.isNullOrEmpty()) {
            image.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.avatar_liga))
        } else {
            BundleLogger.loadImage(image, imageName, ImageUtil.ImageType.TAG, ImageUtil.ImageSize.SMALL, false, 0)
        }
    }

    /**
     * Receives the favorites result, either from the repository observer or from the cached list.
     * It splits the list by item type, shows or hides the favorites area, loads team tables
     * through RxJava, and loads tournament standings from the network or from
     * viewModel.selectedDto.
     */
    fun onFavoritesChanged(favorites: List<Favorite?>) {
        teamFavorites = favorites.filter { it?.item == "team" }.toList()
        tournamentFavorites = favorites.filter { it?.item == "tournament" }
        val teamFavs = teamFavorites.joinToString(
            transform = { it.toString() })
        var leagueFavs = tournamentFavorites.joinToString(
            transform = { it?.id.toString() })
        // joinToString separates with ", ", so ids 12 and 34 become "12, 34" and then "12,34" for
        // the request.
        leagueFavs = leagueFavs.replace(" ","")

        updateLoginState(favorites.isEmpty())

        // With no favorites there is nothing to wait for, so this source counts as done.
        if (favorites.isEmpty()) {
            markLoadStep()
        } else {

            if (teamFavs.isNotEmpty()) {
                val data = ArrayList<Any>()
                // concatMapEager subscribes to every inner source at once but emits results in the
                // order of teamFavorites; FeaturedTablesObserver receives them along with the
                // shared data list.
                Observable.fromIterable(teamFavorites.filterNotNull())
                    .concatMapEager(TournamentsListMapper)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(FeaturedTablesObserver(data, this))
            }

            // With the cache flag clear, the stored DTO is shown again. showFavoriteStandings
            // counts one step and the next line counts another.
            if (!ApiRepository.isLoggedIn && viewModel.selectedDto != null) {
                showFavoriteStandings(viewModel.selectedDto!!)
                markLoadStep()
            } else {

                if (leagueFavs.isNotEmpty()) {

                    val favoritesStandings: MutableLiveData<FavoritStandingsResponseDTO> =
                        MutableLiveData()

                    RetrofitServiceProvider.aggregatorAndStatsApi
                        .getTournamentsList(null, leagueFavs)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            favoritesStandings.value = it
                        }, {
                            // A failed request is only logged. favoritesStandings gets no value,
                            // and no load step is counted for it.
                            Log.e("Network Error", it?.localizedMessage ?: "")
                        })

                    favoritesStandings.observe(viewLifecycleOwner) { standings ->
                        showFavoriteStandings(standings)
                    }
                }
            }
        }
    }



}
