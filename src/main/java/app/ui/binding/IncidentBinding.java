/*
 * Abstract base holding an IncidentsItem and a Dates value for an incident row; subclasses such as
 * MatchIncidentBinding3 store each through its setter, mark it dirty and apply it in their own h,
 * while the getters just return the stored references.
 */
package app.ui.binding;

import android.view.View;

import dk.zenmero.networking.Dates;
import dk.zenmero.networking.IncidentsItem;

import androidx.databinding.s_2;

public abstract class IncidentBinding extends s_2 {
    public static final int NO_INCLUDE_ID = 0;

    public IncidentsItem mIncident;
    public Dates mDates;

    public IncidentBinding(int localFieldsCount, View view, Object bindingComponent) {
        super(localFieldsCount, view, bindingComponent);
    }

    public abstract void setIncident(IncidentsItem incident);

    public abstract void setDates(Dates dates);

    public IncidentsItem getIncident() {
        return mIncident;
    }

    public Dates getDates() {
        return mDates;
    }
}
