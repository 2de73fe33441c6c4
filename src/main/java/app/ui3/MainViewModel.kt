package app.ui3

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

/** The article search screen's state: whether its results show and whether a search is loading. */
class MainViewModel : ViewModel() {
    @JvmField
    val visible = ObservableBoolean(false)
    @JvmField
    val loading = ObservableBoolean(false)
}
