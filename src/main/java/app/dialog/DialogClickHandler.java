package app.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import navigation.NavigationHelper;

import dk.zenmero.forgotpassword.ForgotPasswordBottomDialogFragment;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int actionId;
    public final Fragment fragment;

    public DialogClickHandler(Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        switch (actionId) {
            case 0:
                NavigationHelper.INSTANCE.findNavController((ForgotPasswordBottomDialogFragment) fragment).navigateUp();
                break;
            // Any other id (the match details screen's dialog) stands in DialogClickHandlerParked.java
            // until MatchDetailsFragment builds.
        }
    }

}
