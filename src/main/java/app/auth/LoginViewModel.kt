/*
 * Holds the login form's observable email, password and loading state, and performs the login call
 * off the main thread.
 */
package app.auth

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import dk.zenmero.networking.LoginDTO
import dk.zenmero.networking.UserLoginResponseDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginViewModel : ViewModel() {
    val email = ObservableField<String>("")
    val password = ObservableField<String>("")
    val loading = ObservableBoolean()

    suspend fun login(loginDto: LoginDTO): UserLoginResponseDTO {
        // LoginClickListener reads this flag to ignore repeated clicks. The finally block clears
        // it even when the call throws.
        loading.set(true)

        val result = try {
            withContext(Dispatchers.IO) { loginRetry(loginDto) }
        } finally {
            loading.set(false)
        }

        return result
    }
}
