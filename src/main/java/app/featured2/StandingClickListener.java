/*
 * Click handler on a standing that opens its table details through the navigation controller of
 * the owning StandingTableFragment.
 */
package app.featured2;

import android.view.View;

import dk.zenmero.networking.Standing;

public final class StandingClickListener implements View.OnClickListener {
    public final int variant;
    public final StandingTableFragment owner;
    public final Standing standing;

    public StandingClickListener(Standing standing, StandingTableFragment standingTableFragment, int variant) {
        this.variant = variant;
        this.owner = standingTableFragment;
        this.standing = standing;
    }

    @Override
    public final void onClick(View v) {
        StandingTableFragment owner = this.owner;
        Standing current = this.standing;
        // Both branches run the same steps, and a null standing makes the click do nothing.
        switch (this.variant) {
            case 0:
                if (current != null) {
                    Integer id = current.getSeason().getId();
                    // A missing season id falls back to 0, so a standing whose season has no id
                    // opens details for season 0.
                    int seasonId = 0;
                    if (id != null) {
                        seasonId = id.intValue();
                    }
                    // The tournament id is passed as -1, and the standing's name becomes the
                    // tournament title.
                    ActionTablesToTableDetails action = new ActionTablesToTableDetails(seasonId, -1, current.getName());
                    androidx.navigation.fragment.NavHostFragment.findNavController(owner).navigate(action);
                }
                return;
            default:
                if (current != null) {
                    Integer id = current.getSeason().getId();
                    int seasonId = 0;
                    if (id != null) {
                        seasonId = id.intValue();
                    }
                    ActionTablesToTableDetails action = new ActionTablesToTableDetails(seasonId, -1, current.getName());
                    androidx.navigation.fragment.NavHostFragment.findNavController(owner).navigate(action);
                }
                return;
        }
    }
}
