/*
 * Abstract binding for one match list row: an included ad container, an included club match item,
 * a month-and-year TextView, and the MatchesItem that setItem supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import dk.zenmero.networking.MatchesItem;

public abstract class MatchItemBinding extends androidx.databinding.s_2 {
    public final MatchesItemBinding clubItemBinding;
    public MatchesItem item;
    public final TextView monthYearText;
    public static final int NO_ID = 0;
    public final AdContainerBinding adBinding;

    public abstract void setItem(MatchesItem matchesItem);

    /**
     * The included bindings come ad first, then club item, and the text view comes last.
     */
    public MatchItemBinding(androidx.databinding.d_2 dataBindingComponent, View view, AdContainerBinding adContainerBinding, MatchesItemBinding matchesItemBinding, TextView textView) {
        super(2, view, dataBindingComponent);
        this.adBinding = adContainerBinding;
        this.clubItemBinding = matchesItemBinding;
        this.monthYearText = textView;
    }
}
