/*
 * Bundles five unrelated callbacks into one Function1, chosen by caseIndex. Each case casts p1,
 * arg1 and arg2 to the types it expects, so a wrong caseIndex or mismatched arguments fail only at
 * runtime with a ClassCastException. The cases edit or extend a favourites list, apply a
 * user-favourites response to FavoritesRepository, forward a match vote response, or collect
 * article links and then flag the fetch as done. Every case returns Unit.
 */
package app.sellanix

import androidx.lifecycle.MutableLiveData as g0_2
import dk.zenmero.article.ArticleFetchState
import dk.zenmero.favorites.Favorite
import dk.zenmero.matchdetails.MatchDetailsViewModel
import dk.zenmero.networking.ArticlelistItem
import dk.zenmero.networking.Match
import dk.zenmero.networking.MatchVoteResponseDTO
import dk.zenmero.networking.PushPreferencesDTO
import dk.zenmero.networking.UserFavoritesResponseDTO
import app.featured.FragmentResultHandler
import app.article.NewsViewModel

class FavoritesActionFunction(val caseIndex: Int, val arg1: Any?, val arg2: Any?) : Function1<Any?, Any> {
  override fun invoke(p1: Any?): Any {
    when (caseIndex) {
      0 -> {
        val favorites = p1 as MutableList<Favorite?>
        val oldFavorite = arg1 as Favorite?
        val newFavorite = arg2 as Favorite?
        if (oldFavorite != null) {
          // The index is looked up in the repository's current list, not in favorites, so both
          // lists must hold the same items in the same order. A null repository value gives index
          // 0.
          val index = (FavoritesRepository.getFavoritesLiveData().value as List<Favorite>?)?.indexOf(oldFavorite) ?: 0
          favorites[index] = newFavorite
        } else {
          favorites.add(newFavorite)
        }
      }

      1 -> {
        val dto = p1 as UserFavoritesResponseDTO
        if (dto.errors.isNullOrEmpty()) {
          // Null entries from the server are dropped, and a null data field publishes an empty
          // list rather than null.
          FavoritesRepository.getFavoritesLiveData().value = dto.data?.let { it.filterNotNull() } ?: emptyList()
          FavoritesRepository.dataLoaded = true
          val onFavoritesReady = arg1 as () -> Unit
          onFavoritesReady()
        } else {
          val onError = arg2 as FragmentResultHandler?
          onError?.invoke(dto)
        }
      }

      2 -> {
        val favorites = p1 as MutableList<Favorite>
        val favorite = Favorite(
          id = arg1 as Int?,
          item = arg2 as String?,
          pushPreferences = PushPreferencesDTO(true, false, false, false),
        )
        favorites.add(favorite)
      }

      3 -> {
        val dto = p1 as MatchVoteResponseDTO?
        (arg1 as MatchDetailsViewModel).handleVoteResponse(arg2 as Match, dto!!)
      }

      else -> {
        val articlesResponse = p1 as List<ArticlelistItem>?
        articlesResponse?.forEach { item ->
          val content = item.content
          if (content != null && content.id != null) {
            (arg2 as NewsViewModel).articleLinks.add(Pair(content.id, content.canonical ?: ""))
          }
        }
        val liveData = arg1 as g0_2<ArticleFetchState>
        // This is set even when the response list is null, so observers leave the loading state
        // either way.
        liveData.value = ArticleFetchState.DATA_FETCHED
      }
    }
    return Unit
  }
}
