/*
 * Binds one match incident row. From an IncidentsItem, a Match and an expanded flag, h decides
 * which of two included match_incident_item bindings is shown, whether they are open, which half
 * containers are shown, and the date and status text. Each setter ORs its own bit into dirtyFlags
 * (item 1, expanded 2, match 4), and o sets 8 for a full bind. h takes a snapshot of the flags,
 * clears them under the lock, and recomputes only the values whose bits are set. Extra bits ORed
 * into the local copy steer later branches within the same pass.
 */
package app.ui.binding;

import android.view.View;
import app.adapters.BindingAdapters;
import android.widget.LinearLayout;
import android.widget.TextView;

import dk.zenmero.R;
import dk.zenmero.networking.Dates;
import dk.zenmero.networking.IncidentsItem;
import dk.zenmero.networking.Match;

public final class MatchIncidentBinding extends IncidentItemBinding {

    public final IncidentItemBinding3 awayIncident;
    public final LinearLayout firstHalfContainer;
    public final IncidentItemBinding3 homeIncident;
    public final TextView matchDatesText;
    public final TextView minuteText;
    public final LinearLayout secondHalfContainer;
    public long dirtyFlags;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public MatchIncidentBinding(View view) {
        super(0, view, null);
        this.dirtyFlags = -1;
        // Slots 0 to 4 hold the root and four tagged views, and slots 5 and 6 hold the two
        // includes listed in sIncludes.
        Object[] os = q(view, 7, sIncludes, null);
        ((LinearLayout) os[0]).setTag(null);
        this.homeIncident = (IncidentItemBinding3) os[5];
        IncidentItemBinding3 homeBinding = this.homeIncident;
        if (homeBinding != null) {
            setContainedBinding(homeBinding);
        }
        this.awayIncident = (IncidentItemBinding3) os[6];
        IncidentItemBinding3 awayBinding = this.awayIncident;
        if (awayBinding != null) {
            setContainedBinding(awayBinding);
        }
        this.firstHalfContainer = (LinearLayout) os[1];
        this.firstHalfContainer.setTag(null);
        this.matchDatesText = (TextView) os[2];
        this.matchDatesText.setTag(null);
        this.secondHalfContainer = (LinearLayout) os[3];
        this.secondHalfContainer.setTag(null);
        this.minuteText = (TextView) os[4];
        this.minuteText.setTag(null);
        x(view);
        o();
    }

    @Override
    public final void setItem(IncidentsItem incidentsItem) {
        this.item = incidentsItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        g(22);
        t();
    }

    @Override
    public final void setMatch(Match match) {
        this.match = match;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        g(40);
        t();
    }

    @Override
    public final void setExpanded(Boolean bool) {
        this.expanded = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        g(46);
        t();
    }

    @Override
    public final void h() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IncidentsItem incidentsItem = this.item;
        Boolean bool = this.expanded;
        Match match = this.match;
        // Visibility that depends on the item is recomputed when bit 1 or the full-bind bit 8 is
        // set.
        long itemDirty = dirty & 9;
        String firstHalfEnded = null;
        boolean isOpen = false;
        int homeVisibility;
        int awayVisibility;
        if (itemDirty != 0) {
            Integer elapsed;
            if (incidentsItem != null) {
                elapsed = incidentsItem.getElapsed();
            } else {
                elapsed = null;
            }
            int compareTo;
            // A missing item or elapsed value gives compareTo 0, which is treated as half time or
            // later. For elapsed 30, compareTo is negative, so the home incident gets GONE (8) and
            // the away incident gets VISIBLE (0). For 45 or more it is the reverse.
            if (elapsed != null) {
                compareTo = elapsed.compareTo(Integer.valueOf(45));
            } else {
                compareTo = 0;
            }
            boolean fromHalfTime = compareTo >= 0;
            boolean beforeHalfTime = compareTo < 0;
            if (itemDirty != 0) {
                if (fromHalfTime) {
                    dirty |= 2048;
                } else {
                    dirty |= 1024;
                }
            }
            if ((dirty & 9) != 0) {
                if (beforeHalfTime) {
                    dirty |= 32;
                } else {
                    dirty |= 16;
                }
            }
            homeVisibility = fromHalfTime ? 0 : 8;
            awayVisibility = beforeHalfTime ? 0 : 8;
        } else {
            homeVisibility = 0;
            awayVisibility = 0;
        }
        // The expanded flag is read when expanded (2), match (4) or full bind (8) is set, because
        // the half states are computed from it together with the match dates.
        long expandedDirty = dirty & 14;
        boolean expandedValue;
        if (expandedDirty != 0) {
            expandedValue = u(bool);
            if (expandedDirty != 0) {
                if (expandedValue) {
                    // 172032 is 131072|32768|8192, the three bits that allow the next block to
                    // read the end date and the first-half end date. Collapsed rows skip those
                    // reads.
                    dirty |= 172032;
                } else {
                    dirty |= 86016;
                }
            }
        } else {
            expandedValue = false;
        }
        Dates dates;
        // The date label needs dates only when bit 4 or 8 is set; if there is no match, dates
        // stays null.
        if ((dirty & 12) != 0 && match != null) {
            dates = match.getDates();
        } else {
            dates = null;
        }
        boolean matchEnded;
        boolean matchRunning;
        boolean firstHalfOver;
        if ((dirty & 172032) != 0) {
            if (match != null) {
                dates = match.getDates();
            }
            if ((dirty & 139264) != 0) {
                // With no Match or no dates, ended is null, so an expanded row counts as still
                // running.
                String ended = dates != null ? dates.getEnded() : null;
                matchEnded = (dirty & 131072) != 0 && ended != null;
                matchRunning = (dirty & 8192) != 0 && ended == null;
            } else {
                matchRunning = false;
                matchEnded = false;
            }
            if ((dirty & 32768) != 0) {
                if (dates != null) {
                    firstHalfEnded = dates.getFirsthalfEnded();
                }
                firstHalfOver = firstHalfEnded != null;
            } else {
                firstHalfOver = false;
            }
        } else {
            matchRunning = false;
            matchEnded = false;
            firstHalfOver = false;
        }
        long visibilityDirty = dirty & 14;
        int secondHalfVisibility;
        int firstHalfVisibility;
        if (visibilityDirty != 0) {
            // A collapsed row clears all three states, which hides both half containers and leaves
            // isOpen false.
            if (!expandedValue) {
                matchRunning = false;
            }
            if (!expandedValue) {
                firstHalfOver = false;
            }
            if (!expandedValue) {
                matchEnded = false;
            }
            if (visibilityDirty != 0) {
                if (matchRunning) {
                    dirty |= 512;
                } else {
                    dirty |= 256;
                }
            }
            if ((dirty & 14) != 0) {
                if (firstHalfOver) {
                    dirty |= 128;
                } else {
                    dirty |= 64;
                }
            }
            if ((dirty & 14) != 0) {
                if (matchEnded) {
                    dirty |= 524288;
                } else {
                    dirty |= 262144;
                }
            }
            // The second-half container is shown once the first half has ended, and the first-half
            // container once the match has ended, in each case only for an expanded row.
            secondHalfVisibility = firstHalfOver ? 0 : 8;
            firstHalfVisibility = matchEnded ? 0 : 8;
        } else {
            secondHalfVisibility = 0;
            firstHalfVisibility = 0;
            matchRunning = false;
        }
        boolean firstHalfRunning;
        // Bit 512 is set above only when the row is expanded and the match has not ended, so only
        // then is the first-half end date read again.
        if ((dirty & 512) != 0) {
            if (match != null) {
                dates = match.getDates();
            }
            firstHalfRunning = (dates != null ? dates.getFirsthalfEnded() : firstHalfEnded) == null;
        } else {
            firstHalfRunning = false;
        }
        long openDirty = dirty & 14;
        // Example: an expanded row with no end date and no first-half end date gives isOpen true.
        // A first-half end date on its own makes isOpen false and shows the second-half container.
        if (openDirty != 0 && matchRunning) {
            isOpen = firstHalfRunning;
        }
        // Both incident bindings receive the same item, and their visibilities are complements, so
        // exactly one of them shows for any elapsed value.
        if ((dirty & 9) != 0) {
            this.homeIncident.f.setVisibility(homeVisibility);
            this.homeIncident.setIncident(incidentsItem);
            this.awayIncident.f.setVisibility(awayVisibility);
            this.awayIncident.setIncident(incidentsItem);
        }
        if (openDirty != 0) {
            this.homeIncident.setIsOpen(isOpen);
            this.awayIncident.setIsOpen(isOpen);
            this.firstHalfContainer.setVisibility(firstHalfVisibility);
            this.secondHalfContainer.setVisibility(secondHalfVisibility);
        }
        // The date and status text refresh only on a new match or on the full bind.
        if ((dirty & 12) != 0) {
            BindingAdapters.setMatchDate(this.matchDatesText, dates);
            BindingAdapters.setStatusLabel(this.minuteText);
        }
        // i is called on both incident bindings on every pass, whatever was dirty.
        this.homeIncident.i();
        this.awayIncident.i();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            // Reports pending work if this binding has dirty bits or if either incident binding's
            // m returns true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.homeIncident.m()) {
            return true;
        }
        if (this.awayIncident.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Assigning 8 instead of ORing it replaces earlier bits without losing anything,
            // because 9, 14 and 12 all include 8.
            this.dirtyFlags = 8;
        }
        this.homeIncident.o();
        this.awayIncident.o();
        t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Because r returns false, observed fields never mark this binding dirty; only the setters
        // and o set bits.
        return false;
    }

    @Override
    public final boolean y(Object object) {
        return false;
    }

    static {
        // Both includes sit inside the root view at slot 0 and fill slots 5 and 6.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"match_incident_item", "match_incident_item"}, new int[]{5, 6}, new int[]{R.layout.match_incident_item, R.layout.match_incident_item});
    }
}
