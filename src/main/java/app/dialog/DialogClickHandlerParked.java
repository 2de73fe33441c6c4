package app.dialog;

import android.content.DialogInterface;

import dk.zenmero.matchdetails.MatchDetailsFragment;

/**
 * DialogClickHandler's role that waits for a class not built yet: any id other than 0, the match
 * details screen's dialog. It moves back into onClick's switch once MatchDetailsFragment builds.
 */
final class DialogClickHandlerParked {

    static void onClickParked(DialogClickHandler handler, DialogInterface dialog, int which) {
        // Any id other than 0 is treated as a MatchDetailsFragment; a fragment of another type
        // makes the cast throw ClassCastException.
        switch (handler.actionId) {
            case 1:
            default:
                final MatchDetailsFragment fragment = (MatchDetailsFragment) handler.fragment;
                // With no dialogHost the click does nothing.
                if (fragment.dialogHost != null) fragment.dialogHost.dismiss();
        }
    }

}
