package ui

import androidx.lifecycle.MutableLiveData
import app.backevent.TaskRunnable
import app.sellanix.FavoritesRepository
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

// One callback class for several call sites; i selects the behaviour, obj is the captured target.
class LambdaAdapter(val obj: Any?, val i: Int) : (Any?) -> Any
{
	override fun invoke(p0: Any?): Any = when(i)
	{
		// A collection that contains itself prints a placeholder instead of recursing forever.
		0 -> if(p0 !== obj) p0.toString() else "(this Collection)"
		1 ->
		{
			(p0 as MutableList<Favorite>).remove(obj as Favorite)
			Unit
		}
		
		2 ->
		{
			(p0 as ApiResponse?)?.errors?.forEach {
				// An error with no code is reported as -1.
				val code = it?.code ?: -1
				val message = it?.message
				BundleLogger.logError(emptyArray())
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
			// postValue lets this be called off the main thread.
			p0 as Throwable
			(obj as MutableLiveData<ArticleFetchState>).postValue(ArticleFetchState.DATA_FETCH_FAILED)
			Unit
		}
		
		// Kinds 3, 5, 6, 7, 8, 10, 11 and 12 stand in LambdaAdapterParked.kt until their classes build.
		3, 5, 6, 7, 8, 10, 11, 12 -> Unit

		else -> (obj as TablesFragment).run()
		{
			val dto = p0 as FavoritStandingsResponseDTO?
			this.viewModel.selectedDto = dto
			// The dto is stored first; a null response then throws here.
			showFavoriteStandings(dto!!)
			markLoadStep()
			Unit
		}
	}
}
