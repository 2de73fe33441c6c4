/*
 * Abstract base holding a title and a subtitle TextView for a subclass binding. The constructor
 * passes 0 and the binding component to the superclass, then stores both views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class TwoTextBinding extends s_2 {

    public static final int NONE = 0;

    public final TextView titleView;
    public final TextView subtitleView;

    public TwoTextBinding(d_2 bindingComponent, View root, TextView titleView, TextView subtitleView) {
        super(0, root, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
