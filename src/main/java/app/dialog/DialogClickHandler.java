/*
 * Dialog button listener that picks its action by actionId. A value of 0 navigates up from a
 * ForgotPasswordBottomDialogFragment. Any other value dismisses the dialog host of a
 * MatchDetailsFragment.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import navigation.NavigationHelper;

import dk.zenmero.forgotpassword.ForgotPasswordBottomDialogFragment;
import dk.zenmero.matchdetails.MatchDetailsFragment;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int actionId;
    public final Fragment fragment;

    public DialogClickHandler(Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        // The fragment must be the type that goes with its actionId, or the cast throws
        // ClassCastException. A null dialog host is skipped.
        switch (actionId) {
            case 0:
                NavigationHelper.INSTANCE.findNavController((ForgotPasswordBottomDialogFragment) fragment).navigateUp();
                break;
            case 1:
            default:
                final MatchDetailsFragment fragment = (MatchDetailsFragment) this.fragment;
                if (fragment.getDialogHost() != null) fragment.getDialogHost().dismiss();
        }
    }

}
