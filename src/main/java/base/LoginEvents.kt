package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.auth.AuthStateManager
import kotlinx.coroutines.flow.map

/** The user's login state as a screen observes it. */
object LoginEvents {
    /** True while a user is logged in; each login and logout gives a new value. */
    fun loginLiveData(): LiveData<Boolean> =
        AuthStateManager.authState.map { it.refreshToken != null }.asLiveData()
}
