/*
 * Maps each emitted Favorite to the tournaments-list request for that favorite's id, so it can
 * serve as the function of an RxJava flatMap-style operator. A value that is not a Favorite fails
 * the cast with ClassCastException.
 */
package app.featured2

import dk.zenmero.favorites.Favorite
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object  TournamentsListMapper : Function<Any, ObservableSource<out Any>> {
    override fun apply(value: Any): ObservableSource<out Any> {
        val favorite = value as Favorite
        return RetrofitServiceProvider.aggregatorAndStatsApi.getTournamentsList(favorite.id.toString())
    }
}
