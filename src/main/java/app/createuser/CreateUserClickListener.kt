/*
 * Handles clicks in the create-user dialog, with the branch fixed by the integer passed in at
 * construction. The create branch checks four text fields in the fragment's binding and marks
 * every failing field with an inline error. Only when all four pass does it build a registration
 * request from the view model and run it off the main thread. A successful reply is tracked, saved
 * as the login and followed by navigation to favorites configuration. A failed reply is shown and
 * its error codes are routed back to the matching fields.
 */
package app.createuser

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.auth.AuthStateManager
import app.auth.registerUserWithRetry
import com.google.firebase.messaging.FirebaseMessaging
import account.LoginScope
import app.core.SwitchingCallback
import dk.zenmero.R
import dk.zenmero.createuser.CreateUserBottomDialogFragment
import dk.zenmero.networking.RegisterUserDTO
import dk.zenmero.networking.RegisterUserPermissionDTO
import dk.zenmero.tracking.TrackingEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.TrackingHelper

// action: 0 opens the read-more link, 1 validates and registers the user, anything else closes the dialog
class CreateUserClickListener(
    private val fragment: CreateUserBottomDialogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> onReadMore()
            1 -> onCreateUserClick()
            else -> onCloseClick()
        }
    }

    /**
     * Tracks the close event first, then pops the dialog off the navigation back stack.
     */
    private fun onCloseClick() {
        TrackingHelper.trackEvent(
            TrackingEvents.close_creating_user,
            mapOf("Page_type" to "creating_user_profile")
        )
        fragment.findNavController().navigateUp()
    }

    /**
     * Opens the string resource as a URI with ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if no app can handle it.
     */
    private fun onReadMore() {
        fragment.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(fragment.getString(R.string.medielogin_read_more_link))
            )
        )
    }

    /**
     * No check stops the later ones, so a form with several problems shows all of its errors at
     * once.
     */
    private fun onCreateUserClick() {


        val username: Boolean = fragment.binding.rowFive.editText.text.isNotEmpty();
        if (!username) {
            fragment.binding.rowFive.editText.error = fragment.getString(R.string.username_validation_error_text)
        }
        val emailInput = fragment.binding.rowOne.editText.text
        // Starts false, so an empty email field stays invalid even though no format check runs on
        // it.
        var email: Boolean = false

        if (emailInput.isNotEmpty()) {
            email =
                Patterns.EMAIL_ADDRESS.matcher(fragment.binding.rowOne.editText.text.toString())
                    .matches()
        } else {
            fragment.binding.rowOne.editText.error =
                fragment.getString(R.string.email_validation_error_text)
        }

        if (!email && emailInput.isNotEmpty()) {

            fragment.binding.rowOne.editText.error =
                fragment.getString(R.string.email_format_validation_error_text)
        }

        val password: Boolean = fragment.binding.rowThree.editText.text.isNotEmpty();
        if (!password) {
            fragment.binding.rowThree.editText.error = fragment.getString(R.string.password_validation_error_text)
        }

        // True when the repeat field has text, despite its name.
        val repeatPasswordIsEmpty: Boolean = fragment.binding.rowFour.editText.text.isNotEmpty();

        var repeatPassword: Boolean = false

        if (repeatPasswordIsEmpty) {
            // The comparison is exact and case-sensitive, so "abc" against "abC" sets the mismatch
            // error.
            if (fragment.binding.rowThree.editText.text.toString() != fragment.binding.rowFour.editText.text.toString()) {
                fragment.binding.rowFour.editText.error =
                    fragment.getString(R.string.password_match_validation_error_text)
            } else {
                repeatPassword = true
            }
        } else {
            fragment.binding.rowFour.editText.error =
                fragment.getString(R.string.repeat_password_validation_error_text)
        }

        // The request values come from the view model's email, username, password and
        // repeatPassword, not from the edit texts checked above.
        if (username && email && password && repeatPassword) {
            val registerUserDTO = RegisterUserDTO(
                fragment.createUserViewModel.email.value,
                fragment.createUserViewModel.username.value,
                fragment.createUserViewModel.password.value,
                fragment.createUserViewModel.repeatPassword.value,
                listOf(RegisterUserPermissionDTO("medielogin", 1, true))
            )

            // Loading is cleared as soon as the call returns, before either outcome is handled.
            fragment.createUserViewModel.loading.set(true)
            // The coroutine runs in the view model's scope and can outlive the fragment's view,
            // which is why the fragment is checked again after the reply.
            fragment.createUserViewModel.viewModelScope.launch(Dispatchers.Main) {
                val apiResponse = withContext(Dispatchers.IO) {
                    registerUserWithRetry(registerUserDTO)
                }
                fragment.createUserViewModel.loading.set(false)
                // Success means the reply's error list is null or empty.
                if (apiResponse.errors.isNullOrEmpty()) {

                    val firebaseEventParams = Bundle().apply {
                        // The source is null when the fragment has no arguments or lacks this key.
                        putString("acquisition_source", fragment.arguments?.getString("user_created_source_key"))
                    }
                    TrackingHelper.logFirebaseEvent(firebaseEventParams, "sign_up")

                    TrackingHelper.logMappedEvent(
                        "creating_user_completed",
                        mapOf("Page_type" to "creating_user_profile")
                    )

                    // The login must be saved before isLoggedIn is checked, because the token
                    // request depends on that check.
                    AuthStateManager.saveLogin(apiResponse)
                    if (AuthStateManager.isLoggedIn()) {
                        // The token is fetched asynchronously, and the callback runs when the task
                        // completes.
                        FirebaseMessaging.getInstance().token.addOnCompleteListener(
                            SwitchingCallback(
                                8
                            )
                        )
                    }
                    // Navigation is skipped if the fragment was detached or lost its view while
                    // the request ran.
                    if (fragment.isAdded && fragment.view != null) {
                        LoginScope.scope.launch {
                            fragment.navigateToFavoritesConfiguration()
                        }
                    }
                } else {
                    // Errors are shown in general first, and then each known code is also set on
                    // one field. For example, code 2001 lands on the username row, and unlisted
                    // codes appear only through showErrors.
                    apiResponse.errors?.let {
                        if (it.isNotEmpty() && fragment.isAdded && fragment.view != null) {
                            apiResponse.showErrors(fragment.requireContext())
                            for (error in it) {
                                when (error?.code) {
                                    1000, 2000 -> {
                                        fragment.binding.rowOne.editText.error = error?.message
                                    }
                                    1001, 2001 -> {
                                        fragment.binding.rowFive.editText.error = error?.message
                                    }
                                    1002, 2002, 1004 -> {
                                        fragment.binding.rowThree.editText.error = error?.message
                                    }
                                    1003, 2003 -> {
                                        fragment.binding.rowFour.editText.error = error?.message

                                    }
                                }
                            }
                        }
                    }

                }
            }

        }
    }
}
