/*
 * Fetches the push token, asks the server to delete it, then signs out locally, and logout returns
 * before any of this finishes.
 */
package user

import androidx.lifecycle.ViewModel
import app.auth.AuthStateManager
import com.google.firebase.messaging.FirebaseMessaging
import dk.zenmero.networking.LogoutRequestDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The signed-in user as the login, create-user and profile screens share it.
 */
class UserViewModel : ViewModel() {

    /**
     * Deletes this device's push token at the server while the access token still authorizes the
     * call, then clears the stored credentials, whatever the server answered.
     */
    fun logout() {
        // A failed token fetch still sends the request, with a null token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token = if (task.isSuccessful) task.result else null
            // The call runs on the io scheduler and signOut on the main thread, on success and
            // error alike.
            RetrofitServiceProvider.userAndForumService.deleteDeviceToken(LogoutRequestDTO(token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ AuthStateManager.signOut() }, { AuthStateManager.signOut() })
        }
    }
}
