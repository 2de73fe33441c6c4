package app.featured2;

import android.os.Bundle;

import dk.zenmero.R;

import p1.f0_2;

public final class ActionTablesToSearch implements f0_2 {

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("searchFromFavorites", false);
        bundle.putBoolean("searchFromMatches", false);
        bundle.putBoolean("searchFromTournaments", true);
        return bundle;
    }

    @Override
    public final int b() {
        return R.id.action_tablesFragment_to_searchFragment;
    }

    /**
     * The class has no state, so every instance equals every other.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof ActionTablesToSearch;
        }
        return true;
    }

    /**
     * Built only from constants, so all instances share one hash, which keeps it consistent with
     * equals.
     */
    @Override
    public final int hashCode() {
        return com.google.android.gms.internal.ads.a_2.e(Boolean.hashCode(false) * 31, 31, false) + Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionTablesFragmentToSearchFragment(searchFromFavorites=false, searchFromMatches=false, searchFromTournaments=true)";
    }
}
