package app.featured2

import dk.zenmero.favorites.Favorite
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import util.fn.ValueFunction

object  TournamentsListMapper : ValueFunction {
    override fun apply(value: Any): Any {
        val favorite = value as Favorite
        // value must be a Favorite or the cast throws. The id is sent as a string.
        return RetrofitServiceProvider.aggregatorAndStatsApi.getTournamentsList(favorite.id.toString())
    }
}
