/*
 * Holds profile screen state. loading starts false and is raised by ProfileClickListener before
 * the consent dialog, while selectedIndex starts at -1.
 */
package profile.ui

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

class ProfileViewModel : ViewModel() {
    var selectedIndex = -1
    var callback: (() -> Unit)? = null

    val loading: ObservableBoolean = ObservableBoolean()

    init {
        this.loading.set(false)
    }
}
