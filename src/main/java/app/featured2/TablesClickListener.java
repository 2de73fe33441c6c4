/*
 * Click handler for buttons on the tables screen that routes by variant, using TablesFragment's
 * navigation controller, either to the intro dialog or, for a logged-in user, to favorites
 * configuration.
 */
package app.featured2;

import android.view.View;

import dk.zenmero.R;
import dk.zenmero.tables.TablesFragment;
import dk.zenmero.tracking.TrackingEvents;

import app.auth.AuthStateManager;
import tracking.TrackingHelper;

public final class TablesClickListener implements View.OnClickListener {
    public final int variant;
    public final TablesFragment fragment;

    public TablesClickListener(TablesFragment tablesFragment, int variant) {
        this.variant = variant;
        this.fragment = tablesFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.variant) {
            // Variant 0 first records a start-creating-user event tagged with page type Tables,
            // then opens the intro dialog through the nav_to_introDialog action.
            case 0:
                TrackingHelper.INSTANCE.trackEvent(TrackingEvents.start_creating_user, java.util.Collections.singletonMap("Page_type", "Tables"));
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.nav_to_introDialog));
                return;
            default:
                // Any other variant checks login: signed-in users go to the favorites
                // configuration, and others get the intro dialog through the tables fragment's own
                // action instead.
                if (AuthStateManager.INSTANCE.isLoggedIn()) {
                    TabelsToFavoritesConfigurationDirections favoritesAction = new TabelsToFavoritesConfigurationDirections();
                    androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(favoritesAction);
                    return;
                }
                androidx.navigation.ActionOnlyNavDirections introAction = new androidx.navigation.ActionOnlyNavDirections(R.id.action_tablesFragment_to_introDialog);
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(introAction);
                return;
        }
    }
}
