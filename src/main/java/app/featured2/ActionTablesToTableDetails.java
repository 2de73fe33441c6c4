/*
 * Navigation directions from the tables screen to the table details graph, carrying a season id, a
 * tournament id and a tournament title. getArguments, equals, hashCode and toString all use these
 * three values, plus a favorite flag that is always false.
 */
package app.featured2;

import android.os.Bundle;

import dk.zenmero.R;

import androidx.navigation.NavDirections;

public final class ActionTablesToTableDetails implements NavDirections {
    public final int seasonId;
    public final int tournamentId;
    public final String tournamentTitle;

    public ActionTablesToTableDetails(int seasonId, int tournamentId, String tournamentTitle) {
        this.seasonId = seasonId;
        this.tournamentId = tournamentId;
        this.tournamentTitle = tournamentTitle;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The bundle keys are seasonIds and tournamentIds, each holding a single int, and toString
        // uses the same names.
        bundle.putInt("seasonIds", this.seasonId);
        bundle.putInt("tournamentIds", this.tournamentId);
        bundle.putString("tournamentTitle", this.tournamentTitle);
        bundle.putBoolean("favorite", false);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_tablesFragment_to_table_details_graph;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another instance with the same season, tournament and title; favorite
            // needs no check because it is always false.
            return (obj instanceof ActionTablesToTableDetails) && this.seasonId == ((ActionTablesToTableDetails) obj).seasonId && this.tournamentId == ((ActionTablesToTableDetails) obj).tournamentId && this.tournamentTitle.equals(((ActionTablesToTableDetails) obj).tournamentTitle);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with factor 31 and then adds the hash of the constant favorite
        // flag. For example, seasonId 1 and tournamentId 2 give (1*31+2)*31 = 1023, and the result
        // is (1023 + title hash)*31 + Boolean.hashCode(false).
        int hashCode = ((Integer.valueOf(this.seasonId).hashCode() * 31 + Integer.hashCode(this.tournamentId)) * 31 + this.tournamentTitle.hashCode()) * 31;
        return Boolean.valueOf(false).hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionTablesFragmentToTableDetailsGraph(seasonIds=");
        sb.append(this.seasonId);
        sb.append(", tournamentIds=");
        sb.append(this.tournamentId);
        sb.append(", tournamentTitle=");
        sb.append(this.tournamentTitle);
        sb.append(", favorite=");
        sb.append(false);
        sb.append(')');
        return sb.toString();
    }
}
