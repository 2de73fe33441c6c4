/*
 * Abstract base for an incident row with title, date, count and label texts, an icon and a frame
 * container. Its two bound values, an IncidentsItem and an open flag, are assigned through
 * setIncident and setIsOpen, which subclasses supply. Both getters return mIncident and mIsOpen as
 * stored, so each reads null until it is assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import dk.zenmero.networking.IncidentsItem;

public abstract class IncidentItemBinding3 extends androidx.databinding.s_2 {
    public static final int BINDING_COUNT = 0;
    public final TextView countView;
    public final FrameLayout containerLayout;
    public final TextView dateView;
    public final ImageView iconView;
    public IncidentsItem mIncident;
    /**
     * This is a boxed Boolean, so null is a third state besides open and closed.
     */
    public Boolean mIsOpen;
    public final TextView labelView;
    public final TextView titleView;

    /**
     * The argument order differs from the field order: the title and date texts come first, and
     * the count and label texts come last.
     */
    public IncidentItemBinding3(androidx.databinding.d_2 bindingComponent, View view, TextView textView, TextView textView2, ImageView imageView, FrameLayout frameLayout, TextView textView3, TextView textView4) {
        super(0, view, bindingComponent);
        this.titleView = textView;
        this.dateView = textView2;
        this.iconView = imageView;
        this.containerLayout = frameLayout;
        this.countView = textView3;
        this.labelView = textView4;
    }

    public abstract void setIncident(IncidentsItem incidentsItem);

    public abstract void setIsOpen(Boolean bool);

    public IncidentsItem getIncident() {
        return mIncident;
    }

    public Boolean getIsOpen() {
        return mIsOpen;
    }
}
