/*
 * Collects favorite-standings responses from an RxJava stream and, once the stream completes,
 * builds the tables screen's featured favorites section from them. Each response is appended to a
 * shared list as it arrives; completion then walks that list, pairing each entry by position with
 * the fragment's `teamFavorites`. Each entry is drawn as one of three things: an empty
 * placeholder, a single table or knockout card, or a horizontal pager of several standings.
 * Completion and error both end by calling the fragment's `markLoadStep`. The observer also acts
 * as its own `Disposable`, keeping a single upstream in an atomic reference.
 */
package app.featured2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.BaseLeagueHeaderBinding
import app.ui.binding.PlayerInfoBinding as FeaturedPhaseKnockoutItemBinding
import app.ui.binding.LeagueImageBaseBinding
import app.ui.binding.SectionBinding
import app.ui.binding.MatchItemBinding11 as StandingsItemRowBinding
import androidx.core.content.ContextCompat as ContextDrawables
import io.reactivex.rxjava3.disposables.Disposable as DisposalHandle
import dk.zenmero.R
import dk.zenmero.common.utils.ImageUtil
import dk.zenmero.favorites.Favorite
import dk.zenmero.networking.FavoritStandingsResponseDTO
import dk.zenmero.tables.TablesFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins as ErrorHooks
import io.reactivex.rxjava3.exceptions.ProtocolViolationException as DoubleSubscriptionException
import app.adapters.BindingAdapters as BundleLogger
import app.media.DateUtils2
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.Objects as ObjectHelper
import org.threeten.bp.temporal.f_2
import io.reactivex.rxjava3.core.Observer as StreamObserver
import java.util.concurrent.atomic.AtomicReference

/**
 * Subscribe an instance only once. It writes into the caller's `results` list and adds views to
 * the fragment's `featuredFavoritesTeamsLl` container.
 */
class FeaturedTablesObserver(
    private val results: ArrayList<Any>,
    private val fragment: TablesFragment
) : StreamObserver<Any>, DisposalHandle {

    /**
     * Null before subscription, then the upstream handle, then the `DisposableHelper.DISPOSED`
     * marker after `dispose`.
     */
    val subscription: AtomicReference<DisposalHandle> = AtomicReference()

    /**
     * Adds views, so completion must reach this observer on the thread that owns the fragment's
     * views.
     */
    override fun onComplete() {

        results.forEachIndexed { index, item ->
            (item as FavoritStandingsResponseDTO).apply {
                // Pairs by position, so `teamFavorites` must be in the same order as the emitted
                // responses and at least as long. A shorter list throws here.
                val favoriteItem = fragment.teamFavorites[index] as Favorite

                val leagueLl = fragment.binding.featuredFavoritesTeamsLl
                val leagueBinding = LeagueImageBaseBinding.inflate(fragment.layoutInflater, leagueLl, false)
                    .apply {
                        imageUrl = favoriteItem.name
                        val image = favoriteItem.imageName
                        fragment.loadLeagueIcon(image, leagueImage)
                    }

                leagueLl.addView(leagueBinding.root)

                // A response with no standings gets only the header and an empty
                // `BaseLeagueHeaderBinding` row.
                if (standings.isEmpty()) {
                    val emptyTeamBinding = BaseLeagueHeaderBinding.inflate(fragment.layoutInflater, leagueLl, false)
                    leagueLl.addView(emptyTeamBinding.root)
                } else {
                    // Exactly one standing is drawn inline. More than one goes to the pager in the
                    // else branch.
                    if (standings.size == 1) {

                        with(standings[0]) {

                            // When phases is null or no phase has stageIsCurrent true,
                            // currentPhases is null, standingType is null and neither branch
                            // renders anything.
                            val currentPhases = phases?.filter {
                                // A null phase or a null `stageIsCurrent` counts as not current.
                                it?.stageIsCurrent ?: false
                            }?.takeIf { it.isNotEmpty() }

                            // Only the first current phase is used, even when several are marked
                            // current.
                            var standingType = currentPhases?.get(0)?.phaseType

                            // Only the type `"default"` draws a table. Any other value falls
                            // through to the knockout check.
                            if (standingType == "default") {
                                val singleStandingBinding = SectionBinding.inflate(fragment.layoutInflater, leagueLl, false)

                                // Inside `with`, `this` is the single standing, and the click
                                // listener below receives it with mode 0.
                                singleStandingBinding.label = currentPhases?.get(0)?.phaseName
                                val standingsList = currentPhases?.get(0)?.standings?.data

                                standingsList?.sortedByDescending { standingsData ->
                                    standingsData?.rank
                                }

                                //DISPLAY STANDINGS DETAILS
                                singleStandingBinding.topRow.setOnClickListener(StandingDetailsClickListener(fragment, this, 0))
                                // Used only to test whether the favorite appears in the list.
                                val myTeamStandings = standingsList?.filter {
                                    it?.team?.id == favoriteItem.id
                                }

                                // This is the zero-based position in list order, not the `rank`
                                // field. When the team is absent, the result is -1, but the empty
                                // check below catches that case first.
                                val favoriteStandingsRank = standingsList?.indexOfFirst { it?.team?.id == favoriteItem.id }
                                var collectionOffset = 0
                                // If the favorite is missing, the offset stays 0 and the first
                                // five rows are shown.
                                if (myTeamStandings == null || myTeamStandings.isEmpty() || favoriteStandingsRank == null) {

                                } else {
                                    // The favorite is near the bottom, so the last five rows are
                                    // shown. For example, with 20 rows and the favorite at index
                                    // 18, 20 - 18 = 2 < 3, giving offset 15 and indices 15 to 19.
                                    if (favoriteStandingsRank > 3 && standingsList!!.size - favoriteStandingsRank < 3) {
                                        collectionOffset = standingsList.size - 5
                                    } else if (favoriteStandingsRank > 3 && standingsList!!.size > 5) {
                                        // Centres the favorite. With index 10 in 20 rows, the
                                        // offset is 8 and indices 8 to 12 are shown, with the
                                        // favorite in the middle.
                                        collectionOffset = favoriteStandingsRank - 2 //xx,xx,MyTeam,xx,xx
                                    }
                                }
                                // Rows are drawn for indices at or above the offset, and counting
                                // stops at five.
                                var totalTeams = 0
                                collectionOffset.let { offset ->
                                    standingsList?.forEachIndexed { standingsIndex, standingsItem ->
                                        if (standingsIndex + 1 > offset && totalTeams < 5) {
                                            totalTeams++

                                            StandingsItemRowBinding.inflate(fragment.layoutInflater, singleStandingBinding.bottomRow, false)
                                                .apply {

                                                    subtitle = standingsItem?.team?.name
                                                    // A null rank or points value renders as the text
                                                    // "null", because `toString` is called on a nullable
                                                    // value.
                                                    title = standingsItem?.rank.toString()
                                                    score = standingsItem?.points.toString()
                                                    // Only the favorite's own row shows `logoView`,
                                                    // which marks it within the five.
                                                    val favoriteTeam = standingsItem?.team?.id == favoriteItem.id
                                                    if (favoriteTeam) {
                                                        logoView.visibility = View.VISIBLE
                                                    } else {
                                                        logoView.visibility = View.GONE
                                                    }
                                                    val logo = standingsItem?.team?.imageName
                                                    with(fragment) {
                                                        loadLeagueIcon(logo, this@apply.teamLogo)
                                                    }

                                                    // The final row drawn has its `containerLayout`
                                                    // hidden. That row is the fifth, or the last row of
                                                    // a list shorter than five.
                                                    if (totalTeams == standingsList.size || totalTeams == 5) {
                                                        containerLayout.visibility = View.GONE
                                                    }

                                                }.root.also { root ->
                                                    singleStandingBinding.bottomRow.addView(root)
                                                }
                                        }
                                    }
                                }

                                // The section is added after its rows are filled, so it appears
                                // below the league header.
                                leagueLl.addView(singleStandingBinding.root)

                            } else {
                                // KNOCKOUT
                                standingType = currentPhases?.get(0)?.phaseType

                                // A current phase of any other type, or no current phase at all,
                                // adds nothing for this standing.
                                if (standingType == "knockout") {

                                    val knockoutBinding = FeaturedPhaseKnockoutItemBinding.inflate(fragment.layoutInflater, leagueLl, false).apply {

                                        title = currentPhases?.get(0)?.phaseName

                                        // This is the single standing from the enclosing `with`.
                                        // It supplies the subtitle and image, and the listener
                                        // receives it with mode 1.
                                        val group = this@with
                                        subtitle = group.name
                                        val imageName = group.imageName
                                        // if image is empty, set avatar_liga
                                        imageName.let { imageName ->
                                            if (imageName.isEmpty()) {
                                                leagueIcon.setImageDrawable(
                                                    ContextDrawables.getDrawable(fragment.requireContext(), R.drawable.avatar_liga)
                                                )
                                            } else {
                                                // A non-empty name is loaded as a small tag image.
                                                BundleLogger.loadImage(leagueIcon, group.imageName, ImageUtil.ImageType.TAG, ImageUtil.ImageSize.SMALL, false, 0)
                                            }
                                        }

                                        with(fragment) {
                                            // DISPLAY KNOCKOUT DETAILS
                                            rootLayout.setOnClickListener(StandingDetailsClickListener(fragment, group, 1))
                                        }
                                    }
                                    leagueLl.addView(knockoutBinding.root)
                                }
                            }
                        }
                    } else {

                        // Several standings: one page per standing
                        val adapter = fragment.activity?.let { activity ->

                            favoriteItem.id?.let { id ->
                                FeaturedPagerAdapter(activity, standings, id.toInt(), favoriteItem)
                            }
                        }

                        // The adapter is null when the fragment has no activity or the favorite
                        // has no id. The pager is still added, but without pages.
                        val pager = ViewPager2(fragment.requireContext())
                        // The same 10 dp value, converted to pixels, is passed as both arguments
                        // of the page transformer.
                        val s = DateUtils2.dpToPx(10)
                        pager.setPageTransformer(f_2(s, s))
                        pager.clipToPadding = false
                        // Keeps up to three pages on each side built off screen.
                        pager.offscreenPageLimit = 3
                        pager.adapter = adapter
                        pager.isUserInputEnabled = true
                        leagueLl.addView(pager)

                        // `this` is the whole response, so the callback can look up the standing
                        // for whichever page is selected.
                        pager.registerOnPageChangeCallback(FavoritePageChangeListener(fragment, this))
                    }
                }

                // Flags are raised after the third and the sixth favorite have been drawn. Shorter
                // result lists never set one or both of them.
                when (index) {
                    2 -> {
                        fragment.favoriteFirstFlag = true
                    }

                    5 -> {
                        fragment.favoriteSecondFlag = true
                    }
                }
            }
        }

        // Called once, after every result has been drawn.
        fragment.apply {
            markLoadStep()
        }
    }

    /**
     * Nothing buffered is drawn on error. The load step is still marked so the fragment's loading
     * progress advances.
     */
    override fun onError(e: Throwable) {
        fragment.markLoadStep()
    }

    override fun onSubscribe(d: DisposalHandle) {
        // Only the first upstream is kept; a later one is disposed and reported
        ObjectHelper.requireNonNull(d, "next is null")
        if (!subscription.compareAndSet(null, d)) {
            d.dispose()
            // If the observer was already disposed, the extra upstream is disposed without any
            // report.
            if (subscription.get() !== DisposableHelper.DISPOSED) {
                val name = FeaturedTablesObserver::class.java.name
                ErrorHooks.onError(
                    DoubleSubscriptionException(
                        "It is not allowed to subscribe with a(n) " + name +
                            " multiple times. Please create a fresh instance of " + name +
                            " and subscribe that to the target source instead."
                    )
                )
            }
        }
    }

    /**
     * Any element that is not a `FavoritStandingsResponseDTO` throws a `ClassCastException`.
     * Accepted elements keep their arrival order, which `onComplete` relies on.
     */
    override fun onNext(t: Any) {
        with(t as FavoritStandingsResponseDTO) {
            results.add(this)
        }
    }

    /**
     * Swaps in the `DISPOSED` marker and disposes whatever upstream was held. Later calls do
     * nothing more.
     */
    override fun dispose() {
        DisposableHelper.dispose(subscription)
    }

    override fun isDisposed(): Boolean = DisposableHelper.isDisposed(subscription.get())
}
