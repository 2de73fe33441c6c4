/*
 * Binds one match incident section: date and status labels from the match, an incident layout
 * shown or hidden by the expanded flag and by whether the match has ended, and an included
 * incident item binding. Setters store a value, set a dirty bit (1 match, 2 incident, 4 expanded,
 * 8 full invalidation) and request a rebind. executeBindings then adds derived bits that pick
 * which results to compute. No observable fields are registered, so r always returns false and
 * updates come only through the setters.
 */
package app.ui.binding;

import android.view.View;
import app.adapters.BindingAdapters;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.zenmero.R;
import dk.zenmero.networking.Dates;
import dk.zenmero.networking.IncidentsItem;
import dk.zenmero.networking.Match;

public final class MatchIncidentBinding2 extends IncidentItemBinding2 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public long mDirtyFlags;
    public final IncidentItemBinding3 mboundView4;
    public final LinearLayout incidentLayout;
    public final TextView lblDate;
    public final TextView lblStatus;

    static {
        // Sized 5 to match the five slots. Slot 0's layout includes match_incident_item at slot 4.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"match_incident_item"}, new int[]{4}, new int[]{R.layout.match_incident_item});
    }

    public MatchIncidentBinding2(View view) {
        this(view, androidx.databinding.s_2.q(view, 5, INCLUDES, null));
    }

    /**
     * Slot order: 0 root, 1 incidentLayout, 2 lblDate, 3 lblStatus, 4 the included item.
     */
    private MatchIncidentBinding2(View view, Object[] objArrMapBindings) {
        super(0, view, null);
        this.mDirtyFlags = -1L;
        ((LinearLayout) objArrMapBindings[0]).setTag(null);
        IncidentItemBinding3 incidentItemBinding3 = (IncidentItemBinding3) objArrMapBindings[4];
        this.mboundView4 = incidentItemBinding3;
        if (incidentItemBinding3 != null) {
            setContainedBinding(incidentItemBinding3);
        }
        LinearLayout linearLayout = (LinearLayout) objArrMapBindings[1];
        this.incidentLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) objArrMapBindings[2];
        this.lblDate = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArrMapBindings[3];
        this.lblStatus = textView2;
        textView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setIncident(IncidentsItem incident) {
        this.mIncident = incident;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setMatch(Match Match) {
        this.mMatch = Match;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public final void setExpanded(Boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Match match = this.mMatch;
        IncidentsItem incidentsItem = this.mIncident;
        Boolean expanded = this.mExpanded;
        String ended = null;
        Dates dates;
        // Mask 9 means the match changed or everything was invalidated. dates stays null when
        // match is null.
        if ((dirtyFlags & 9) != 0 && match != null) {
            dates = match.getDates();
        } else {
            dates = null;
        }
        boolean isExpanded;
        if ((dirtyFlags & 13) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset expanded flag behaves as
            // collapsed.
            isExpanded = ViewDataBinding.safeUnbox(expanded);
            // The expanded state selects which of the ended / not ended results are computed below
            if (isExpanded) {
                // 160 is 32 plus 128, the bits for the open and visible tests. 80 (16 plus 64)
                // marks the collapsed case, where neither test passes.
                dirtyFlags |= 160;
            } else {
                dirtyFlags |= 80;
            }
        } else {
            isExpanded = false;
        }
        boolean isOpen;
        boolean isVisible;
        if ((dirtyFlags & 160) != 0) {
            if (match != null) {
                // Re-reads dates because the earlier read needs mask 9. When only expanded changed
                // (bit 4), the ended value must still come from the match.
                dates = match.getDates();
            }
            if (dates != null) {
                ended = dates.getEnded();
            }
            // Example: expanded with ended non-null gives isVisible true and isOpen false.
            // Expanded with ended null gives isVisible false and isOpen true.
            isVisible = (128 & dirtyFlags) != 0 && ended != null;
            isOpen = (32 & dirtyFlags) != 0 && ended == null;
        } else {
            isVisible = false;
            isOpen = false;
        }
        int visibility = 0;
        if ((dirtyFlags & 13) != 0) {
            // Collapsed forces both results false, whatever the match's dates hold.
            if (!isExpanded) {
                isOpen = false;
            }
            if (!isExpanded) {
                isVisible = false;
            }
            dirtyFlags |= isVisible ? 512L : 256L;
            if (!isVisible) {
                // 8 is View.GONE and 0 is View.VISIBLE, so the incident layout shows only when the
                // row is expanded and the match has ended.
                visibility = 8;
            }
        }
        if ((dirtyFlags & 13) != 0) {
            // The child is told it is open only when the row is expanded and the match has no
            // ended value.
            this.mboundView4.setIsOpen(isOpen);
            this.incidentLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 10) != 0) {
            this.mboundView4.setIncident(incidentsItem);
        }
        if ((dirtyFlags & 9) != 0) {
            // setMatchDate may receive null dates. setStatusLabel receives only the label view.
            BindingAdapters.setMatchDate(this.lblDate, dates);
            BindingAdapters.setStatusLabel(this.lblStatus);
        }
        this.mboundView4.i();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.mboundView4.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 8, which satisfies masks 9, 10 and 13, so every view is pushed on the next
            // pass.
            this.mDirtyFlags = 8L;
        }
        this.mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        // Rejects every variable by returning false. Values must come through the typed setters.
        return false;
    }
}
