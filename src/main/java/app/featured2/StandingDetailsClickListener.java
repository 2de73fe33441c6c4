/*
 * Click handler that asks TablesFragment to open details for one standing, passing its id and
 * name.
 */
package app.featured2;

import android.view.View;

import dk.zenmero.networking.Standing;
import dk.zenmero.tables.TablesFragment;

public final class StandingDetailsClickListener implements View.OnClickListener {
    public final int variant;
    public final TablesFragment fragment;
    public final Standing standing;

    public StandingDetailsClickListener(TablesFragment tablesFragment, Standing standing, int variant) {
        this.variant = variant;
        this.fragment = tablesFragment;
        this.standing = standing;
    }

    @Override
    public final void onClick(View view) {
        // Variants 0 to 5 and any other value all make the same openDetails call, so the variant
        // does not alter the outcome. The standing must be non-null, because its id and name are
        // read directly.
        switch (this.variant) {
            case 0:
                this.fragment.openDetails(this.standing.getId(), this.standing.getName());
                return;
            case 1:
                this.fragment.openDetails(this.standing.getId(), this.standing.getName());
                return;
            case 2:
                this.fragment.openDetails(this.standing.getId(), this.standing.getName());
                return;
            case 3:
                this.fragment.openDetails(this.standing.getId(), this.standing.getName());
                return;
            case 4:
                this.fragment.openDetails(this.standing.getId(), this.standing.getName());
                return;
            case 5:
                this.fragment.openDetails(this.standing.getId(), this.standing.getName());
                return;
            default:
                this.fragment.openDetails(this.standing.getId(), this.standing.getName());
                return;
        }
    }
}
