package ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.article.ArticleCommentsViewModel
import app.article.NoOpDialogListener
import app.backevent.TaskRunnable
import app.club.ClubMatchesFragment2
import app.club.ClubTabSelectedListener
import app.common.dpToPx
import app.consent6.ClubShowRunnable
import app.sellanix.FavoritesRepository
import app.filter.MatchFilter
import app.pager.MediaFragment
import app.paging.ArticleList
import app.pool.PoolHolder
import app.search.SearchFragmentViewModel
import app.ui2.SessionViewModel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import dk.zenmero.R
import dk.zenmero.article.ArticleFetchState
import dk.zenmero.article.ArticleFragment
import dk.zenmero.article.ArticleStateEnum
import dk.zenmero.club.ClubFragment
import dk.zenmero.club.ClubMatchesFragment
import dk.zenmero.favorites.Favorite
import dk.zenmero.mustacheSDK.HeaderListViewPagerSettings
import dk.zenmero.mustacheSDK.HeaderListViewPagerTypeEnum
import dk.zenmero.networking.ActiveMatchFilterResponseDTO
import dk.zenmero.networking.ApiResponse
import dk.zenmero.networking.ClubResponseDTO
import dk.zenmero.networking.FavoritStandingsResponseDTO
import dk.zenmero.networking.MatchesResponseDTO
import dk.zenmero.networking.ProfileResponseDTO
import dk.zenmero.networking.SearchResponseDTO
import dk.zenmero.networking.SearchResult
import dk.zenmero.profile.ProfileFragment
import dk.zenmero.tables.TablesFragment
import intro.IntroPagerAdapter
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * LambdaAdapter's kinds cut unchanged from LambdaAdapter.kt, waiting for their classes.
 */
internal fun LambdaAdapter.invokeParked(p0: Any?): Any = when(i)
	{
		3 ->  (p0 as KTypeProjection).let { e ->
			val variance = e.variance
			// A star projection has no variance.
			if (variance == null) "*"
			else
			{
				// Only TypeReference gets asString; other types fall back to toString.
				val typeText = (e.type as? TypeReference)?.asString(true) ?: e.type.toString()
				when(variance)
				{
					KVariance.INVARIANT -> typeText
					KVariance.IN -> "in $typeText"
					KVariance.OUT -> "out $typeText"
				}
			}
		}
		
		5 ->
		{
			(obj as SessionViewModel).matches.value = (p0 as MatchesResponseDTO).matches
			Unit
		}
		
		6 -> with(obj as SearchFragmentViewModel)
		{
			p0 as SearchResponseDTO
			// Any error wins: the data is then ignored and the list is not touched.
			if(!p0.errors.isNullOrEmpty()) p0.showErrors(context)
			else
			{
				isLoading.set(p0.data.isNullOrEmpty())
				detailsFragment?.let { fragment ->
					val data = p0.data
					val adapter = fragment.searchAdapter
					val items = adapter.items as ArrayList<SearchResult>
					// Cleared before refilling so old results never remain; null data leaves the
					// list empty.
					items.clear()
					if (data != null) items.addAll(data)
					adapter.notifyDataSetChanged()
				}
			}
			hasResults.set(false)
			Unit
		}
		
		7 ->
		{
			val fetchState = p0 as ArticleFetchState
			with(obj as ArticleFragment)
			{
				// Every state other than DATA_FETCHED, failure included, shows the error dialog.
				if (fetchState != ArticleFetchState.DATA_FETCHED)
				{
					needsLoading = false
					val builder = AlertDialog.Builder(requireContext())
					builder.create().apply{
						setTitle(getString(R.string.generic_error_title))
						setMessage(getString(R.string.generic_error_message))
						setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.generic_confirm), NoOpDialogListener())
						show()
						// The button only exists once the dialog is shown, so its colour is set
						// afterwards.
						getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
					}
				}
				else
				{
					contentList?.items?.let { newItems ->
						pagerAdapter?.apply { fragments.addAll(newItems) }?.notifyDataSetChanged()
						// Offset advances by the number of items received, e.g. 20 then 40; null
						// items leave it unchanged.
						offset += newItems.size
					}
					needsLoading = false
					loadCount++
				}
			}
			Unit
		}
		
		8 ->
		{
			p0 as Throwable
			(obj as ArticleCommentsViewModel).webItem?.postValue(ArticleStateEnum.ARTICLE_DATA_ERROR)
			Unit
		}
		10 -> with(obj as ClubFragment)
		{
			p0 as ClubResponseDTO
			// The spinner stops whether or not the response has errors.
			binding.swipeRefresh.isRefreshing = false
			if(!p0.errors.isNullOrEmpty()) { p0.showErrors(requireContext()) }
			else
			{
				val tabs = tabTypes
				val pagerAdapter = IntroPagerAdapter(this, tabs)
				binding.pager.adapter = pagerAdapter
				// A limit equal to the tab count keeps every tab page alive.
				binding.pager.offscreenPageLimit = tabs.size
				binding.pager.b(androidx.viewpager2.widget.b_2(this, 2))
				TabLayoutMediator(binding.t_list, binding.pager, com.google.android.exoplayer2.video.c_2(27)).attach()
				tabs.forEachIndexed { e, e2 -> binding.t_list.getTabAt(e)?.setText(e2.value) }
				binding.t_list.addOnTabSelectedListener(ClubTabSelectedListener(this))
				// A tab saved in the view model takes precedence over the navigation argument.
				binding.pager.currentItem = viewModel.selectedTab?.toInt() ?: navArgs.value.activeTabType.ordinal
				val favorite = FavoritesRepository.findFavoriteById(p0.id) != null
				viewModel.isFavorite.set(favorite)
				updateFavoriteState(favorite, true)
				// Posted so it runs later on the UI thread, after the current setup.
				binding.t_list.post(ClubShowRunnable(1, this, p0))
			}
			Unit
		}
		
		11 -> with(obj as ClubMatchesFragment)
		{
			callback?.let { (it.fragment as ClubFragment).binding.swipeRefresh.isRefreshing = false }
			val list = items
			// Each filter is inserted at index 0, so the final order is live, fixtures, latest.
			list.clear()
			with(p0 as ActiveMatchFilterResponseDTO)
			{
				if(resultsMatchesActive)
					list.add(0, MatchFilter(clubViewModel.filterKey, getString(R.string.club_match_filter_latest), clubViewModel.filterKey))
				if(fixtureMatchesActive)
					list.add(0, MatchFilter(clubViewModel.filterKey, getString(R.string.club_match_filter_fixtures), clubViewModel.filterKey))
				if(liveMatchesActive)
					list.add(0, MatchFilter(clubViewModel.filterKey, getString(R.string.club_match_filter_live), clubViewModel.filterKey))
			}
			when
			{
				// When no filter is active nothing below runs.
				list.isNotEmpty() -> tabViewModel.apply {
					this.filters.set(list)
					// Re-set the current index so observers refresh
					this.selectedIndex.set(this.selectedIndex.get())
					this.tabIndex = this@with.tabIndex
					headerSettings.set(HeaderListViewPagerSettings(4.dpToPx(), HeaderListViewPagerTypeEnum.SCROLL, R.layout.club_article_filter_item, 3, 0))
					childFragmentManager.beginTransaction().replace(R.id.root_cl, MediaFragment().apply { arguments = Bundle() }).commit()
				}
			}
			Unit
		}
		
		12 ->
		{
			(obj as ClubMatchesFragment2).clubMatchesAdapter.submitData((p0 as ArticleList))
			Unit
		}
		else -> Unit
	}
