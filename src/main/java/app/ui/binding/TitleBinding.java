/*
 * Abstract base holding one title TextView for a subclass binding, stored after the superclass is
 * constructed with 0 and the binding component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class TitleBinding extends s_2 {

    public static final int NONE = 0;

    public final TextView titleView;

    public TitleBinding(d_2 bindingComponent, View root, TextView titleView) {
        super(0, root, bindingComponent);
        this.titleView = titleView;
    }
}
