/*
 * Binds one incident row: a LinearLayout root holding a date TextView and an included
 * match_incident_item layout kept as IncidentItemBinding3. setIncident and setDates store their
 * value, set bit 0x1 or 0x2 and call g and t; h copies and clears the bits, forwards the incident
 * to the included binding and formats the dates into dateText through
 * BindingAdapters.setMatchDate. Bit 0x4 marks a full bind; o sets it and resets the included
 * binding, and m reports pending work if either binding has dirty bits.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.s_2;

import dk.zenmero.R;
import dk.zenmero.networking.Dates;
import dk.zenmero.networking.IncidentsItem;

public final class MatchIncidentBinding3 extends IncidentBinding {
    /**
     * Size 3 matches the three slots q fills: 0 the root, 1 the date text, 2 the included header.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(3);
    public final TextView dateText;
    public final IncidentItemBinding3 incidentHeader;
    /**
     * Bits: 0x1 incident, 0x2 dates, 0x4 full bind; -1 lasts only until the constructor calls o.
     */
    public long dirtyFlags = -1;

    static {
        // Group 0 puts match_incident_item into slot 2, which the constructor reads back as
        // incidentHeader.
        INCLUDES.setIncludes(0, new String[] {"match_incident_item"}, new int[] {2}, new int[] {R.layout.match_incident_item});
    }

    public MatchIncidentBinding3(View root) {
        this(root, s_2.q(root, 3, INCLUDES, null));
    }

    private MatchIncidentBinding3(View root, Object[] bindings) {
        super(0, root, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.incidentHeader = (IncidentItemBinding3) bindings[2];
        // The included binding is registered as contained only when slot 2 held one.
        if (this.incidentHeader != null) {
            setContainedBinding(this.incidentHeader);
        }
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        x(root);
        o();
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x4 is part of both masks h tests, 0x5 and 0x6, so
            // the full pass also covers any dropped setter bits.
            dirtyFlags = 0x4L;
        }
        incidentHeader.o();
        t();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (incidentHeader.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        return false;
    }

    @Override
    public final void setIncident(IncidentsItem Incident) {
        this.mIncident = Incident;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        g(22);
        t();
    }

    @Override
    public final void setDates(Dates Dates) {
        this.mDates = Dates;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        g(12);
        t();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        dk.zenmero.networking.IncidentsItem incident = this.mIncident;
        dk.zenmero.networking.Dates dates = this.mDates;

        // 0x5 is the incident bit or the full-bind bit. Example: after only setDates the flags are
        // 0x2, so 0x2 & 0x5 is 0 and the header is left alone while 0x2 & 0x6 rebinds the date.
        if ((dirtyFlags & 0x5L) != 0) {

            this.incidentHeader.setIncident(incident);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            app.adapters.BindingAdapters.setMatchDate(this.dateText, dates);
        }
        // The included binding's i is called on every pass, even when neither branch above ran.
        incidentHeader.i();
    }

}
