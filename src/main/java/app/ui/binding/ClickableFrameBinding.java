/*
 * Holds two FrameLayouts and the LinearLayout that contains them, plus a click listener and a
 * boxed Float weight; concrete subclasses apply the listener and weight through the two abstract
 * setters, and the constructor passes 0 as the first s_2 argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class ClickableFrameBinding extends s_2 {
    public View.OnClickListener clickListener;
    public Float weight;

    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final LinearLayout container;

    public ClickableFrameBinding(d_2 bindingComponent, View root,
            FrameLayout leftFrame, FrameLayout rightFrame, LinearLayout container) {
        super(0, root, bindingComponent);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.container = container;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setWeight(Float weight);
}
