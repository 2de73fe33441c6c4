/*
 * Dispatches one-argument callbacks by the kind i, casting the argument p0 and the captured obj to
 * the types that kind expects. Kinds render collection text, remove a favorite, log API errors
 * before running a task, and update profile, article, club, match-filter and standings screens
 * from responses. Kind 0 returns a string and the other branches return Unit. The casts are not
 * checked against i, so a caller must pair i with matching obj and argument types or a
 * ClassCastException can follow.
 */
package ui

import androidx.lifecycle.MutableLiveData
import app.backevent.TaskRunnable
import android.os.Bundle
import app.club.ClubTabSelectedListener
import app.common.dpToPx
import app.filter.MatchFilter
import app.pager.MediaFragment
import dk.zenmero.R
import dk.zenmero.club.ClubMatchesFragment
import dk.zenmero.mustacheSDK.HeaderListViewPagerSettings
import dk.zenmero.mustacheSDK.HeaderListViewPagerTypeEnum
import dk.zenmero.networking.ActiveMatchFilterResponseDTO
import app.consent6.ClubShowRunnable
import app.sellanix.FavoritesRepository
import com.google.android.material.tabs.TabLayoutMediator
import dk.zenmero.club.ClubFragment
import dk.zenmero.networking.ClubResponseDTO
import intro.IntroPagerAdapter
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import dk.zenmero.article.ArticleFetchState
import dk.zenmero.favorites.Favorite
import dk.zenmero.networking.ApiResponse
import dk.zenmero.networking.FavoritStandingsResponseDTO
import dk.zenmero.networking.ProfileResponseDTO
import dk.zenmero.profile.ProfileFragment
import dk.zenmero.tables.TablesFragment
import logging.BundleLogger
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import app.article.NoOpDialogListener
import dk.zenmero.article.ArticleFragment

// One callback class for several call sites; i selects the behaviour, obj is the captured target.
class LambdaAdapter(val obj: Any?, val i: Int) : (Any?) -> Any
{
	// Any i not listed below falls to the else branch, which treats obj as a TablesFragment.
	override fun invoke(p0: Any?): Any = when(i)
	{
		// When the element is the collection itself, a placeholder is printed instead of recursing
		// into the collection's own toString.
		0 -> if(p0 !== obj) p0.toString() else "(this Collection)"
		1 ->
		{
			(p0 as MutableList<Favorite>).remove(obj as Favorite)
			Unit
		}
		
		2 ->
		{
			(p0 as ApiResponse?)?.errors?.forEach {
				// A missing error or code maps to -1, so the Status always gets a numeric code.
				val code = it?.code ?: -1
				val message = it?.message
				BundleLogger.logError(emptyArray())
				// Wrapping each error in an ApiException lets Crashlytics record it as a non-fatal
				// carrying the server's code and message.
				val ex = ApiException(Status(code, message))
				Firebase.crashlytics.recordException(ex)
			}
			(obj as TaskRunnable?)?.invoke()
			Unit
		}
		
		4 ->
		{
			(obj as ProfileFragment).profile = p0 as ProfileResponseDTO?
			Unit
		}
		9 ->
		{
			// The cast only checks that the argument is a Throwable; every failure posts the same
			// state, and postValue may be called from any thread.
			p0 as Throwable
			(obj as MutableLiveData<ArticleFetchState>).postValue(ArticleFetchState.DATA_FETCH_FAILED)
			Unit
		}
		
		10 -> with(obj as ClubFragment)
		{
			p0 as ClubResponseDTO
			// The refresh spinner stops on both the error and the success path.
			binding.swipeRefresh.isRefreshing = false
			if(!p0.errors.isNullOrEmpty()) { p0.showErrors(requireContext()) }
			else
			{
				val tabs = tabTypes
				val pagerAdapter = IntroPagerAdapter(this, tabs)
				binding.pager.adapter = pagerAdapter
				// The limit equals the tab count, so with 4 tabs all 4 pages stay created.
				binding.pager.offscreenPageLimit = tabs.size
				binding.pager.registerOnPageChangeCallback(androidx.viewpager2.widget.b_2(this, 2))
				TabLayoutMediator(binding.t_list, binding.pager, com.google.android.exoplayer2.video.c_2(27)).attach()
				// Titles are set after attach, index by index, from each tab type's value.
				tabs.forEachIndexed { e, e2 -> binding.t_list.getTabAt(e)?.setText(e2.value) }
				binding.t_list.addOnTabSelectedListener(ClubTabSelectedListener(this))
				// A tab saved in the view model wins, so a recreated screen returns to it;
				// otherwise the navigation argument's ordinal is used.
				binding.pager.currentItem = viewModel.selectedTab?.toInt() ?: navArgs.activeTabType.ordinal
				val favorite = FavoritesRepository.findFavoriteById(p0.id) != null
				// The follow button shows for a club not followed (the first commit's toggle, without
				// the follow job a user's tap starts).
				viewModel.isFavorite.value = !favorite
				updateFavoriteState(favorite, false)
				// The runnable runs later on the UI thread through the tab layout's queue, not
				// during this callback.
				binding.t_list.post(ClubShowRunnable(1, this, p0))
			}
			Unit
		}
		
		11 -> with(obj as ClubMatchesFragment)
		{
			// The callback's fragment must be a ClubFragment; its spinner is stopped here.
			callback?.let { (it.fragment as ClubFragment).binding.swipeRefresh.isRefreshing = false }
			val list = items
			// The filters are rebuilt from scratch on every response.
			list.clear()
			with(p0 as ActiveMatchFilterResponseDTO)
			{
				// Each filter is inserted at index 0, so the order is the reverse of the checks:
				// with all three active the list reads live, fixtures, latest.
				if(resultsMatchesActive)
					list.add(0, MatchFilter(clubViewModel.filterKey, getString(R.string.club_match_filter_latest), clubViewModel.filterKey))
				if(fixtureMatchesActive)
					list.add(0, MatchFilter(clubViewModel.filterKey, getString(R.string.club_match_filter_fixtures), clubViewModel.filterKey))
				if(liveMatchesActive)
					list.add(0, MatchFilter(clubViewModel.filterKey, getString(R.string.club_match_filter_live), clubViewModel.filterKey))
			}
			when
			{
				// With no active filter the tab view model and child fragment are left as they
				// were.
				list.isNotEmpty() -> tabViewModel.apply {
					this.filters.set(list)
					// Re-set the current index so observers refresh
					this.selectedIndex.set(this.selectedIndex.get())
					this.tabIndex = this@with.tabIndex
					headerSettings.set(HeaderListViewPagerSettings(4.dpToPx(), HeaderListViewPagerTypeEnum.SCROLL, R.layout.club_article_filter_item, 3, 0))
					// The child container gets a fresh MediaFragment with an empty argument
					// bundle.
					childFragmentManager.beginTransaction().replace(R.id.root_cl, MediaFragment().apply { arguments = Bundle() }).commit()
				}
			}
			Unit
		}
		
		7 ->
		{
			val fetchState = p0 as ArticleFetchState
			with(obj as ArticleFragment)
			{
				// Any state other than DATA_FETCHED shows the error dialog; needsLoading is
				// cleared in both branches.
				if (fetchState != ArticleFetchState.DATA_FETCHED)
				{
					needsLoading = false
					val builder = AlertDialog.Builder(requireContext())
					builder.create().apply{
						setTitle(getString(R.string.generic_error_title))
						setMessage(getString(R.string.generic_error_message))
						setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.generic_confirm), NoOpDialogListener())
						show()
						// The dialog's button exists only after show() has run, so its colour is
						// set afterwards.
						getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
					}
				}
				else
				{
					// The offset advances by the number of new items, e.g. 20 plus 10 items gives
					// 30; a null list leaves the pager and offset unchanged.
					contentList?.items?.let { newItems ->
						pagerAdapter?.apply { fragments.addAll(newItems) }?.notifyDataSetChanged()
						offset += newItems.size
					}
					needsLoading = false
					// loadCount counts only successful loads.
					loadCount++
				}
			}
			Unit
		}
		
		// Kinds 3, 5, 6, 8 and 12 stand in LambdaAdapterParked.kt until their classes build.
		3, 5, 6, 8, 12 -> Unit

		else -> (obj as TablesFragment).run()
		{
			val dto = p0 as FavoritStandingsResponseDTO?
			this.viewModel.selectedDto = dto
			// The dto is stored first; a null response then skips the display.
			dto?.let { showFavoriteStandings(it) }
			// This runs whether or not the response was null.
			markLoadStep()
			Unit
		}
	}
}
