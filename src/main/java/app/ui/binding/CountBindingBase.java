/*
 * Base binding that exposes two TextViews, titleView and subtitleView, as public final fields,
 * with the root and the binding component passed to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.s_2;

/**
 * Binding of matches_filter_button (FilterButton): the filter's title (txt_type) and its count
 * below it (txt_count).
 */
public abstract class CountBindingBase extends s_2 {
    public final TextView titleView;
    public final TextView subtitleView;

    public CountBindingBase(Object bindingComponent, View root, TextView titleView, TextView subtitleView) {
        super(0, root, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
