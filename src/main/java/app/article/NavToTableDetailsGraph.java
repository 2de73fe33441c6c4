/*
 * Directions to the table-details graph, carrying a tournament id and title. The argument bundle
 * always adds seasonIds -1 and favorite false. equals, hashCode and toString treat those two as
 * constants, so two instances differ only by id and title.
 */
package app.article;

import android.os.Bundle;

import dk.zenmero.R;
import androidx.navigation.NavDirections;

public final class NavToTableDetailsGraph implements NavDirections {
    public final int tournamentIds;
    public final String tournamentTitle;

    public NavToTableDetailsGraph(int tournamentIds, String tournamentTitle) {
        this.tournamentIds = tournamentIds;
        this.tournamentTitle = tournamentTitle;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("seasonIds", -1);
        bundle.putInt("tournamentIds", this.tournamentIds);
        bundle.putString("tournamentTitle", this.tournamentTitle);
        bundle.putBoolean("favorite", false);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.nav_to_table_details_graph;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavToTableDetailsGraph)) {
            return false;
        }
        NavToTableDetailsGraph navToTableDetailsGraph = (NavToTableDetailsGraph) obj;
        navToTableDetailsGraph.getClass();
        // A null title throws here; equal instances need the same id and equal titles.
        return this.tournamentIds == navToTableDetailsGraph.tournamentIds && this.tournamentTitle.equals(navToTableDetailsGraph.tournamentTitle);
    }

    @Override
    public final int hashCode() {
        // Worked for id 5 and title hash h: ((-1*31+5)*31+h)*31+1237 = (h-806)*31+1237, since
        // Integer.hashCode(-1) is -1 and Boolean.hashCode(false) is 1237.
        return Boolean.hashCode(false) + (((Integer.hashCode(-1) * 31 + Integer.hashCode(this.tournamentIds)) * 31 + this.tournamentTitle.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavToTableDetailsGraph(seasonIds=-1, tournamentIds=");
        sb.append(this.tournamentIds);
        sb.append(", tournamentTitle=");
        return sb.append(this.tournamentTitle).append(", favorite=false)").toString();
    }
}
