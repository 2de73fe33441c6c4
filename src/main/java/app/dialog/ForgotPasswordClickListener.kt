package app.dialog

import android.util.Patterns
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.auth.forgotPasswordRetry
import navigation.NavigationHelper
import com.gemius.sdk.audience.BaseEvent
import dk.zenmero.R
import dk.zenmero.forgotpassword.ForgotPasswordBottomDialogFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.TrackingHelper

/**
 * key selects the action: 0 navigates up, any other value validates the email field and submits
 * the reset request.
 */
class ForgotPasswordClickListener(private val fragment: ForgotPasswordBottomDialogFragment, private val key: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (key) {
            0 -> NavigationHelper.findNavController(fragment).navigateUp()
            else -> {
                // Null text skips this branch; the pattern check below then rejects it, because
                // null.toString() gives the string "null".
                if (fragment.binding.header.editText.getText()?.length == 0) {
                    fragment.binding.header.editText.error = fragment.getString(R.string.email_validation_error_text)
                } else {
                    val emailPattern = Patterns.EMAIL_ADDRESS
                    // matches() must cover the whole input, so leading or trailing spaces make an
                    // otherwise valid address fail.
                    if (!emailPattern.matcher(fragment.binding.header.editText.text.toString()).matches()) {
                        fragment.binding.header.editText.error = fragment.getString(R.string.email_format_validation_error_text)
                    } else {
                        // Launch a coroutine in the view model's scope
                        fragment.viewModel.viewModelScope.launch {
                            // Set before the request and cleared in the finally block below, or here
                            // when the request is cancelled, so it resets after success, failure or
                            // cancellation.
                            fragment.viewModel.visible.set(true)
                            try {
                                // Get email text from binding
                                val email = fragment.binding.header.editText.text.toString()
                                // Run the forgot password request on the IO dispatcher
                                withContext(Dispatchers.IO) { forgotPasswordRetry(email) }
                            } catch (exception: Exception) {
                                if (exception is CancellationException) {
                                    fragment.viewModel.visible.set(false)
                                    throw exception
                                }
                                // An unknown email is refused; the answer below is the same either way.
                            }
                            try {
                                // Send tracking events
                                TrackingHelper.logFirebaseEvent(null, "forgot_password")
                                TrackingHelper.trackGemiusPageView("profile", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)

                                // Show the confirmation dialog
                                val alertDialog = AlertDialog.Builder(fragment.requireContext()).create()
                                alertDialog.setMessage("Vi har sendt en ny adgangskode til dig, hvis email-adressen er oprettet. Tjek din indbakke.")
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", DialogClickHandler(fragment, 0))
                                alertDialog.show()
                            } finally {
                                fragment.viewModel.visible.set(false)
                            }
                        }
                    }
                }
            }
        }
    }
}
