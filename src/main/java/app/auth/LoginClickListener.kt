/*
 * Handles the login dialog's button clicks, choosing the behaviour from an integer action code
 * given at construction. Codes 0 to 2 navigate or open a link. Any other value runs form
 * validation and, if it passes, starts the login coroutine in the view model's scope.
 */
package app.auth

import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import dk.zenmero.R
import dk.zenmero.login.LoginBottomDialogFragment
import dk.zenmero.networking.LoginDTO
import kotlinx.coroutines.launch

/**
 * A separate instance is needed for each button, because the action is fixed per instance.
 */
class LoginClickListener(
    private val fragment: LoginBottomDialogFragment,
    private val action: Int
) : View.OnClickListener {

    /**
     * Example: action 2 pops the back stack. Action 7, or any code outside 0 to 2, falls to
     * login().
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.findNavController().navigate(R.id.action_loginDialog_to_forgotPasswordDialog, null, null)
            1 -> {
                // The link target comes from a string resource, so changing it needs no code
                // change.
                val uri = Uri.parse(fragment.getString(R.string.medielogin_read_more_link))
                fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            2 -> fragment.findNavController().navigateUp()
            else -> login()
        }
    }

    private fun login() {
        // Ignore clicks while a login request is running
        if (fragment.viewModel.loading.get()) return

        // Both fields are always checked, so the email and password errors can show together.
        val emailValid: Boolean
        if (fragment.binding.topField.editText.text.isEmpty()) {
            fragment.binding.topField.editText.error = fragment.getString(R.string.email_validation_error_text)
            emailValid = false
        } else if (Patterns.EMAIL_ADDRESS.matcher(fragment.binding.topField.editText.text.toString()).matches()) {
            emailValid = true
        } else {
            fragment.binding.topField.editText.error = fragment.getString(R.string.email_format_validation_error_text)
            emailValid = false
        }

        // Only emptiness is checked for the password. There is no length or format rule.
        var passwordValid = true
        if (fragment.binding.bottomField.editText.text.isEmpty()) {
            fragment.binding.bottomField.editText.error = fragment.getString(R.string.password_validation_error_text)
            passwordValid = false
        }

        // The request is built from the view model's email and password fields, with password
        // first in the DTO constructor.
        if (emailValid && passwordValid) {
            val loginDto = LoginDTO(fragment.viewModel.password.get(), fragment.viewModel.email.get())
            // The launch uses viewModelScope, so the request is cancelled when the view model is
            // cleared.
            fragment.viewModel.viewModelScope.launch { fragment.loginCoroutine(loginDto) }
        }
    }
}
