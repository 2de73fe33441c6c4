/*
 * Builds a confirm dialog whose positive button sends the delete request on the IO scheduler and
 * handles its reply on the main thread. The reply's error list, not the HTTP call alone, decides
 * whether the user is signed out.
 */
package dk.zenmero.profile

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.auth.AuthStateManager
import dk.zenmero.R
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The profile's delete-account destination: confirming deletes the logged-in user at the server,
 * then signs out as logout does, or says that something went wrong; cancel closes the dialog.
 */
class DeleteAccountDialogFragment : DialogFragment() {

    /**
     * Both buttons close the dialog when tapped; the negative one needs no listener for that.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.delete_account)
            .setMessage(R.string.delete_account_message)
            .setPositiveButton(R.string.delete_account) { _, _ ->
                val context = requireContext().applicationContext
                // The application context is captured now, because the dialog closes on the tap
                // and requireContext would throw once the fragment detaches before the reply.
                val failed = { Toast.makeText(context, R.string.generic_error_title, Toast.LENGTH_LONG).show() }
                // Only a reply whose errors are null or empty signs out; a reply with errors and a
                // stream error both show the same toast.
                RetrofitServiceProvider.userAndForumService.deleteUser()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ if (it.errors.isNullOrEmpty()) AuthStateManager.signOut() else failed() }, { failed() })
            }
            .setNegativeButton(R.string.profile_log_out_dialog_negative, null)
            .create()
}
