/*
 * Runs one of several one-argument actions chosen by i, casting p0 and obj to the types each
 * action expects. Kind 3 returns text, every other kind returns Unit, and kinds without a branch
 * do nothing.
 */
package ui

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.article.ArticleCommentsViewModel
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
		// Renders a type projection as Kotlin writes it in source.
		3 ->  (p0 as KTypeProjection).let { e ->
			val variance = e.variance
			// A star projection has no variance.
			if (variance == null) "*"
			else
			{
				// Only TypeReference gets asString; other types fall back to toString.
				val typeText = (e.type as? TypeReference)?.asString(true) ?: e.type.toString()
				// An IN projection whose type text is T gives "in T", while INVARIANT gives the
				// text alone.
				when(variance)
				{
					KVariance.INVARIANT -> typeText
					KVariance.IN -> "in $typeText"
					KVariance.OUT -> "out $typeText"
				}
			}
		}
		
		// Copies the response's matches into the view model, replacing the previous value.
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
				// noResults is true for null and empty data alike.
				noResults.set(p0.data.isNullOrEmpty())
				// Without a details fragment only the flags change.
				detailsFragment?.let { fragment ->
					val data = p0.data
					val adapter = fragment.searchAdapter
					// The adapter's list must be an ArrayList, since it is changed in place.
					val items = adapter.items as ArrayList<SearchResult>
					// Cleared before refilling so old results never remain; null data leaves the
					// list empty.
					items.clear()
					if (data != null) items.addAll(data)
					// A full refresh, since the whole list may have changed.
					adapter.notifyDataSetChanged()
				}
			}
			// Reset on both the error path and the success path, ending the search state.
			isSearching.set(false)
			Unit
		}
		
		8 ->
		{
			// The error's contents are never read. postValue lets this run off the main thread,
			// and a null webItem posts nothing.
			p0 as Throwable
			(obj as ArticleCommentsViewModel).webItem?.postValue(ArticleStateEnum.ARTICLE_DATA_ERROR)
			Unit
		}
		// Hands the page list to the club matches adapter.
		12 ->
		{
			(obj as ClubMatchesFragment2).clubMatchesAdapter.submitData((p0 as ArticleList))
			Unit
		}
		else -> Unit
	}
