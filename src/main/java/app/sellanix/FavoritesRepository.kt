/*
 * Keeps the user's favourites in one process-wide MutableLiveData and keeps it in step with the
 * server. loadFavorites reuses the held list once dataLoaded is true, or otherwise fetches it. It
 * hands the list to the caller, then saves it through saveFavorites, which re-reads the server
 * list and publishes it. getPopularFavorites is separate: it delivers featured items through a
 * LiveData tied to a lifecycle owner.
 */
package app.sellanix

import androidx.lifecycle.MutableLiveData as g0_2
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import dk.zenmero.favorites.Favorite
import dk.zenmero.networking.ApiResponse
import dk.zenmero.networking.SaveFavoritesRequestDTO
import dk.zenmero.networking.UserFavoritesResponseDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import app.auth.AuthStateManager
import common.LoginManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import dk.zenmero.networking.FeaturedFavoritesListItem
import dk.zenmero.networking.FeaturedFavoritesResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

object FavoritesRepository {

  @JvmField
  val favoritesLiveData: Lazy<g0_2<List<Favorite>>> = lazy { g0_2<List<Favorite>>() }

  @JvmField
  var dataLoaded: Boolean = false

  /** Set once the user has saved an edited list on the configuration screen. */
  @JvmField
  var edited: Boolean = false

  @JvmStatic
  fun getFavoritesLiveData(): g0_2<List<Favorite>> {
    return favoritesLiveData.value
  }

  @JvmStatic
  fun getFavorites(): List<Favorite> {
    // Returns an empty list when nothing has been published yet.
    return getFavoritesLiveData().value as List<Favorite>? ?: emptyList()
  }

  /** Publishes the list the server answered a save with, so later loads start from it. */
  @JvmStatic
  fun setFavorites(favorites: List<Favorite>) {
    getFavoritesLiveData().value = favorites
    dataLoaded = true
  }

  @JvmStatic
  fun setEdited(edited: Boolean) {
    this.edited = edited
  }

  /**
   * Loads the featured (popular) teams and tournaments for [owner]; the request is dropped when
   * [viewModel] is cleared. An error answer or a failed request goes to [onError].
   */
  fun getPopularFavorites(owner: LifecycleOwner, viewModel: ViewModel, onSuccess: (List<FeaturedFavoritesListItem>) -> Unit, onError: (ApiResponse?) -> Unit) {
    val result = g0_2<FeaturedFavoritesResponse?>()
    // The Rx result is bridged through result, so onSuccess and onError run only while owner is
    // active. A failed request stores null, which the observer turns into onError(null).
    val request = RetrofitServiceProvider.aggregatorAndStatsApi.getFeaturedFavorites()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ result.value = it }, { result.value = null })
    // Disposing when viewModel is cleared stops a late response from writing to result.
    viewModel.addCloseable { request.dispose() }
    result.observe(owner) { response ->
      if (response != null && response.errors.isNullOrEmpty()) onSuccess(response.favorites ?: emptyList()) else onError(response)
    }
  }

  @JvmStatic
  fun findFavoriteById(favoriteId: Int?): Favorite? {
    return getFavorites().firstOrNull { it.id == favoriteId }
  }

  /**
   * Loads the logged-in user's favourites from the server and hands them to this repository (the
   * tables tab reads them) and to the news page's favourites strip. A failed load keeps both as
   * they are.
   */
  suspend fun loadUserFavorites() {
    val favorites = try {
      // A response with null data also returns here, leaving the held list and the login LiveData
      // unchanged.
      RetrofitServiceProvider.userAndForumService.susGetFavorites().data?.filterNotNull() ?: return
    } catch (e: Exception) {
      Firebase.crashlytics.recordException(e)
      return
    }
    setFavorites(favorites)
    LoginManager.loggedInLiveData.value = favorites
  }

  suspend fun loadFavorites(onComplete: (() -> Any?)?, onError: ((ApiResponse?) -> Any?)?, onFavoritesReady: (ArrayList<Favorite>) -> Any?) {
    val favorites = if (dataLoaded) {
      ArrayList(getFavorites())
    } else {
      // Logged-out users get an error-free empty response, so they continue with an empty list.
      val userFavoritesApi = if (AuthStateManager.isLoggedIn()) {
        try {
          RetrofitServiceProvider.userAndForumService.susGetFavorites()
        } catch (e: Throwable) {
          Firebase.crashlytics.recordException(e)
          onError?.invoke(null)
          return
        }
      } else {
        UserFavoritesResponseDTO(null)
      }
      if (userFavoritesApi.errors.isNullOrEmpty()) {
        userFavoritesApi.data?.let { ArrayList(it.filterNotNull()) } ?: ArrayList()
      } else {
        onError?.invoke(userFavoritesApi)
        return
      }
    }
    onFavoritesReady(favorites)
    // Even an unchanged list is sent back, so every load also causes a save and a fresh read.
    saveFavorites(favorites, onComplete, onError)
  }

  suspend fun saveFavorites(favorites: ArrayList<Favorite>, onComplete: (() -> Any?)?, onError: ((ApiResponse?) -> Any?)?) {
    try {
      val saveResponse = RetrofitServiceProvider.userAndForumService.susSaveFavorites(
        favorites.map { SaveFavoritesRequestDTO(it.id, it.item, it.pushPreferences) },
      )

      if (!saveResponse.errors.isNullOrEmpty()) {
        onError?.invoke(saveResponse)
        return
      }

      // Reading the list back after the save means the LiveData holds the server's version, not
      // the one sent.
      val userFavoritesApi = if (AuthStateManager.isLoggedIn()) {
        RetrofitServiceProvider.userAndForumService.susGetFavorites()
      } else {
        UserFavoritesResponseDTO(null)
      }

      if (!userFavoritesApi.errors.isNullOrEmpty()) {
        onError?.invoke(userFavoritesApi)
        return
      }

      // Unlike setFavorites, this leaves dataLoaded untouched. A null data field publishes null,
      // which getFavorites turns into an empty list.
      getFavoritesLiveData().value = userFavoritesApi.data?.let { it.filterNotNull() }
      onComplete?.invoke()
    } catch (e: Throwable) {
      // Any failure, network or parsing, ends here and reaches onError with null, since no
      // response is available.
      Firebase.crashlytics.recordException(e)
      onError?.invoke(null)
    }
  }
}
