/*
 * Keeps one in-memory login state as a StateFlow and mirrors each change made through
 * persistAuthState into shared preferences as Gson JSON under the V2 credentials key. On first use
 * the object loads that JSON. If it is absent, it moves an older stored login response into the V2
 * form and deletes the old entry. saveLogin and signOut replace the state in compare-and-set loops
 * that persist the new value before swapping it in. If another writer changes the flow between the
 * read and the swap, the loop reads again and repeats.
 */
package app.auth

import kotlinx.coroutines.Dispatchers
import logging.BundleLogger as AppLog
import prefs.SharedPrefsHelper as SecurePrefs
import app.ui2.CoroutineScopes
import tracking.TrackingHelper
import com.gemius.sdk.audience.BaseEvent
import com.google.gson.Gson
import dk.zenmero.common.SharedPrefKey
import dk.zenmero.networking.UserLoginResponseDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

object AuthStateManager {

    @JvmField val gson = Gson()
    private val authStateFlow = MutableStateFlow(AuthState())

    val authState = authStateFlow.asStateFlow()
    /**
     * Writable access to the same flow for this module; writing through it skips persistAuthState,
     * so preferences are not updated.
     */
    internal val mutableAuthState get() = authStateFlow

    init {
        var currentState: AuthState
        var nextState: AuthState
        // The whole load, migration included, runs again if the flow changed between reading
        // currentState and the compare-and-set.
        do {
            currentState = authStateFlow.value
            val credentialsJson =
                SecurePrefs.get(SharedPrefKey.SHARED_PREFERENCE_USER_CREDENTIALS_V2) as String?
            val newCredentials = credentialsJson?.let {
                gson.fromJson(it, AuthState::class.java)
            }

            nextState = if (newCredentials != null) {
                newCredentials
            } else {
                AppLog.log()
                val legacyKey = SharedPrefKey.SHARED_PREFERENCE_USER_CREDENTIALS
                // Gson returns null for a null string, so with neither key stored legacyJson is
                // null and the state falls back to an empty AuthState.
                val legacyJson = gson.fromJson(
                    SecurePrefs.get(legacyKey) as String?,
                    UserLoginResponseDTO::class.java
                )
                if (legacyJson != null) {
                    // The V2 copy is written before the legacy key is removed, so the credentials
                    // are never held under neither key.
                    persistAuthState(legacyJson.toAuthState())
                    SecurePrefs.preferences().edit().remove(legacyKey.toString()).apply()
                }
                AppLog.log()
                legacyJson?.toAuthState() ?: AuthState()
            }
        } while (!authStateFlow.compareAndSet(currentState, nextState))
        AppLog.log()
    }

    /**
     * Only the refresh token decides this; a state with an access token but no refresh token
     * counts as logged out.
     */
    fun isLoggedIn(): Boolean = authStateFlow.value.refreshToken != null

    /** The login state as the trackers report it. */
    fun getLoginStatus(): String = if (isLoggedIn()) "logged_in" else "logged_out"

    /** Resets the auth state and persists the empty state in the calling thread. */
    fun signOut() {
        AppLog.log()
        TrackingHelper.logFirebaseEvent(null, "sign_out")
        TrackingHelper.trackGemiusPageView("profile", emptyMap(), BaseEvent.EventType.PARTIAL_PAGEVIEW)
        // This background reset and the loop below both set an empty state; the compare-and-set
        // loop still completes whichever lands first.
        CoroutineScopes.mainScope.launch(Dispatchers.IO) {
            authStateFlow.value = AuthState()
        }
        var currentState: AuthState
        var nextState: AuthState
        // set and persist the state in the calling thread
        do {
            currentState = authStateFlow.value
            nextState = AuthState()
            // Persisting inside the loop means the empty JSON may be written more than once when
            // the compare-and-set retries.
            persistAuthState(nextState)
        } while (!authStateFlow.compareAndSet(currentState, nextState))
    }

    fun saveLogin(loginResponse: UserLoginResponseDTO) {
        var currentState: AuthState
        var nextState: AuthState
        do {
            currentState = authStateFlow.value
            nextState = loginResponse.toAuthState()
            persistAuthState(nextState)
        } while (!authStateFlow.compareAndSet(currentState, nextState))
        AppLog.log()
    }

    internal fun persistAuthState(authState: AuthState) {
        val json = gson.toJson(authState, AuthState::class.java)
        SecurePrefs.put(json, SharedPrefKey.SHARED_PREFERENCE_USER_CREDENTIALS_V2.name)
    }

    /**
     * Role strings that match no Role are dropped and a null list becomes empty, so roles ["user",
     * "admin"] give [USER].
     */
    private fun UserLoginResponseDTO.toAuthState() = AuthState(
        accessToken = accessToken,
        refreshToken = refreshToken,
        roles = roles?.mapNotNull {
            Role.Companion.fromValue(it)
        } ?: listOf()
    )

    /** A role the login response grants. */
    enum class Role(val value: String) {
        USER("user");

        companion object {
            /**
             * Returns null for a null or unmatched value, which lets mapNotNull above discard it.
             */
            fun fromValue(value: String?): Role? = values().firstOrNull { it.value == value }
        }
    }
}
