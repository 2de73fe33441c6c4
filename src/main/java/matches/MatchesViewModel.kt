/*
 * Holds the matches screen's observable state for data binding: loading, progress, emptiness,
 * on-screen position, title and the last matches response. Fragments fetch it from the activity's
 * ViewModelProvider, so these values are shared across its pages.
 */
package matches

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.i_2
import androidx.lifecycle.ViewModel

import dk.zenmero.AppContext
import app.consent.ConsentCallbackReference
import dk.zenmero.R
import dk.zenmero.networking.MatchesResponseDTO
import initializers.LazyInitializer

class MatchesViewModel : ViewModel() {
    val progress = i_2(0f)
    val title = AppContext.context.getString(R.string.matches_title)
    val isLoading = ObservableBoolean(false)
    val observableValue: i_2<Any?> by lazy(LazyInitializer(8))
    val onScreenPosition = ObservableField<Any>()
    val isEmpty = ObservableBoolean(false)
    var matchesResponse: MatchesResponseDTO? = null
    /**
     * callback must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: ConsentCallbackReference
}
