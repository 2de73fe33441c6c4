/*
 * Navigation directions from the tables screen to search, with no state of their own; every
 * instance carries the same fixed arguments, marking the search as started from tournaments rather
 * than from favorites or matches.
 */
package app.featured2;

import android.os.Bundle;

import dk.zenmero.R;

import androidx.navigation.NavDirections;

public final class ActionTablesToSearch implements NavDirections {

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("searchFromFavorites", false);
        bundle.putBoolean("searchFromMatches", false);
        bundle.putBoolean("searchFromTournaments", true);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_tablesFragment_to_searchFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        // With no fields, any two instances are equal, so only the type is checked.
        if (this != obj) {
            return obj instanceof ActionTablesToSearch;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the three fixed flags in argument order, which gives the same constant for every
        // instance, as equals requires.
        return (Boolean.hashCode(false) * 31 + Boolean.hashCode(false)) * 31 + Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionTablesFragmentToSearchFragment(searchFromFavorites=false, searchFromMatches=false, searchFromTournaments=true)";
    }
}
