/*
 * Holds the tables screen's state: a title resolved once from the application context, the
 * standings, stages, favorites and selected response, and observable flags for empty, error and
 * loading.
 */
package app.featured2

import androidx.databinding.ObservableField
import androidx.databinding.i_2
import androidx.lifecycle.ViewModel
import dk.zenmero.AppContext
import dk.zenmero.R
import dk.zenmero.favorites.Favorite
import dk.zenmero.networking.FavoritStandingsResponseDTO
import dk.zenmero.networking.Standing

class TablesViewModel : ViewModel() {
    val title = AppContext.context.getString(R.string.tables_title)

    var standings: List<Standing>? = null
    var stages: List<Favorite?>? = null

    var favorites: MutableList<Standing>? = null
    var selectedDto: FavoritStandingsResponseDTO? = null

    val isEmpty = i_2<Float>()
    val hasError = i_2<Float>()
    /**
     * Starts as false until a load begins.
     */
    val isLoading = ObservableField(false)
}
