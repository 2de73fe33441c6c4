/*
 * Abstract holder for a matches section row from the matches_section layout: a progress bar, a
 * container, an icon, a title and a subtitle. item keeps a MatchesSectionItem for subclasses,
 * which implement setItem. inflate creates the binding through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import matches.MatchesSectionItem;

public abstract class ProgressItemBinding extends androidx.databinding.s_2 {

    // Views with IDs
    public final ProgressBar progressBar;

    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;


    public ProgressItemBinding(DataBindingComponent _bindingComponent, View _root, ProgressBar progressBar, LinearLayout container, ImageView iconView, TextView titleView, TextView subtitleView) {
        super(2, _root, _bindingComponent);

        this.progressBar = progressBar;

        this.container = container;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;

    }
    public static final int NO_FLAG = 0;
    /**
     * Protected, so only subclasses and this package write it directly; other callers read it
     * through getItem.
     */
    protected MatchesSectionItem item;

    public MatchesSectionItem getItem() {
        return item;
    }

    public abstract void setItem(MatchesSectionItem item);

    /** A tournament's section of the matches list (matches_section). */
    public static ProgressItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflated root is added to parent. The returned binding's
        // type comes from the call site's target type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.matches_section, parent, attachToParent);
    }


}
