/*
 * Adapts plain functions and dialog setups to Android's dialog callbacks. DialogDismissListener
 * forwards a dismiss to its function. DialogShowListener acts once a dialog is shown: it either
 * stretches the dialog's window to the full screen or wires the notification dialog's positive
 * button. That button flips the live and result pushes together and updates the shown preference
 * at once. It then raises cardAlerts and sends the new preference on an IO thread, handling the
 * answer on the main thread.
 */
package app.consent4

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.matchdetails.formation.PushPreferenceResponseHandler
import app.ui2.ErrorHandlers
import dk.zenmero.common.enums.ObjectTypeEnum
import dk.zenmero.matchdetails.MatchDetailsFragment
import dk.zenmero.networking.MatchDetailsPushPreferences
import dk.zenmero.networking.MatchPushPreferenceDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/** Runs onDismiss when the dialog is dismissed. */
class DialogDismissListener(private val onDismiss: () -> Unit) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) = onDismiss()
}

/**
 * kind 0: the banner dialog (receiver) fills the window it is shown in. kind 1: the match screen's
 * notifications dialog (receiver the MatchDetailsFragment): its positive button turns the match's
 * live and result pushes on (or off, when both are on) at the server; the dialog stays open with its
 * progress bar until the answer (the push view model's cardAlerts flag) and closes then.
 */
class DialogShowListener(private val receiver: Any, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        when (kind) {
            // Kind 0 takes the dialog from receiver, not from the callback's argument, so receiver
            // must be that AlertDialog.
            0 -> (receiver as AlertDialog).window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            1 -> {
                val fragment = receiver as MatchDetailsFragment
                (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
                    val viewModel = fragment.pushPreferenceViewModel
                    val old = viewModel.preference
                    // on is false only when both pushes are already on: live true and results true
                    // turns both off, while any other mix, including no loaded preference, turns
                    // both on.
                    val on = !(old?.pushPreferences?.live == true && old.pushPreferences?.results == true)
                    // The shown preference changes at once; the response handler turns it back on failure.
                    old?.pushPreferences?.live = on
                    old?.pushPreferences?.results = on
                    // News and video choices are carried over unchanged; without a loaded
                    // preference the fragment's match id and the match type are used, and news and
                    // videos stay null.
                    val new = MatchPushPreferenceDTO(
                        old?.objectId ?: fragment.getMatchId(),
                        old?.item ?: ObjectTypeEnum.MATCH.value,
                        MatchDetailsPushPreferences(old?.pushPreferences?.news, old?.pushPreferences?.videos, on, on)
                    )
                    viewModel.cardAlerts.set(true)
                    RetrofitServiceProvider.userAndForumService.patchMatchDetailsPushPreferences(new)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ PushPreferenceResponseHandler(fragment, old, new).invoke(it) }, {
                            // A failed request is reported, then the early change is undone and
                            // cardAlerts is lowered again, so the shown state matches the
                            // server's.
                            ErrorHandlers.matchDetails.accept(it)
                            old?.pushPreferences?.live = !on
                            old?.pushPreferences?.results = !on
                            viewModel.cardAlerts.set(false)
                        })
                }
            }
        }
    }
}
