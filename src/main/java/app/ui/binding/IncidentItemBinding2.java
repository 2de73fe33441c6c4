/*
 * Declares the three variables of a match incident row, the incident, its match and an expanded
 * flag, as fields that subclasses fill in their abstract setters. The getters only return what was
 * stored, so each is null until its setter runs.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.zenmero.networking.IncidentsItem;
import dk.zenmero.networking.Match;

public abstract class IncidentItemBinding2 extends androidx.databinding.s_2 {
    public static final int FLAG_NONE;
    public IncidentsItem mIncident;
    public Match mMatch;
    public Boolean mExpanded;

    static {
        FLAG_NONE = 0;
    }

    public IncidentItemBinding2(int localFieldCount, View rootView, Object component) {
        // Passes the count, root and component through unchanged.
        super(localFieldCount, rootView, component);
    }

    public abstract void setExpanded(Boolean bool);

    public abstract void setIncident(IncidentsItem incidentsItem);

    public abstract void setMatch(Match match);

    public IncidentsItem getIncident() {
        return mIncident;
    }

    public Match getMatch() {
        return mMatch;
    }

    public Boolean getExpanded() {
        return mExpanded;
    }
}
