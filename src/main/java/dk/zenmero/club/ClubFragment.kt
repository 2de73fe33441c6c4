/*
 * Shows a club's page with a collapsing, club-coloured header, a follow button and a tab pager,
 * backed by a ClubViewModel2 shared across the club navigation graph. onCreate stores the club
 * colour in ColorUtils.defaultColor, which onViewCreated and updateFavoriteState later read.
 * onCreateView copies the navigation arguments and the stored follow state into the view model.
 * onViewCreated colours the views, links header scrolling and touches to the motion layout, and
 * fetches the club, putting the answer into the view model's newsLiveData. A refresh gesture asks
 * the current page fragment to rebind, and tapping the title toggles following through a save or
 * remove job.
 */
package dk.zenmero.club

import app.article.ArticleActions
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.auth.AuthStateManager
import bindings.FragmentClubBinding
import app.club.BaseClubFragment
import app.club.ClubFragmentArgs
import app.club.ClubViewModel2
import app.club.ColorUtils
import app.club.FavoriteRemoveJob
import app.club.FavoriteSaveJob
import app.sellanix.FavoritesRepository
import androidx.lifecycle.lifecycleScope
import dk.zenmero.favorites.Favorite
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import com.gemius.sdk.audience.BaseEvent
import com.google.android.material.appbar.AppBarLayout
import dk.zenmero.R
import dk.zenmero.common.enums.ClubTabTypeEnum
import dk.zenmero.networking.Color
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import tracking.TrackingHelper
import app.ui2.EmptyViewModel as UserViewModel

class ClubFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    val tabTypes = listOf(ClubTabTypeEnum.MATCHES, ClubTabTypeEnum.NEWS)

    val navArgs: ClubFragmentArgs by navArgs()

    lateinit var binding: FragmentClubBinding
    private val userViewModel: UserViewModel by activityViewModels()
    /**
     * Scoped to the club navigation graph, so the club matches tab gets this same instance,
     * including the searchText set in onCreateView.
     */
    val viewModel: ClubViewModel2 by navGraphViewModels(R.id.club_navigation)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentClubBinding.inflate(inflater)
        binding.lifecycleOwner = this.viewLifecycleOwner

        // The club id doubles as the search text, and ClubMatchesFragment loads its matches with
        // it.
        viewModel.searchText = navArgs.clubId
        viewModel.clubName.set(navArgs.clubName)
        viewModel.hasMore = AuthStateManager.isLoggedIn()
        // isFollowed: the club is followed (the bell); isFavorite: the follow button is shown.
        val followed = FavoritesRepository.findFavoriteById(navArgs.clubId.toIntOrNull()) != null
        viewModel.isFollowed.set(followed)
        viewModel.isFavorite.value = !followed
        // This is not a click, so only the styling runs. An unfollowed club gets isFavorite true
        // and therefore the white button with the follow text, while a followed club's button is
        // left unstyled.
        updateFavoriteState(followed, false)

        binding.viewModel = viewModel

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no colour argument was passed, a default Color is used.
        ColorUtils.defaultColor = navArgs.color ?: Color()

        TrackingHelper.logFirebaseEvent(
            bundleOf(
                "entered_from" to navArgs.enteredFrom
            ),
            "club_selected"
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val color = ColorUtils.defaultColor

        val backgroundColor = ColorUtils.parseColorOrDefault(color.colorBackground, false)
        val textColor = ColorUtils.parseColorOrDefault(color.colorText, true)
        // The same text colour string is parsed with both flag values, one result for the selected
        // tab and one for unselected tabs.
        val textColorUnselected = ColorUtils.parseColorOrDefault(color.colorText, false)

        binding.dividerBottom.setBackgroundColor(ColorUtils.parseColorOrDefault(color.colorBackground, false))
        binding.motionLayout.setBackgroundColor(ColorUtils.parseColorOrDefault(color.colorBackground, false))
        binding.actionView.setBackgroundColor(ColorUtils.parseColorOrDefault(color.colorBackground, false))
        binding.avatarView.setColorFilter(textColor)
        binding.badgeView.setColorFilter(textColor)
        binding.subtitleView.setTextColor(ColorUtils.parseColorOrDefault(color.colorText, true))

        binding.tabLayout.setBackgroundColor(backgroundColor)
        binding.tabLayout.setTabTextColors(textColorUnselected, textColor)
        binding.tabLayout.setSelectedTabIndicatorColor(textColor)

        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

                val scrollRange = appBarLayout.totalScrollRange
                val scrollPercentage = -verticalOffset / scrollRange.toFloat()
                // Example: a scroll range of 400 and an offset of -150 give 0.375, so progress is
                // 0.5. From -300 (75% collapsed) onward, progress is clamped at 1.
                val motionProgress = (scrollPercentage / 0.75f).coerceIn(.0f, 1.0f)

                binding.motionLayout.progress = motionProgress
            }
        )

        binding.titleView.setOnClickListener {
            // A missing isFavorite value counts as false.
            updateFavoriteState(viewModel.isFavorite.value ?: false, true)
        }

        //Handle dragging club icon at start
        binding.dividerTop.setOnTouchListener { _, event ->
            when (event.action) {
                // Moves reach the motion layout only while dragging is enabled; otherwise the
                // touch is returned as unhandled. Down, up and every other action are always
                // forwarded and consumed, so the motion layout sees each gesture's start and end.
                MotionEvent.ACTION_MOVE -> {
                    if (viewModel.dragEnabled) {
                        binding.motionLayout.onTouchEvent(event)
                        return@setOnTouchListener true
                    } else {
                        return@setOnTouchListener false
                    }
                }
                else -> {
                    binding.motionLayout.onTouchEvent(event)
                    return@setOnTouchListener true
                }
            }
        }

        binding.swipeRefresh.setOnRefreshListener(this)

        val clubId = viewModel.searchText

        // The club's answer is kept in the graph's view model, where the header's favourite
        // settings read it.
        val liveData: MutableLiveData<Any> = viewModel.newsLiveData

        // The root is made visible once a result arrives. An error also makes it visible and
        // says that something went wrong.
        RetrofitServiceProvider.aggregatorAndStatsApi.getClub(clubId)
            .subscribeOn(Schedulers.io()) // "work" on io thread
            .observeOn(AndroidSchedulers.mainThread()) // "listen" on UIThread
            .subscribe({
            liveData.value = it
        }, {
            binding.root.visibility = View.VISIBLE
            context?.let { ctx ->
                Toast.makeText(ctx, R.string.generic_error_title, Toast.LENGTH_LONG).show()
            }
        })

        liveData.observe(
            viewLifecycleOwner,
            Observer {
                it?.run {
                    binding.root.visibility = View.VISIBLE
                }
                // The tabs (matches, news) are set up for the club's answer.
                it?.let { club -> ui.LambdaAdapter(this, 10)(club) }
            }
        )

        TrackingHelper.trackGemiusPageView("club", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)
    }

    /**
     * On a click, isFavorite is flipped, buttonState takes the old value, and a job runs: remove
     * when isFollowed is set, save otherwise. The styling below checks the new isFavorite value
     * but styles by the argument. For example, an unfollowed club starts at true, so a click
     * stores false, runs the save job and skips the styling block.
     */
    fun updateFavoriteState(isFavorite: Boolean, userClicked: Boolean) {
        if (userClicked) {
            viewModel.isFavorite.value = !isFavorite
            viewModel.buttonState.value = isFavorite
            // The club's favourites are saved with the club added (follow) or taken out
            // (unfollow), chosen by whether the club is followed (isFollowed).
            val favorite = Ref.ObjectRef<Favorite>()
            // The Favorite is handed to the job inside a Ref.ObjectRef holder, and its id is null
            // when the club id is not numeric.
            favorite.element = Favorite(null, navArgs.clubName, navArgs.clubId.toIntOrNull(), null, "team")
            // The coroutine is tied to the view lifecycle, so it is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                if (viewModel.isFollowed.get()) FavoriteRemoveJob(favorite, viewModel).run() else FavoriteSaveJob(favorite, viewModel).run()
            }
        }

        if (viewModel.isFavorite.value == true) {

            val color = ColorUtils.defaultColor

            val backgroundColor =
                ColorUtils.parseColorOrDefault(color.colorBackground, false)
            val textColor = ColorUtils.parseColorOrDefault(
                color.colorText,
                true
            )

            binding.titleView.backgroundTintList =
                ColorStateList.valueOf(textColor)
            // True gives the transparent button with the remove text; false gives the white
            // button, with text in the background colour and the follow text.
            when (isFavorite) {
                true -> {
                    viewModel.buttonBackground.value =
                    ContextCompat.getDrawable(requireContext(), R.drawable.button_transparent_background)
                    binding.titleView.setTextColor(textColor)
                    viewModel.titleText.value = getString(R.string.club_favorite_remove)
                }
                false -> {
                    viewModel.buttonBackground.value =
                        ContextCompat.getDrawable(requireContext(), R.drawable.button_white_background)
                    binding.titleView.setTextColor(backgroundColor)
                    viewModel.titleText.value = getString(R.string.club_favorite)
                }
            }
        }
    }

    override fun onRefresh() {
        val pager = binding.viewPager
        // the pager's adapter tags its page fragments with "f" and the item id
        val fragment = childFragmentManager.findFragmentByTag("f" + pager.currentItem)
        // Only a BaseClubFragment page reloads; ClubMatchesFragment responds to bindItem by
        // loading its matches again.
        if (fragment is BaseClubFragment) {
            fragment.bindItem(ArticleActions(this, 0))
        }
        TrackingHelper.trackGemiusPageView("club", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)
    }

}
