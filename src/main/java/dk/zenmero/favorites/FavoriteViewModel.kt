/*
 * Pairs a possibly null Favorite with its FavoritesStateEnum and ObservableField flags that
 * data-bound views can watch; setting a flag's value notifies its bound observers.
 */
package dk.zenmero.favorites

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import java.io.Serializable

/**
 * Every flag starts false except newsSubscription, which starts true.
 */
data class FavoriteViewModel(
    val favorite: Favorite?,
    val state: FavoritesStateEnum,
    var animate: ObservableField<Boolean> = ObservableField(false),
    var selected: ObservableField<Boolean> = ObservableField(false),
    var showOptionsIcon: ObservableField<Boolean> = ObservableField(false),
    var newsSubscription: ObservableField<Boolean> = ObservableField(true),
    var videosSubscription: ObservableField<Boolean> = ObservableField(false),
    var resultsSubscription: ObservableField<Boolean> = ObservableField(false),
    var liveScoreSubscription: ObservableField<Boolean> = ObservableField(false)
) : ViewModel(), Serializable {
}
