/*
 * Performs the action of a parameterless callback, chosen by its id, on a receiver of the matching
 * type: a back press, closing a details dialog or the consent layer, copying consent text to the
 * clipboard, or asking the user to confirm the profile's log-out. Each branch casts receiver
 * first, so a receiver of the wrong type throws ClassCastException before anything happens. Every
 * path returns Unit, including ids with no branch.
 */
package app.consent

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.auth.DialogButtonListener
import backevent.BackPressDispatcher
import com.bumptech.glide.load.engine.n_2
import com.gemius.sdk.audience.BaseEvent
import com.google.android.exoplayer2.ui.m_2
import consentview.ConsentPresenter
import consentview.LayerViewModel
import dialogs.DialogController
import dk.zenmero.R
import dk.zenmero.profile.ProfileFragment
import tracking.TrackingHelper

/**
 * ConsentActionReference's roles whose classes are not built (ids 3 to 5 and 7 to 9: the
 * back-press dispatcher, the details dialog holder, the
 * SDK's layer view model and copy presenter, the profile's log-out confirmation); they move back into
 * invoke()'s when once those build.
 */
internal fun ConsentActionReference.invokeParked(receiver: Any, callbackId: Int): Any? {
        // Ids with no branch here, such as 0, 1, 2 and 6, do nothing and reach the final return.
        when (callbackId) {
            // Ids 3 and 4 behave identically.
            3 -> {
                val delegate = receiver as BackPressDispatcher
                delegate.onBackPressed()
                return Unit
            }

            4 -> {
                val delegate = receiver as BackPressDispatcher
                delegate.onBackPressed()
                return Unit
            }

            5 -> {
                val deviceInfoDialog = receiver as DialogController
                // The safe call makes this a no-op while no dialog is held, for example before the
                // opener has stored the dialog it showed.
                deviceInfoDialog.dialog?.dismiss()
                // Clearing the reference after dismissing keeps a later call from dismissing the
                // same dialog again.
                deviceInfoDialog.dialog = null
                return Unit
            }

            7 -> {
                val viewModel = receiver as LayerViewModel
                viewModel.dismiss()
                return Unit
            }

            8 -> {
                val presenter = receiver as ConsentPresenter
                // The label cast happens outside the try below, so labels of another type throw
                // ClassCastException to the caller instead of being ignored.
                val label = (presenter.settings.labels as n_2).a as String
                val text = presenter.copyText
                val context: Context = presenter.context

                // A failure while copying to the clipboard is ignored, and the call still returns
                // Unit.
                try {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
                } catch (e: Throwable) {
                    // ignore
                } finally {
                    // Returning from finally also discards anything the catch could rethrow, so
                    // this branch never throws once the try is entered.
                    return Unit
                }
            }

            9 -> {
                // The fragment supplies the context and all strings for the dialog built below.
                val fragment = receiver as ProfileFragment
                // The log-out dialog is tracked as a partial page view before it appears.
                TrackingHelper.trackPageView(
                    "profile",
                    eventType = BaseEvent.EventType.PARTIAL_PAGEVIEW
                )

                // create() builds the dialog without showing it. apply then sets the title, the
                // message and both buttons on that instance before show().
                val dialog = AlertDialog.Builder(fragment.requireContext()).create().apply {
                    setTitle(R.string.profile_log_out_dialog_title)
                    setMessage(fragment.getString(R.string.profile_log_out_dialog_message))
                    setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        fragment.getString(R.string.profile_log_out_dialog_positive),
                        m_2(1, this, fragment)
                    )
                    setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        fragment.getString(R.string.profile_log_out_dialog_negative),
                        DialogButtonListener(this, 2)
                    )
                    // getButton returns null until the dialog is shown, so the button colours can
                    // only be set after show().
                    show()
                    getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                    getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.DKGRAY)
                }
                return Unit
            }

        }
        return Unit
}
