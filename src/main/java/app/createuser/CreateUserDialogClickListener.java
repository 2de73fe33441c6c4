/*
 * Click handler shared by the create-user nagging dialog's two buttons, with the action fixed at
 * construction. The close path logs a mapped close event and cancels the dialog. Every other
 * action logs the start-creating-user event and navigates to the create-user destination. Both
 * events carry the same Page_type attribute.
 */
package app.createuser;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.Pair;

import androidx.navigation.ActionOnlyNavDirections;

import dk.zenmero.R;
import dk.zenmero.createuser.CreateUserNaggingDialogFragment;
import dk.zenmero.tracking.TrackingEvents;

import navigation.NavigationHelper;

import tracking.TrackingHelper;

import static kotlin.collections.MapsKt.mapOf;

public final class CreateUserDialogClickListener implements View.OnClickListener {
    /** 0 closes the dialog, any other value opens user creation. */
    public final int action;
    public final CreateUserNaggingDialogFragment fragment;

    public CreateUserDialogClickListener(CreateUserNaggingDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                TrackingHelper tracker = TrackingHelper.INSTANCE;
                tracker.logMappedEvent("modalstack_create_user_closed", mapOf(new Pair<>("Page_type", "modalstack_create_user")));
                // getDialog can be null when the fragment holds no dialog, so cancel runs only
                // when one exists.
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.cancel();
                }
                return;
            }
            default: {
                TrackingHelper tracker = TrackingHelper.INSTANCE;
                tracker.trackEvent(TrackingEvents.start_creating_user, mapOf(new Pair<>("Page_type", "modalstack_create_user")));
                // Navigation goes through the NavController found from this fragment, using an
                // action that carries no arguments.
                NavigationHelper.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.nav_to_create_user_dialog));
                return;
            }
        }
    }
}
