/*
 * Abstract base for a footer layout that stores a frame and two text views. It exposes a public
 * text field with no setter here, so any assignment goes to the field directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class FooterBinding extends androidx.databinding.s_2 {
    public final FrameLayout footerLayout;
    public String text;
    public final TextView titleView;
    public final TextView subtitleView;

    public FooterBinding(androidx.databinding.d_2 bindingComponent, View view, TextView textView, FrameLayout frameLayout, TextView textView2) {
        super(0, view, bindingComponent);
        this.titleView = textView;
        this.footerLayout = frameLayout;
        this.subtitleView = textView2;
    }
}
