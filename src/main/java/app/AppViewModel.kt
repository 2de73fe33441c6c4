/*
 * Holds the splash flag as a state flow that starts true, and a shared flow of update-check
 * requests.
 */
package app

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The activity's splash and in-app update state. The splash is kept until the update check has
 * finished.
 */
class AppViewModel : ViewModel() {

    class SplashState(val keepOnScreen: MutableStateFlow<Boolean>)

    val splashState = SplashState(MutableStateFlow(true))

    /**
     * Each emission asks the activity for another update check.
     */
    val updateChecks = MutableSharedFlow<Unit>()

    fun hideSplash() {
        /**
         * Setting the flag false releases the splash; nothing here sets it back to true.
         */
        splashState.keepOnScreen.value = false
    }

    fun onUpdateCheckFinished() {
        hideSplash()
    }
}
